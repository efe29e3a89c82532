package com.zaltabex.libbasecoreui.recycler

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.permissionx.guolindev.PermissionX

/**
 * Sets a ViewBindAdapter built from config on this list and returns it. Rows are VB inflated;
 * without a layout manager in config the list is a linear one, horizontal when asked.
 */
inline fun <T : Any, reified VB : ViewBinding> RecyclerView.bindAdapter(
    config: BindViewAdapterConfig<T, VB>,
    horizontal: Boolean = false,
    diffCallback: DiffUtil.ItemCallback<T> = DefaultDiffCallback()
): ViewBindAdapter<T, VB> {
    val inflate = VB::class.java.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    )
    @Suppress("UNCHECKED_CAST")
    return setViewBindAdapter(config, horizontal, diffCallback) { inflater, parent ->
        inflate.invoke(null, inflater, parent, false) as VB
    }
}

/** The same, with the config written as a block. */
inline fun <T : Any, reified VB : ViewBinding> RecyclerView.bindAdapter(
    block: BindViewAdapterConfig<T, VB>.() -> Unit
): ViewBindAdapter<T, VB> = bindAdapter(BindViewAdapterConfig<T, VB>().apply(block))

fun <T : Any, VB : ViewBinding> RecyclerView.setViewBindAdapter(
    config: BindViewAdapterConfig<T, VB>,
    horizontal: Boolean,
    diffCallback: DiffUtil.ItemCallback<T>,
    inflate: (LayoutInflater, ViewGroup) -> VB
): ViewBindAdapter<T, VB> {
    layoutManager = config.layoutManger ?: LinearLayoutManager(
        context, if (horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL, false
    )
    return ViewBindAdapter(config, diffCallback, inflate).also { adapter = it }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * A click listener that lets one click through per 500 ms.
 */
fun View.setOnFastClickListener(block: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= 500) {
            last = now
            block(it)
        }
    }
}

/**
 * Asks for the permissions; callback runs once all of them are granted.
 */
fun Fragment.requestPermission(permissions: List<String>, callback: () -> Unit) {
    PermissionX.init(this).permissions(permissions).request { allGranted, _, _ ->
        if (allGranted) callback()
    }
}
