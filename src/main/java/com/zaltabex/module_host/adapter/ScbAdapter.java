/*
 * Binds each WordBean to an item_collection row with its translation, its text, a collect icon and
 * a voice icon. Icon taps are handed to a HandWordListener together with the bean and its
 * position. The adapter holds one playing position, which playVoice toggles and playFinish clears.
 * Both trigger a full rebind that selects the voice icon on the matching row only.
 */
package com.zaltabex.module_host.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.module_host.R;
import com.zaltabex.module_host.db.WordBean;

import java.util.List;

public class ScbAdapter extends BaseQuickAdapter<WordBean, BaseViewHolder> {

    /**
     * Index of the row whose voice icon is drawn selected; -1 means none.
     */
    private int clickPosition = -1;

    public ScbAdapter(@Nullable List<WordBean> data) {
        super(R.layout.item_collection, data);
    }

    /**
     * Example: playVoice(2) with -1 stored marks row 2, and a second playVoice(2) unmarks it.
     * Rebinding every row lets the old row redraw as unselected.
     */
    public void playVoice(int clickPosition){
        // A second tap on the playing row turns it off.
        this.clickPosition = this.clickPosition == clickPosition ? -1 : clickPosition;
        notifyDataSetChanged();
    }

    /**
     * Resets the mark once playback stops.
     */
    public void playFinish(){
        this.clickPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, WordBean entity) {
        ImageView ivCollection = holder.getView(R.id.iv_collection);
        // The collect icon is selected for every nonzero collect value, and 0 is the only value
        // that clears it.
        if (entity.isCollect() == 0){
            ivCollection.setSelected(false);
        }else {
            ivCollection.setSelected(true);
        }
        ImageView ivVoice = holder.getView(R.id.iv_voice);
        holder.setText(R.id.tv_kor,entity.getTranslate() );
        holder.setText(R.id.tv_zh,entity.getText() );

        // The click listeners capture this position at bind time, so they report where the row
        // stood when it was drawn.
        int position = getItemPosition(entity);
        // The playing row is selected. Every other row is cleared.
        if (clickPosition == position){
            ivVoice.setSelected(true);
        }else {
            ivVoice.setSelected(false);
        }

        // New listeners are set on each bind, so a recycled view reports its current bean.
        // handWordListener must be non-null before the first click.
        ivCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handWordListener.cancelCollection(entity,position);
            }
        });
        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handWordListener.playVoice(entity,position);
            }
        });
    }

    private HandWordListener handWordListener;

    public void setHandWordListener(HandWordListener handWordListener) {
        this.handWordListener = handWordListener;
    }

    /**
     * Receives the two icon taps. The collect state and the playing mark are not changed here, so
     * the receiver updates them and then calls back into the adapter.
     */
    public interface HandWordListener{
        void cancelCollection(WordBean wordBean,int position);
        void playVoice(WordBean wordBean,int position);
    }
}
