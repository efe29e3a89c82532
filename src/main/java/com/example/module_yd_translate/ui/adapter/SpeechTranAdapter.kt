/*
 * Builds a chat-like list of speech translations with two row layouts, chosen per item by
 * itemType2. Each row shows source and translation, toggles an options panel, and plays the item's
 * audio through one player. lastIndex remembers the row last tapped for playback, so starting
 * another row stops the previous one. Items are added and removed only at the end through
 * addAtLast and removeAtLast, and deletion is handed to onDeleteAction.
 */
package com.example.module_yd_translate.ui.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_ydutil.bean.dbentity.SpeechTransResultBean
import com.example.lib_ydutil.utils.player.MyPlayerManager
import com.example.module_yd_translate.R
import com.example.module_yd_translate.util.ShareUti
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class SpeechTranAdapter :
    BaseMultiItemQuickAdapter<SpeechTransResultBean, BaseViewHolder>(ArrayList()),
    CoroutineScope by MainScope() {
    /**
     * Resolved on first use, which is the first play tap, since binding only touches item fields.
     */
    private val player: MyPlayerManager by lazy {
        MyPlayerManager.getInstance()
    }
    /**
     * -1 means no row has been played yet; afterwards it holds the bind-time position of the last
     * play tap.
     */
    private var lastIndex = -1

    /**
     * Type 0 and type 1 get their own layouts; getDefItemViewType supplies the type per position.
     */
    init {
        addItemType(0, R.layout.item_tran_from_to_to_tr)
        addItemType(1, R.layout.item_tran_to_to_from_tr)
    }

    /**
     * Receives the item and its bind-time index; removing it from data and notifying is left to
     * the caller.
     */
    var onDeleteAction: (item: SpeechTransResultBean, index: Int) -> Unit =
        { _: SpeechTransResultBean, _: Int -> }

    /**
     * Returns the new position: with 3 items the new one lands at 2 and 2 is returned, for example
     * to scroll to it.
     */
    fun addAtLast(item: SpeechTransResultBean): Int {
        data.add(item)
        val index = data.size - 1
        notifyItemInserted(index)

        return index
    }

    /**
     * Requires non-empty data: on an empty list index is -1 and removeAt throws
     * IndexOutOfBoundsException.
     */
    fun removeAtLast() {
        val index = data.size - 1
        data.removeAt(index)
        notifyItemRemoved(index)
    }

    override fun getDefItemViewType(position: Int): Int {
        // Any value other than 0 is bound by bindToFromRow in convert, and only 0 and 1 have
        // layouts registered.
        return data[position].itemType2
    }

    override fun convert(holder: BaseViewHolder, item: SpeechTransResultBean) {
        if (holder.itemViewType == 0) {
            bindFromToRow(holder, item)
        } else {
            bindToFromRow(holder, item)
        }
    }

    private fun bindFromToRow(
        holder: BaseViewHolder,
        item: SpeechTransResultBean
    ) {
        // Every click lambda below reuses this bind-time position, so it acts on the row as it
        // stood when last bound.
        val index = holder.absoluteAdapterPosition
        holder.setText(R.id.tvSpeakContent, item.query)
            .setText(R.id.tvTranContent, item.transStr)
        // A false showMore hides the panel; ivMore flips the flag and rebinds the row to apply it.
        holder.setGone(R.id.clOption, !item.showMore)

        holder
            .getView<ImageView>(R.id.ivMore)
            .setOnClickListener {
                item.showMore = !item.showMore
                notifyItemChanged(index)
            }

        // The selected state draws the playing look from isPlay.
        holder.getView<ImageView>(R.id.ivPlay).isSelected = item.isPlay

        holder.getView<ImageView>(R.id.ivPlay).setOnClickListener {
            // Example: row 2 plays and row 5 is tapped. lastIndex 2 differs from 5 and the player
            // is playing, so audio stops and row 2 clears isPlay and redraws. Then lastIndex
            // becomes 5 and row 5 starts. Tapping the same row skips this block.
            if (lastIndex != -1) {
                if (lastIndex != index)
                    if (player.isPlaying || item.isPlay) {
                        player.stopAudio()
                        data[lastIndex].isPlay = false
                        notifyItemChanged(lastIndex)
                    }
            }

            lastIndex = index

            // A second tap on a playing row stops it. Otherwise isPlay is set before playback so
            // the icon updates at once.
            if (item.isPlay) {
                player.stopAudio()
                item.isPlay = false
                notifyItemChanged(index)
            } else {
                item.isPlay = true
                notifyItemChanged(index)
                // The completion callback clears the item captured here and redraws its bind-time
                // index.
                player.playAudio(item.tSpeakUrl) {
                    item.isPlay = false
                    notifyItemChanged(index)
                }
            }
        }

        holder.getView<LinearLayout>(R.id.llCopy)
            .setOnClickListener {
                // Copy and share both use the source and the translation joined by a newline.
                ClipboardUtils.copyText(item.query + "\n" + item.transStr)
                ToastUtils.showShort("已复制")
            }

        holder.getView<LinearLayout>(R.id.llShare)
            .setOnClickListener {
                ShareUti.shareText(context, item.query + "\n" + item.transStr)
            }

        holder.getView<LinearLayout>(R.id.llDel)
            .setOnClickListener {
                onDeleteAction(item, index)
            }
    }

    /**
     * Same behaviour as bindFromToRow, applied to the type 1 layout, which uses the same view ids.
     */
    private fun bindToFromRow(
        holder: BaseViewHolder,
        item: SpeechTransResultBean
    ) {
        val index = holder.absoluteAdapterPosition
        holder.setText(R.id.tvSpeakContent, item.query)
            .setText(R.id.tvTranContent, item.transStr)

        holder.setGone(R.id.clOption, !item.showMore)

        holder
            .getView<ImageView>(R.id.ivMore)
            .setOnClickListener {
                item.showMore = !item.showMore
                notifyItemChanged(index)
            }

        holder.getView<ImageView>(R.id.ivPlay).isSelected = item.isPlay

        holder.getView<ImageView>(R.id.ivPlay)
            .setOnClickListener {
                // lastIndex is shared with type 0 rows, so a tap here also stops audio started
                // from a row of the other layout.
                if (lastIndex != -1) {
                    if (lastIndex != index)
                        if (player.isPlaying || item.isPlay) {
                            player.stopAudio()
                            data[lastIndex].isPlay = false
                            notifyItemChanged(lastIndex)
                        }
                }

                lastIndex = index

                if (item.isPlay) {
                    player.stopAudio()
                    item.isPlay = false
                    notifyItemChanged(index)
                } else {
                    item.isPlay = true
                    notifyItemChanged(index)
                    player.playAudio(item.tSpeakUrl){
                        item.isPlay = false
                        notifyItemChanged(index)
                    }
                }
            }

        holder.getView<LinearLayout>(R.id.llCopy)
            .setOnClickListener {
                ClipboardUtils.copyText(item.query + "\n" + item.transStr)
                ToastUtils.showShort("已复制")
            }

        holder.getView<LinearLayout>(R.id.llShare)
            .setOnClickListener {
                ShareUti.shareText(context, item.query + "\n" + item.transStr)
            }

        holder.getView<LinearLayout>(R.id.llDel)
            .setOnClickListener {
                onDeleteAction(item, index)
            }
    }


}
