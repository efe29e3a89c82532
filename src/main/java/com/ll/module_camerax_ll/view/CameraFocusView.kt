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

/**
 * Draws a square focus box centred on the last touch, with a vertical exposure slider just to its
 * right.
 */
class CameraFocusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var circleY:Int = 0

    private var exposureEnable = false

    private var exposureMax:Int = 0
    private var exposuremin:Int = 0

    private var moveX:Int = 0
    private var moveY:Int = 0

    private val paint1 by lazy { Paint( ).apply {
        // 设置是否抗锯齿
        setAntiAlias(true);
        textSize = 12f
        // 设置画笔颜色
        setColor(Color.WHITE);

        // 设置画笔风格
        style = Paint.Style.STROKE
    } }

    private val paint3 by lazy { Paint().apply {
        // 设置是否抗锯齿
        setAntiAlias(true);
        textSize = 12f
        // 设置画笔颜色
        setColor(Color.RED);
        // 设置画笔风格
        style = Paint.Style.STROKE
    } }
    private val paint2 by lazy { Paint().apply {
        // 设置是否抗锯齿
        setAntiAlias(true);
        textSize = 12f
        // 设置画笔颜色
        setColor(Color.WHITE);

        // 设置画笔风格
        style = Paint.Style.FILL
    } }


    private val dp100 = ConvertUtils.dp2px(100f);

    var changeExposureCompensation: (Int) -> Unit = {

    }

    /**
     * The box is a square of 100dp per side, measured once when the view is built.
     */
    private val mWidth = dp100.toFloat() ;
    private val mHeight = mWidth ;

    private val rectF1 = RectF()

    private val rectF2 = RectF()

    private val rectF3 = RectF()

    /**
     * The hit zone runs from 50px left to 50px right of the box's right edge, and 100px past its
     * top and bottom. This keeps slider drags from moving the box.
     */
    fun touchInView(x: Int, y: Int):Boolean{
        rectF3.apply {
            left = moveX  + mWidth / 2  - 50    ;
            top = moveY  - mHeight / 2  - 100     ;
            right = moveX  + mWidth / 2  + 50    ;
            bottom = moveY  + mHeight / 2  + 100  ;
        }

        return rectF3.contains(x.toFloat(),y.toFloat())
    }

    fun setXY(x :Int,y :Int){
        // A touch inside the slider zone moves only the knob; any other touch recentres the box at
        // the touch point.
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
        exposuremin = min
        // Redrawn either way, so a disabled slider leaves the screen.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rectF1.apply {
            left = moveX  - mWidth / 2   ;
            top = moveY  - mHeight / 2   ;
            right = moveX  + mWidth / 2   ;
            bottom = moveY  + mHeight / 2   ;
        }
        rectF2.apply {
            // The slider track is a 10px strip running 10–20px to the right of the box.
            left = moveX  + mWidth / 2  + 10    ;
            top = moveY  - mHeight / 2 ;
            right = moveX  + mWidth / 2 + 20   ;
            bottom = moveY  + mHeight / 2 ;
        }

        if(AppConfigInfo.APP_DEBUG){
            rectF3.apply {
                left = moveX  + mWidth / 2  - 50    ;
                top = moveY  - mHeight / 2  - 100     ;
                right = moveX  + mWidth / 2  + 50    ;
                bottom = moveY  + mHeight / 2  + 100  ;
            }
            canvas.drawRect(rectF3, paint3)
        }

        // The knob is clamped to the track so the value below stays within its range.
        var cy = circleY.toFloat()
        if(cy < rectF2.top){
            cy = rectF2.top
        }

        if(cy > rectF2.bottom){
            cy = rectF2.bottom
        }

        canvas.drawRect(rectF1, paint1)
        if (exposureEnable){
            canvas.drawRect(rectF2, paint2)
            canvas.drawCircle(moveX  + mWidth / 2 + 15,   cy, 10f,  paint2)
            var height = rectF2.bottom - rectF2.top
            var totalExposure = rectF2.bottom - cy
            var exposureValue = abs(exposureMax) + abs(exposuremin)
            // Maps knob height onto the range from min to max. With max=12 and min=-12, the knob
            // at the bottom gives -12 and at the top gives 12.
            var changeValue = (totalExposure * exposureValue/height).toInt() + exposuremin
            if(changeValue > exposureMax){
                changeValue = exposureMax
            }
            if(changeValue < exposuremin){
                changeValue = exposuremin
            }
            // This runs on every draw while exposure is enabled, even when the value has not
            // changed.
            changeExposureCompensation(changeValue)
        }
    }
}
