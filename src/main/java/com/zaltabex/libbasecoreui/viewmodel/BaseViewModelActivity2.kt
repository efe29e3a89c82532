package com.zaltabex.libbasecoreui.viewmodel

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * An activity with a view binding and a view model: onCreate shows the binding's root, creates
 * the model, then calls initView.
 */
abstract class BaseViewModelActivity2<VM : BaseViewModel2, VB : ViewBinding> : AppCompatActivity() {

    lateinit var model: VM
    lateinit var binding: VB

    abstract fun createViewModel(): VM

    abstract fun createViewBinding(): VB

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding()
        setContentView(binding.root)
        model = createViewModel()
        initView()
    }

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
