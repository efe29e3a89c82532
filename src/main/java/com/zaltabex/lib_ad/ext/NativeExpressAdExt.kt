package com.zaltabex.lib_ad.ext

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import kotlinx.coroutines.flow.FlowCollector

/**
 * The user's items with the loaded ads placed among them: the ad at i of an ad list follows the
 * item count at i of its index list (the slots already given an ad). Row ads' indexes in the
 * result are reported, since they span the whole row.
 */
@Suppress("UNUSED_PARAMETER")
fun <T> notifyDatas(
    targetList: List<Any>,
    newList: List<T>,
    columnIntervalItem: Int,
    columnAdCancelIndexList: List<Int>,
    columnAdList: List<TTNativeExpressAd>,
    rowIntervalItem: Int,
    rowAdCancelIndexList: List<Int>,
    rowAdList: List<TTNativeExpressAd>,
    checkCanShowAd: (String) -> Boolean,
    updateRowIndexList: (List<Int>) -> Unit,
): List<Any> {
    val datas = mutableListOf<Any>()
    val rowIndexList = mutableListOf<Int>()
    newList.forEachIndexed { index, item ->
        datas.add(item as Any)
        columnAdList.getOrNull(columnAdCancelIndexList.indexOf(index + 1))?.let { datas.add(it) }
        rowAdList.getOrNull(rowAdCancelIndexList.indexOf(index + 1))?.let {
            rowIndexList.add(datas.size)
            datas.add(it)
        }
    }
    updateRowIndexList(rowIndexList)
    return datas
}

/** The index of the last item on screen: the grid asks for ads as it scrolls. */
fun nativeExpressVisibleItemsFlow(state: LazyGridState): Int =
    state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0

/**
 * On each scroll step: for a VIP or with ads off the loaded ads are dropped and the list is
 * rebuilt without them; otherwise the ads still missing for every interval slot of the user's
 * items are asked for, once each kind's size is known, and the list is rebuilt when they arrive.
 */
@Suppress("UNUSED_PARAMETER")
fun <T> nativeExpressAdCollector(
    userDataList: List<T>,
    columnAdId: String,
    columnAdLoading: Boolean,
    columnItemSize: DpSize,
    columnAdList: List<TTNativeExpressAd>,
    rowAdId: String,
    rowAdLoading: Boolean,
    rowItemSize: DpSize,
    rowAdList: List<TTNativeExpressAd>,
    rowAdIndexList: List<Int>,
    state: LazyGridState,
    columnCancelAdIndexList: List<Int>,
    columnIntervalItem: Int,
    rowIntervalItem: Int,
    rowCancelAdIndexList: List<Int>,
    activity: Activity,
    isVip: Boolean,
    isAdOpen: Boolean,
    updateRowCancelAdIndexList: (List<Int>) -> Unit,
    notifyDatas: () -> Unit,
    updateColumnAdLoading: (Boolean) -> Unit,
    updateRowAdLoading: (Boolean) -> Unit,
    updateColumnCancelAdIndexList: (List<Int>) -> Unit,
    updateColumnAdList: (List<TTNativeExpressAd>) -> Unit,
    updateRowAdList: (List<TTNativeExpressAd>) -> Unit,
): FlowCollector<Int> {
    // The values handed in are those of the effect's start, so each kind keeps its own from here.
    val column = AdSlots(columnAdId, columnItemSize, columnIntervalItem, columnAdLoading, columnCancelAdIndexList,
        columnAdList, updateColumnAdLoading, updateColumnCancelAdIndexList, updateColumnAdList)
    val row = AdSlots(rowAdId, rowItemSize, rowIntervalItem, rowAdLoading, rowCancelAdIndexList,
        rowAdList, updateRowAdLoading, updateRowCancelAdIndexList, updateRowAdList)
    return FlowCollector {
        if (!isVip && isAdOpen) {
            column.load(activity, userDataList.size, notifyDatas)
            row.load(activity, userDataList.size, notifyDatas)
        } else {
            column.drop()
            row.drop()
        }
        notifyDatas()
    }
}

private class AdSlots(
    private val adId: String,
    private val size: DpSize,
    private val interval: Int,
    private var loading: Boolean,
    private var indexList: List<Int>,
    private var adList: List<TTNativeExpressAd>,
    private val updateLoading: (Boolean) -> Unit,
    private val updateIndexList: (List<Int>) -> Unit,
    private val updateAdList: (List<TTNativeExpressAd>) -> Unit,
) {
    fun load(activity: Activity, itemCount: Int, notifyDatas: () -> Unit) {
        val slots = (interval..itemCount step interval).filter { it !in indexList }
        if (loading || adId.isEmpty() || size.width <= 0.dp || slots.isEmpty()) return
        setLoading(true)
        val adSlot = AdSlot.Builder().setCodeId(adId).setAdCount(slots.size)
            .setExpressViewAcceptedSize(size.width.value, size.height.value).build()
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                setLoading(false)
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                ads.forEach { it.render() }
                indexList = indexList + slots.take(ads.size)
                adList = adList + ads
                updateIndexList(indexList)
                updateAdList(adList)
                setLoading(false)
                notifyDatas()
            }
        })
    }

    /** Forgets the loaded ads, for a user who became VIP or switched ads off. */
    fun drop() {
        indexList = emptyList()
        adList = emptyList()
        updateIndexList(indexList)
        updateAdList(adList)
    }

    private fun setLoading(value: Boolean) {
        loading = value
        updateLoading(value)
    }
}

val nativeExpressAdFactory: (Context) -> FrameLayout = { FrameLayout(it) }

/** Shows the ad's view in the cell, moving it out of any cell it was in before. */
fun nativeExpressAdUpdater(ad: TTNativeExpressAd): (FrameLayout) -> Unit = { container ->
    val adView = ad.expressAdView
    if (adView.parent !== container) {
        (adView.parent as? ViewGroup)?.removeView(adView)
        container.removeAllViews()
        container.addView(adView)
    }
}
