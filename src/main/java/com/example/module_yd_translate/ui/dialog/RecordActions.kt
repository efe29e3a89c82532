package com.example.module_yd_translate.ui.dialog

import com.example.module_yd_translate.ui.activity.MutualTranslateActivity

/** Ends the take and sends it for translation; the result (or null) is always posted. */
fun stopRecordTask(dialog: MutualTranRecordDialog) {
    (dialog.activity as? MutualTranslateActivity)?.isTranslating = true
    dialog.speechTransModel!!.translateSpeech(dialog.recorder.stopRecord(), dialog.translateConfig!!)
}
