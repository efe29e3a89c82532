/*
 * Shows two texts in a dialog pinned to the bottom of the screen, with two tabs that switch which
 * one fills tvResult, plus close and copy buttons. onCreateView inflates the binding, then
 * onViewCreated wires the listeners unless the dialog was restored. initListener then opens on the
 * translated text by firing that tab's own click handler. The binding must be set before
 * initListener runs.
 */
package com.example.module_yd_translate.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.module_yd_translate.R
import com.example.module_yd_translate.databinding.DialogImgTranResultTrBinding

/**
 * Holds both texts and shows one at a time in tvResult; the two tabs pick which one. The empty
 * defaults serve only an instance that the system recreates, which closes at once.
 */
class ImgTransResultDialog(
    val originContent: String = "",
    val transContent: String = ""
) : DialogFragment() {

    /**
     * Assigned in onCreateView and read by every listener, so any use before inflation throws.
     */
    private lateinit var binding: DialogImgTranResultTrBinding

    override fun onStart() {
        super.onStart()
        // onStart runs after the dialog and its window exist, so the !! assertions hold here.
        val window = dialog!!.window
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The height is 70% of the display height, so a 2000 px tall display gives a 1400 px
        // dialog.
        layoutParams.height = (window.windowManager.defaultDisplay.height * 0.7f).toInt()
        window.attributes = layoutParams
        // Replaces the default window background with a fully transparent one.
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogImgTranResultTrBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog restored by the system lost its texts with the old screen.
        if (savedInstanceState != null) {
            // Returning here leaves the tabs and buttons without listeners until the dismiss
            // completes.
            dismiss()
            return
        }
        initListener()
    }

    private fun initListener() {
        // Each tab highlights itself and clears the other, so only one looks selected at a time.
        binding.tvOriginContent.setOnClickListener {
            binding.tvOriginContent.setBackgroundResource(R.drawable.shape_bg_6f35dc_16r)
            binding.tvTransContent.background = null
            binding.tvOriginContent.setTextColor(Color.parseColor("#ffffff"))
            binding.tvTransContent.setTextColor(Color.parseColor("#626262"))
            binding.tvResult.text = originContent
        }
        binding.tvTransContent.setOnClickListener {
            binding.tvTransContent.setBackgroundResource(R.drawable.shape_bg_6f35dc_16r)
            binding.tvOriginContent.background = null
            binding.tvTransContent.setTextColor(Color.parseColor("#ffffff"))
            binding.tvOriginContent.setTextColor(Color.parseColor("#626262"))
            binding.tvResult.text = transContent
        }

        // Running the translated tab's handler gives it the selected style and puts transContent
        // on screen before any touch.
        binding.tvTransContent.callOnClick()

        binding.ivCancel.setOnClickListener {
            dismiss()
        }
        binding.ivCopy.setOnClickListener {
            // Copies whichever text the selected tab is showing.
            val contents = binding.tvResult.text.toString()
            // Empty or whitespace-only text skips both the copy and the toast.
            if (contents.isBlank()){
                return@setOnClickListener
            }
            ClipboardUtils.copyText(contents)
            ToastUtils.showShort("已复制")
        }
    }
}
