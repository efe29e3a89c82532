/*
 * Fills the middle half of the selected equal slot: 4 slots over 400 px, with position 1, give 125
 * to 175 px.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * Stand-in for MagicIndicator's LinePagerIndicator: a line under the selected one of equal-width
 * tabs.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int position;
    private int totalCount;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void onPageSelected(int position, int totalCount) {
        this.position = position;
        this.totalCount = totalCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (totalCount > 0) {
            float width = getWidth() / (float) totalCount;
            canvas.drawRect(width * position + width / 4, 0, width * (position + 1) - width / 4, getHeight(), paint);
        }
    }
}
