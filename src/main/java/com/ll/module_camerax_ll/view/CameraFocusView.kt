/*
 * Overlay that draws a square focus box, with an optional exposure slider beside it, and turns the
 * slider knob's height into an exposure compensation value. setXY either moves the whole box or
 * moves only the knob, depending on whether the touch lands in the hit zone around the slider, and
 * then forces a redraw. onDraw lays out the box, track and knob from moveX, moveY and circleY.
 * While exposure is enabled, it reports the computed value through changeExposureCompensation.
 */
package com.ll.module_camerax_ll.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.blankj.utilcode.util.ConvertUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import kotlin.math.abs

class CameraFocusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Raw y of the knob; it may lie outside the track and is clamped only when drawn.
     */
    private var circleY:Int = 0

    private var exposureEnable = false

    private var exposureMax:Int = 0
    private var exposureMin:Int = 0

    private var moveX:Int = 0
    private var moveY:Int = 0

    private val boxPaint by lazy { Paint( ).apply {
        // 设置是否抗锯齿
        setAntiAlias(true);
        textSize = 12f
        // 设置画笔颜色
        setColor(Color.WHITE);

        // 设置画笔风格
        style = Paint.Style.STROKE
    } }

    private val hitZonePaint by lazy { Paint().apply {
        // 设置是否抗锯齿
        setAntiAlias(true);
        textSize = 12f
        // 设置画笔颜色
        setColor(Color.RED);
        // 设置画笔风格
        style = Paint.Style.STROKE
    } }
    private val sliderPaint by lazy { Paint().apply {
        // 设置是否抗锯齿
        setAntiAlias(true);
        textSize = 12f
        // 设置画笔颜色
        setColor(Color.WHITE);

        // 设置画笔风格
        style = Paint.Style.FILL
    } }


    /**
     * Box side in pixels, used for both mWidth and mHeight, so the track is exactly as tall as the
     * box.
     */
    private val dp100 = ConvertUtils.dp2px(100f);

    var changeExposureCompensation: (Int) -> Unit = {

    }

    private val mWidth = dp100.toFloat() ;
    private val mHeight = mWidth ;

    private val boxRect = RectF()

    private val trackRect = RectF()

    private val hitZoneRect = RectF()

    /**
     * The zone is 100 px wide, centred on the box's right edge, and reaches 100 px above and below
     * the box, so it covers the track at +10 to +20 px with slack. It rewrites hitZoneRect, which
     * onDraw reuses for the debug outline.
     */
    fun touchInView(x: Int, y: Int):Boolean{
        hitZoneRect.apply {
            left = moveX  + mWidth / 2  - 50    ;
            top = moveY  - mHeight / 2  - 100     ;
            right = moveX  + mWidth / 2  + 50    ;
            bottom = moveY  + mHeight / 2  + 100  ;
        }

        return hitZoneRect.contains(x.toFloat(),y.toFloat())
    }

    fun setXY(x :Int,y :Int){
        // A touch near the slider moves only the knob. Any other touch recentres the box there
        // with the knob at mid-track, which gives 0 for max=12 and min=-12 (half of 24, minus 12).
        if(touchInView(x,y)){
            circleY = y
        }else{
            moveX = x
            moveY = y
            circleY = y
        }
        invalidate()
    }

    fun setExposureCompensation(enable: Boolean,max:Int,min:Int){
        exposureEnable = enable
        exposureMax = max
        exposureMin = min
        // Redrawn either way, so a disabled slider leaves the screen.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        boxRect.apply {
            left = moveX  - mWidth / 2   ;
            top = moveY  - mHeight / 2   ;
            right = moveX  + mWidth / 2   ;
            bottom = moveY  + mHeight / 2   ;
        }
        trackRect.apply {
            left = moveX  + mWidth / 2  + 10    ;
            top = moveY  - mHeight / 2 ;
            right = moveX  + mWidth / 2 + 20   ;
            bottom = moveY  + mHeight / 2 ;
        }

        if(AppConfigInfo.APP_DEBUG){
            hitZoneRect.apply {
                left = moveX  + mWidth / 2  - 50    ;
                top = moveY  - mHeight / 2  - 100     ;
                right = moveX  + mWidth / 2  + 50    ;
                bottom = moveY  + mHeight / 2  + 100  ;
            }
            canvas.drawRect(hitZoneRect, hitZonePaint)
        }

        // The knob is clamped to the track, so totalExposure stays between 0 and the track height.
        var cy = circleY.toFloat()
        if(cy < trackRect.top){
            cy = trackRect.top
        }

        if(cy > trackRect.bottom){
            cy = trackRect.bottom
        }

        canvas.drawRect(boxRect, boxPaint)
        if (exposureEnable){
            canvas.drawRect(trackRect, sliderPaint)
            canvas.drawCircle(moveX  + mWidth / 2 + 15,   cy, 10f,  sliderPaint)
            var height = trackRect.bottom - trackRect.top
            var totalExposure = trackRect.bottom - cy
            var exposureValue = abs(exposureMax) + abs(exposureMin)
            // Maps knob height onto the range from min to max. With max=12 and min=-12, the knob
            // at the bottom gives -12 and at the top gives 12.
            var changeValue = (totalExposure * exposureValue/height).toInt() + exposureMin
            // These checks keep the reported value inside exposureMin to exposureMax whatever the
            // mapping produced.
            if(changeValue > exposureMax){
                changeValue = exposureMax
            }
            if(changeValue < exposureMin){
                changeValue = exposureMin
            }
            // The callback fires on every draw while exposure is enabled, not only when the knob
            // moves, so the receiver can get the same value repeatedly.
            changeExposureCompensation(changeValue)
        }
    }
}
