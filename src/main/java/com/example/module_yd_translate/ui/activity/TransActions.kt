/*
 * Carries out photo and speech follow-up actions for the activities. A first photo result is
 * shown, its rendered picture is written to a file, the bean is stored, and the history screen is
 * told over EventBus to reload. A later result is only shown. saveToAlbum writes a result's
 * picture into the shared images collection and toasts the outcome.
 */
package com.example.module_yd_translate.ui.activity

import android.content.ContentValues
import android.provider.MediaStore
import android.util.Base64
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.example.lib_ydutil.bean.dbentity.PicTransResultBean
import com.example.lib_ydutil.bean.dbentity.SpeechTransResultBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File

/** First photo result: shows the rendered picture and keeps the result in the photo history. */
suspend fun handlePicResult(activity: TakepictureResultActivity, bean: PicTransResultBean) {
    handlePicInnerResult(activity, bean)
    // picPath and transImagePath are set before the insert below, so the stored row carries both
    // paths.
    bean.picPath = activity.picPath
    withContext(Dispatchers.IO) {
        // The file name comes from the stamp, so two results with the same stamp write to the same
        // file.
        val file = File(activity.getExternalFilesDir(null), "trans_${bean.stamp}.jpg")
        file.writeBytes(Base64.decode(bean.renderImage, Base64.DEFAULT))
        bean.transImagePath = file.absolutePath
    }
    bean.id = activity.model.insert(bean)
    // The reload is posted after the insert has returned, so the history screen's query finds the
    // new row.
    EventBus.getDefault().post(TransPicHistoryActivity.BUS_REQUERY_DATA)
}

/** A result after a language change: shows the rendered picture. */
suspend fun handlePicInnerResult(activity: TakepictureResultActivity, bean: PicTransResultBean) {
    val image = withContext(Dispatchers.IO) { bean.transImage }
    Glide.with(activity).load(image).into(activity.binding.ivPic)
}

suspend fun TakepictureResultActivity.saveResult(bean: PicTransResultBean) = saveToAlbum(bean)

suspend fun savePicTrans(activity: PicTransHisDetailActivity) =
    saveToAlbum(PicTransHisDetailActivity.sPicTransResultBean!!)

private suspend fun saveToAlbum(bean: PicTransResultBean) {
    val saved = withContext(Dispatchers.IO) {
        // With runCatching, any failure here ends in false and the failure toast, whether a
        // missing picture, a null uri or a null stream.
        runCatching {
            // The saved file is used when its path names a file; otherwise the picture is decoded
            // again from renderImage.
            val jpeg = File(bean.transImagePath).takeIf { it.isFile }?.readBytes()
                ?: Base64.decode(bean.renderImage, Base64.DEFAULT)
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "trans_${bean.stamp}.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }
            val resolver = Utils.getApp().contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
            resolver.openOutputStream(uri)!!.use { it.write(jpeg) }
        }.isSuccess
    }
    ToastUtils.showShort(if (saved) "已保存到相册" else "保存失败")
}

/** Deletes the photo results, tells the history grid to reload and closes the detail. */
suspend fun deletePicTransHistory(activity: PicTransHisDetailActivity, list: MutableList<PicTransResultBean>) {
    // join waits for the delete and the re-query, so the history screen is told to reload only
    // once the rows are gone.
    activity.model.deleteList(list).join()
    EventBus.getDefault().post(TransPicHistoryActivity.BUS_REQUERY_DATA)
    activity.finish()
}

/** Deletes one bubble of the conversation. */
suspend fun deleteRecord(activity: MutualTranslateActivity, item: SpeechTransResultBean) {
    activity.model.delete(item)
    activity.adapterSpeechTran.remove(item)
}
