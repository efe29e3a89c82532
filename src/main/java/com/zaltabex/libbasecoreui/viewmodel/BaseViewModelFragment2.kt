/*
 * Base fragment that creates its view model in onCreate and its binding in onCreateView, then runs
 * initView and initData in onViewCreated. Both model and binding are therefore ready from initView
 * on. It also holds one loading-dialog reference that is shared by show and hide.
 */
package com.zaltabex.libbasecoreui.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zaltabex.libbasecoreui.dialog.LoadingDialog

/**
 * A fragment with a view binding and a view model: the binding's root is its view; once the
 * view exists, initView and then initData run.
 */
abstract class BaseViewModelFragment2<VM : BaseViewModel2, VB : ViewBinding> : Fragment() {

    lateinit var model: VM
    lateinit var binding: VB
    private var loadingDialog: LoadingDialog? = null

    abstract fun createViewModel(): VM

    abstract fun createViewBinding(): VB

    abstract fun initView(containerView: View)

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so initView and initData can already use the model.
        model = createViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Replaced on every new view, so after onCreateView it always belongs to the current view.
        binding = createViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
    }

    fun showLoadingDialog() {
        // The previous dialog is handed to LoadingDialog.show, and whatever it returns is kept.
        // hideLoadingDialog passes that same reference.
        loadingDialog = LoadingDialog.show(requireContext(), loadingDialog)
    }

    fun hideLoadingDialog() {
        LoadingDialog.hide(loadingDialog)
    }
}
