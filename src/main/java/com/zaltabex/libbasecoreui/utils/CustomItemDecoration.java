/*
 * Adds fixed pixel spacing around every RecyclerView item. Each item gets the same offset on both
 * sides of each axis.
 */
package com.zaltabex.libbasecoreui.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces every item: vertical px above and below, horizontal px left and right.
 */
public class CustomItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Raw pixels; no dp conversion happens here.
     */
    private final int vertical;
    private final int horizontal;

    public CustomItemDecoration(Context context, int vertical, int horizontal) {
        this.vertical = vertical;
        this.horizontal = horizontal;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Offsets add up between neighbours. With vertical set to 10, two stacked items end up 20
        // px apart, while the first and last items get 10 px at the list edges.
        outRect.set(horizontal, vertical, horizontal, vertical);
    }
}
