/*
 * Lists KcBean items in item_kc rows that show the title over a background that alternates between
 * two small images, and returns each item's pid by position.
 */
package com.zaltabex.module_host.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.module_host.R;
import com.zaltabex.module_host.bean.KcBean;

import java.util.List;

public class KcAdapter extends BaseQuickAdapter<KcBean, BaseViewHolder> {
    private int[] imgs = {R.mipmap.kc_small_1, R.mipmap.kc_small_2};

    public KcAdapter(@Nullable List<KcBean> data) {
        super(R.layout.item_kc, data);
    }

    /**
     * Reads from the adapter's current list, so position must be below its size or List.get
     * throws.
     */
    public String getPid(int position) {
        return getData().get(position).getPid();
    }

    @Override
    protected void convert(BaseViewHolder holder, KcBean item) {
        ImageView imageView = holder.getView(R.id.iv_bg);
        int position = getItemPosition(item);
        // Example: positions 0, 1, 2 and 3 get kc_small_1, kc_small_2, kc_small_1 and kc_small_2,
        // because the position modulo the array length of 2 picks the image.
        imageView.setBackgroundResource(imgs[position % imgs.length]);
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
