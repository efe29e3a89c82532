/*
 * Shows KepuArtBean article entries in item_kepu_art rows, each with a title and a rounded cover
 * image loaded through GlideLoadUtils. When the title is empty, the category is shown in its
 * place. getTitle and getUrl let a click handler read the raw title and the article_link of the
 * entry at a given position.
 */
package com.zaltabex.module_host.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_pictureselect.utils.GlideLoadUtils;
import com.zaltabex.libbasecoreui.widget.RoundImageView;
import com.zaltabex.module_host.R;
import com.zaltabex.module_host.bean.KepuArtBean;

import java.util.List;

public class KepuArtAdapter extends BaseQuickAdapter<KepuArtBean.DataDTO.DataListDTO, BaseViewHolder> {


    public KepuArtAdapter(@Nullable List<KepuArtBean.DataDTO.DataListDTO> data) {
        super(R.layout.item_kepu_art, data);
    }

    /**
     * Returns the raw title without the category fallback used for display, so the result may be
     * empty.
     */
    public String getTitle(int position){
        return getData().get(position).title;
    }

    public String getUrl(int position){
        return getData().get(position).article_link;
    }

    @Override
    protected void convert(BaseViewHolder holder, KepuArtBean.DataDTO.DataListDTO item) {
        // TextUtils.isEmpty treats null and "" alike, so either one shows the category.
        holder.setText(R.id.tv_title,TextUtils.isEmpty(item.title) ? item.category : item.title);
        RoundImageView ivBg = holder.getView(R.id.iv_bg);
        // A non-empty cover URL is loaded into the rounded view, and the background resource is
        // left unchanged on this branch.
        if(!TextUtils.isEmpty(item.cover)){
            GlideLoadUtils.load(getContext(),item.cover,ivBg );
        }else {
            // Without a cover URL, kc_small_1 is set as the background instead, and a cover
            // that the recycled view showed is cleared.
            Glide.with(getContext()).clear(ivBg);
            ivBg.setBackgroundResource(R.mipmap.kc_small_1);
        }
    }
}
