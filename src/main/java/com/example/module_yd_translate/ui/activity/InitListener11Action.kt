package com.example.module_yd_translate.ui.activity

internal class InitListener11Action(private val activity: TranslateActivity) : () -> Unit {
    override fun invoke() {
        activity.showTransConfig()
        if (activity.binding.etContent.text.toString().isNotBlank()) activity.startTranslate()
    }
}
