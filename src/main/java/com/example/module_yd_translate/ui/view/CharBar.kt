/*
 * Draws a vertical index of "#" and A to Z beside a RecyclerView of SupportLang items.
 * attachRecyclerView must run first: it maps each letter to its first list position and registers
 * a CharBarScrollListener. setTouchScrollTo then lets a touch or drag pick a letter, highlight it
 * and jump the list there. Layout splits the measured height into one equal band per letter.
 */
package com.example.module_yd_translate.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.lib_ydutil.bean.SupportLang

class CharBar : View {
    private lateinit var recyclerView: RecyclerView
    /**
     * Band height in pixels; integer division leaves spare pixels, e.g. 1000 / 27 = 37, so bands
     * cover 999 px.
     */
    private var space = 0
    private val charArr =
        arrayOf(
            "#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
        )
    /**
     * Top y of each letter's band, searched by the touch listener.
     */
    private val mapCharAreaHeight = HashMap<String, Float>()
    private val selColor = Color.parseColor("#007aff")
    private val norColor = Color.parseColor("#999999")
    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = norColor
        }
    }
    /**
     * Letter drawn in selColor; any other value highlights nothing.
     */
    var rvChar = ""
    /**
     * Letters without items have no entry, so touching them only highlights.
     */
    private var mapRvDataListCharIndex = HashMap<String, Int>()


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        space = measuredHeight / charArr.size
        paint.textSize = space / 2f

        for (i in charArr.indices) {
            mapCharAreaHeight[charArr[i]] = (space * i).toFloat()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        for (i in charArr.indices) {
            val c = charArr[i]
            if (c == rvChar) {
                paint.color = selColor
            } else {
                paint.color = norColor
            }
            // The baseline is the bottom of band i, e.g. space 37 puts "B" (i = 2) at y = 111.
            canvas.drawText(c, 6f, (space + space * i).toFloat(), paint)
        }
    }

    fun setTouchScrollTo() {
        this.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> {
                    mapCharAreaHeight.entries.forEach {
                        // Both edges count as inside, so a y exactly on a boundary matches two
                        // bands.
                        if (it.value <= event.y && event.y <= it.value + space) {
                            rvChar = it.key
                            invalidate()
                            mapRvDataListCharIndex[it.key]?.let { index ->
                                recyclerView.scrollToPosition(index)
                            }
                        }
                    }
                }
            }
            // Consuming every event keeps the whole gesture on the bar.
            return@setOnTouchListener true
        }
    }

    fun attachRecyclerView(rv: RecyclerView, rvDataList: MutableList<SupportLang>) {
        recyclerView = rv

        for (i in rvDataList.indices) {
            val firstChar = rvDataList[i].firstChar
            // The caller's list is changed in place, filing such items under "#".
            if (firstChar.isNullOrBlank()) {
                rvDataList[i].firstChar = "#"
            }
            // Only the first position per letter is kept, e.g. items 3 and 4 under "C" map C to 3.
            if (mapRvDataListCharIndex[rvDataList[i].firstChar] == null) {
                mapRvDataListCharIndex[rvDataList[i].firstChar] = i
            }
        }

        rv.addOnScrollListener(CharBarScrollListener(rvDataList, this))
    }

}
