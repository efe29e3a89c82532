/*
 * Shows a list of VIP goods as selectable price cards in a RecyclerView, one row per GoodsEntity,
 * with its name, total price, per-day price and an optional badge. The per-day price comes from a
 * fixed table mapping vip_type to a day count, and calculate rounds it to two decimals. The field
 * currentPosition is shared by binding and clicking: binding paints the row at that index as
 * selected, and a click stores the clicked index, rebinds every row, then calls the optional
 * listener. refreshData swaps the list but leaves the selection as it was.
 */
package com.zaltabex.module_user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.listener.OnListClickListener;
import com.zaltabex.module_user.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class VipPriceAdapter extends RecyclerView.Adapter<VipPriceAdapter.ViewHolder> {

    /**
     * Index of the selected row. It starts at 0, so the first card looks selected before any
     * click, and a value that matches no row leaves every card unselected.
     */
    private int currentPosition = 0;
    private StrikethroughSpan strikethroughSpan;
    private SpannableString spannableString;
    private Context mContext;
    private List<GoodsEntity> goodsEntityList;
    /**
     * Optional: it stays null until setOnItemClick is called, and clicks still change the
     * selection without it.
     */
    private OnListClickListener<GoodsEntity> onItemClick;

    public VipPriceAdapter(Context mContext, List<GoodsEntity> goodsEntityList) {
        this.mContext = mContext;
        // The list is kept by reference, not copied; a null list makes getItemCount throw.
        this.goodsEntityList = goodsEntityList;
        strikethroughSpan = new StrikethroughSpan();
    }

    @NonNull
    @Override
    public VipPriceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.vip_price_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VipPriceAdapter.ViewHolder holder, int position) {
        // Stays 0 for any vip_type missing from the switch below, which selects the fixed fallback
        // text.
        double days = 0;
        GoodsEntity goodsEntity = goodsEntityList.get(position);
        holder.tvVipName.setText(goodsEntity.getGoods_name());
        holder.tvVipName.setSelected(true);
        // Number of days covered by each VIP type, used for the per-day price
        switch (goodsEntity.getVip_type()) {
            case 101:
            case 6:
                days = 7;
                break;
            case 5:
            case 102:
                days = 30;
                break;
            case 4:
                days = 120;
                break;
            case 3:
                days = 180;
                break;
            case 2:
                days = 365;
                break;
        }
        String result;
        if (days != 0) {
            // Example: a price of 99 with vip_type 2 gives 99 / 365 ≈ 0.2712, shown as "0.27".
            result = calculate(goodsEntity.getGoods_price() / days);
        } else {
            // An unmapped vip_type shows this fixed text instead of dividing by zero.
            result = "0.01";
        }
        // Appending "" turns the price into text, so the CharSequence overload of setText is used.
        holder.tvFirstPrice.setText(goodsEntity.getGoods_price() + "");
        holder.tvOriginPrice.setText("¥" + result + "/天");
        // INVISIBLE, not GONE, keeps the badge's space, so cards with and without a badge share
        // the same layout.
        if (!TextUtils.isEmpty(goodsEntity.getGoods_badge())) {
            holder.tvFlag.setVisibility(View.VISIBLE);
            holder.tvFlag.setText(goodsEntity.getGoods_badge());
        } else {
            holder.tvFlag.setVisibility(View.INVISIBLE);
        }
        int selectedNameColor = Color.parseColor("#FFFFFF");
        int nameColor = Color.parseColor("#89b5ff");
        int selectedPriceColor = Color.parseColor("#000000");
        int priceColor = Color.parseColor("#000000");
        // Both branches set every colour and the background because rows are recycled; otherwise a
        // holder last drawn as selected would keep those colours. The price colours match in both
        // states, so only the name colour and the background image differ.
        if (currentPosition == position) {
            holder.tvVipName.setTextColor(selectedNameColor);
            holder.tvFirstPrice.setTextColor(selectedPriceColor);
            holder.tvFirstPrice1.setTextColor(selectedPriceColor);
            holder.tvFirstPrice2.setTextColor(selectedPriceColor);
            holder.tvOriginPrice.setTextColor(priceColor);
            holder.ivBg.setImageResource(R.mipmap.user_img_permanentmember);
        } else {
            holder.tvVipName.setTextColor(nameColor);
            holder.tvFirstPrice.setTextColor(priceColor);
            holder.tvFirstPrice1.setTextColor(priceColor);
            holder.tvFirstPrice2.setTextColor(priceColor);
            holder.tvOriginPrice.setTextColor(priceColor);
            holder.ivBg.setImageResource(R.mipmap.user_img_quartermembership);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time rather than the bound position, so a row that
                // has moved still selects itself. It is read once: the refresh below leaves the
                // holder without a position. The selection is stored before the listener runs, so
                // the listener already sees the new currentPosition.
                int clickPosition = holder.getAbsoluteAdapterPosition();
                setCurrentPosition(clickPosition);
                if (onItemClick != null) {
                    onItemClick.itemClick(clickPosition, goodsEntity);
                }

            }
        });
    }

    /**
     * Formats with exactly two decimals, rounding half up: 0.125 becomes "0.13" and 0.5 becomes
     * "0.50". The pattern uses the default locale's symbols, so the decimal separator may be a
     * comma.
     */
    private String calculate(Double pricePerDay) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(pricePerDay);
    }

    /**
     * There is no range check. notifyDataSetChanged rebinds all rows, so both the old and the new
     * selected card repaint.
     */
    public void setCurrentPosition(int position) {
        this.currentPosition = position;
        this.notifyDataSetChanged();
    }

    public void refreshData(List<GoodsEntity> goodsEntityList){
        // currentPosition is kept, so if the new list is shorter it may point past the end and
        // then no card is highlighted.
        this.goodsEntityList = goodsEntityList;
        this.notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return goodsEntityList.size();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setOnItemClick(OnListClickListener<GoodsEntity> onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Finds each row's views once, when the row is created, so binding does no view searches.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivBg;
        public TextView tvVipName;
        public TextView tvFirstPrice;
        public TextView tvFirstPrice1;
        public TextView tvFirstPrice2;
        public TextView tvOriginPrice;
        public TextView tvTip;

        public TextView tvFlag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivBg = itemView.findViewById(R.id.ivBg);
            tvVipName = itemView.findViewById(R.id.tvVipName);
            tvFirstPrice = itemView.findViewById(R.id.tvFirstPrice);
            tvFirstPrice1 = itemView.findViewById(R.id.tvFirstPrice1);
            tvFirstPrice2 = itemView.findViewById(R.id.tvFirstPrice2);
            tvOriginPrice = itemView.findViewById(R.id.tvOriginPrice);
            tvTip = itemView.findViewById(R.id.tvTip);
            tvFlag = itemView.findViewById(R.id.tv_flag);
        }
    }
}
