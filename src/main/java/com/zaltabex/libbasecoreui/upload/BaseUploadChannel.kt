/*
 * Runs the block on this upload only when BrandUtil reports the device brand that matches the
 * channel; other channels do nothing.
 */
package com.zaltabex.libbasecoreui.upload

suspend fun  BaseUpload.runForChannel(channel: Channel, block: suspend BaseUpload.()-> Unit){
    when(channel){
        Channel.OPPO->{ if(BrandUtil.isOppo()){ block(this) }  }
        Channel.VIVO->{ if(BrandUtil.isVivo()){ block(this) }  }
        Channel.XIAOMI->{ if(BrandUtil.isXiaoMi()){ block(this) }  }
        else -> {}
    }
}
