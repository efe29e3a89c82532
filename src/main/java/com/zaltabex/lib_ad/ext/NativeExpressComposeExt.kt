/*
 * Shows a vertical lazy grid of the caller's items with native express ads mixed in, either as
 * single cells or as rows that span the full line. Remembered state holds the merged list, the
 * loaded ads of each kind, the loading flags and the positions already used. A first effect
 * rebuilds the merged list when the first data item changes. A second effect feeds the grid's
 * visible items to an ad collector, which loads ads and writes its results back through callbacks.
 * The grid tells ads from user items by runtime type and draws each ad through an AndroidView.
 */
package com.zaltabex.lib_ad.ext

import android.app.Activity
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * 暂时只支持竖向列表
 */
@Composable
fun <T : Any> CsjAdLazyVerticalGrid(
    modifier: Modifier = Modifier,
    columns: GridCells,
    userData: State<List<T>>,
    isVip: Boolean,
    isAdOpen: Boolean,
    checkCanShowAd: ((adId: String) -> Boolean)  = {
        true
    },
    //竖列广告
    columnIntervalItem: Int=6,
    columnAdId: String = "",
    columnItemSizeState: State<DpSize>? = null,
    columnAdViewModifier: Modifier = Modifier,
    // 横排广告
    rowIntervalItem: Int=7,
    rowAdId: String = "",
    rowItemSizeState: State<DpSize>? = null,
    rowAdViewModifier: Modifier = Modifier,
    state: LazyGridState = rememberLazyGridState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    key: ((index: Int, item: Any) -> Any)? = null,
    itemSpan: (LazyGridItemSpanScope.(index: Int, item: Any) -> GridItemSpan)? = null,
    footerContent: (LazyGridScope.() -> Unit)? = null,
    headerContent: (LazyGridScope.() -> Unit)? = null,
    emptyContent: (() -> Unit)? = null,
    itemContent: @Composable LazyGridItemScope.(index: Int, item: T) -> Unit,
) {
    // Merged list that the grid renders. It starts as the caller's data with no ads and is only
    // replaced by notifyDatas results, never edited in place.
    var allDatas by remember {
        mutableStateOf<List<Any>>(userData.value)
    }

    // 是否开始获取广告（此时尺寸数据可能还没有计算出来）
    var columnAdLoading by remember {
        mutableStateOf(false)
    }
    // 已经显示过的广告位置
    var columnCancelAdIndexList by remember {
        mutableStateOf<List<Int>>(listOf())
    }


    // Same role as columnAdLoading, for the full-width row ads.
    var rowAdLoading by remember {
        mutableStateOf(false)
    }

    // 已经显示过的广告位置
    var rowCancelAdIndexList by remember {
        mutableStateOf<List<Int>>(listOf())
    }


    // Falls back to 0 by 0 dp when no size state is given. derivedStateOf only notifies readers
    // when the resulting size actually changes, so the ad effect restarts only on a real size
    // change.
    val columnItemSize by remember {
        derivedStateOf {
            columnItemSizeState?.value ?: DpSize(0.dp, 0.dp)
        }
    }
    // Loaded cell ads, which notifyDatas places into allDatas.
    var columnAdList by remember {
        mutableStateOf<List<TTNativeExpressAd>>(emptyList())
    }

    val rowItemSize by remember {
        derivedStateOf {
            rowItemSizeState?.value ?: DpSize(0.dp, 0.dp)
        }
    }
    var rowAdList by remember {
        mutableStateOf<List<TTNativeExpressAd>>(emptyList())
    }
    // Positions in allDatas that hold row ads, as reported by notifyDatas. The grid uses these
    // positions to give those entries the full line span and the row modifier.
    var rowAdIndexList by remember {
        mutableStateOf<List<Int>>(emptyList())
    }


    // The cast throws ClassCastException when the composition's context is not itself an Activity,
    // for example when it is wrapped.
    val activity = LocalContext.current as Activity

    // Returning before the effects and the grid takes them out of composition while the list is
    // empty. Both effects start fresh once data arrives.
    if (userData.value.isEmpty()) {
        emptyContent?.invoke()
        return
    }

    // Keyed on the list value, so it runs again each time the caller supplies a new list.
    LaunchedEffect(userData.value) {
        // Rebuilds only when nothing is merged yet or the first item differs, as with a refreshed
        // first page. A list that keeps the same first item leaves allDatas untouched here.
        // Because allDatas starts equal to the data, the first run sees the same first item and
        // skips the rebuild.
        if (allDatas.isEmpty() || (userData.value.isNotEmpty() && userData.value[0] != allDatas[0])) {
            // Clears the flags and used positions before the rebuild, so notifyDatas below reads
            // the emptied lists. The already loaded ad lists are kept and passed on unchanged.
            columnAdLoading = false
            columnCancelAdIndexList = listOf()
            rowAdLoading = false
            rowCancelAdIndexList = listOf()

            // notifyDatas also reports the new row-ad positions through updateRowIndexList, which
            // keeps the spans in step with the rebuilt list.
            allDatas = notifyDatas(
                targetList = allDatas,
                newList = userData.value,
                columnIntervalItem=columnIntervalItem,
                columnAdCancelIndexList = columnCancelAdIndexList,
                columnAdList = columnAdList,
                rowIntervalItem = rowIntervalItem,
                rowAdCancelIndexList = rowCancelAdIndexList,
                rowAdList = rowAdList,
                checkCanShowAd = checkCanShowAd,
                updateRowIndexList = {
                    rowAdIndexList = it
                }
            )

        }
    }

    // This restarts whenever the grid state, data, either item size, the VIP state or the ad switch
    // changes. Flags and lists are passed as the values read when the effect starts. The collector
    // reports changes through the update callbacks, which write the remembered state.
    LaunchedEffect(
        state, userData.value,
        columnItemSize, rowItemSize, isVip, isAdOpen
    ) {
        // snapshotFlow runs the block again when any state it reads changes, and it emits only
        // when the result differs, so scrolling drives the collector. Collection lasts until the
        // effect restarts or leaves composition.
        snapshotFlow {
            nativeExpressVisibleItemsFlow(state)
        }.collect(
            nativeExpressAdCollector(
                userDataList = userData.value,
                columnAdId = columnAdId,
                columnAdLoading = columnAdLoading, columnItemSize = columnItemSize,
                columnAdList = columnAdList,
                rowAdId = rowAdId,
                rowAdLoading = rowAdLoading, rowItemSize = rowItemSize, rowAdList = rowAdList,
                rowAdIndexList = rowAdIndexList,
                state = state,
                columnCancelAdIndexList = columnCancelAdIndexList,
                columnIntervalItem=columnIntervalItem,
                rowIntervalItem = rowIntervalItem,
                rowCancelAdIndexList = rowCancelAdIndexList,
                activity = activity,
                isVip = isVip,
                isAdOpen = isAdOpen,
                updateRowCancelAdIndexList = { rowCancelAdIndexList = it },
                notifyDatas = {
                    allDatas = notifyDatas(
                        targetList = allDatas,
                        newList = userData.value,
                        columnIntervalItem=columnIntervalItem,
                        columnAdCancelIndexList = columnCancelAdIndexList,
                        columnAdList = columnAdList,
                        rowIntervalItem = rowIntervalItem,
                        rowAdCancelIndexList = rowCancelAdIndexList,
                        rowAdList = rowAdList,
                        checkCanShowAd = checkCanShowAd,
                        updateRowIndexList = {
                            rowAdIndexList = it
                        }
                    )
                },
                updateColumnAdLoading = {
                    columnAdLoading = it
                },
                updateRowAdLoading = {
                    rowAdLoading = it
                },
                updateColumnCancelAdIndexList = { columnCancelAdIndexList = it },
                updateColumnAdList = { columnAdList = it },
                updateRowAdList = { rowAdList = it },
            )
        )
    }
    // The grid shows the header, then the merged items, then the footer. Ads and user items share
    // one index space.
    LazyVerticalGrid(
        columns = columns,
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled
    ) {
        // Runs in the grid scope, so any items it adds come before the merged list.
        if (headerContent != null) {
            this.headerContent()
        }

        // allDatas mixes T items with TTNativeExpressAd entries, so every item is handled as Any
        // and told apart by its runtime type below.
        itemsIndexed<Any>(
            items = allDatas,
            key = key,
            // 横排广告占满整行
            span = { index, any ->
                if (rowAdIndexList.contains(index)) {
                    // maxLineSpan is the number of columns on the line, so a row ad fills it; with
                    // 3 columns it takes span 3.
                    GridItemSpan(maxLineSpan)
                } else {
                    // A cell defaults to span 1 when no itemSpan is given. itemSpan receives the
                    // merged index and may receive a column ad as the item.
                    itemSpan?.invoke(this, index, any) ?: GridItemSpan(1)
                }
            }
        ) { index, any ->
            run {
                // Ads are recognised only by their type; every other entry goes to the caller's
                // itemContent.
                if (any is TTNativeExpressAd) {
                    // AndroidView creates its view with the factory and calls the update block
                    // after creation and on recomposition, so the updater built from this ad binds
                    // it to that view.
                    AndroidView(
                        modifier = if (rowAdIndexList.contains(index)) rowAdViewModifier else columnAdViewModifier,
                        factory = nativeExpressAdFactory,
                        update = nativeExpressAdUpdater(any)
                    )
                } else {
                    // The index passed on is the position in allDatas, so callers that map back to
                    // userData must allow for ads placed before it.
                    itemContent(index, any as T)
                }
            }
        }
        // Runs in the grid scope, so any items it adds come after the merged list.
        if (footerContent != null) {
            this.footerContent()
        }
    }
}

/**
 * Indexed form of LazyGridScope.items for a list: it declares items.size entries and, for key,
 * span, content type and content, looks up items[index] and passes it along with the index. Key
 * and span stay null when not given, so the grid falls back to its defaults, which are
 * position-based keys and span 1. The default contentType returns null for every item. Any keys
 * supplied must be unique across the list.
 */
inline fun <reified T> LazyGridScope.itemsIndexed(
    items: List<T>,
    noinline key: ((index: Int, item: T) -> Any)? = null,
    noinline span: (LazyGridItemSpanScope.(index: Int, item: T) -> GridItemSpan)? = null,
    noinline contentType: (index: Int, item: T) -> Any? = { _, _ -> null },
    crossinline itemContent: @Composable LazyGridItemScope.(index: Int, item: T) -> Unit
) = items(
    count = items.size,
    key = if (key != null) { index: Int -> key(index, items[index]) } else null,
    span = if (span != null) {
        { index ->
            span(this, index, items[index])
        }
    } else null,
    contentType = { index: Int -> contentType(index, items[index]) },
    itemContent = { index -> itemContent(index, items[index]) }
)
