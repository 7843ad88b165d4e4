/*
 * Draws a white rectangle with a blurred shadow behind its children and grows its measured size so
 * the shadow has room. The constructor reads one shared width or four per-side widths plus a
 * color. onMeasure adds those widths to the size and onDraw insets the rectangle by the same
 * widths, so both must keep using matching values.
 */
package com.valvatro.intelligentplatform.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import com.blankj.utilcode.util.SizeUtils
import com.valvatro.intelligentplatform.R

class ShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val paint: Paint = Paint()
    /**
     * -1 marks an unset color; since opaque white is also -1 as an int, a white shadowColor
     * attribute is replaced by the gray default too.
     */
    private var shadowColor: Int = -1
    private var leftShadowColor: Int = -1
    private var topShadowColor: Int = -1
    private var rightShadowColor: Int = -1
    private var bottomShadowColor: Int = -1
    private var shadowWidth: Float = 0f
    private var leftShadowWidth: Float = 0f
    private var topShadowWidth: Float = 0f
    private var rightShadowWidth: Float = 0f
    private var bottomShadowWidth: Float = 0f

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout)
        // The numeric indices follow the order of attributes in the ShadowLayout styleable.
        this.shadowWidth = typedArray.getDimension(4, 0.0f)
        this.leftShadowWidth = typedArray.getDimension(1, 0.0f)
        this.topShadowWidth = typedArray.getDimension(5, 0.0f)
        this.rightShadowWidth = typedArray.getDimension(2, 0.0f)
        this.bottomShadowWidth = typedArray.getDimension(0, 0.0f)
        this.shadowColor = typedArray.getColor(3, -1)
        // Fill color -1 is opaque white; the shadow layer blurs 5dp with no offset, in
        // shadowColor.
        this.paint.setColor(-1)
        this.paint.setStyle(Paint.Style.FILL)
        if (this.shadowColor == -1) {
            this.shadowColor = Color.parseColor("#999999")
        }

        paint.setShadowLayer(SizeUtils.dp2px(5f).toFloat(), 0f, 0f, shadowColor)
        // FrameLayout skips onDraw by default, so this is needed for the rectangle to appear; the
        // transparent background leaves only the rectangle and its shadow visible.
        this.setWillNotDraw(false)
        this.setBackgroundColor(0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredWidth = this.getMeasuredWidth()
        val measuredHeight = this.getMeasuredHeight()
        val width: Int
        val heigth: Int
        // The shared width applies only when all four side widths are zero: a child measured
        // 100x50 with shadowWidth 8 becomes 116x66, while left 4 and right 6 would add 10 to the
        // width. Each width is truncated to whole pixels before adding.
        if (this.leftShadowWidth == 0.0f && this.topShadowWidth == 0.0f && this.rightShadowWidth == 0.0f && this.bottomShadowWidth == 0.0f) {
            width = measuredWidth + this.shadowWidth.toInt() * 2
            heigth = measuredHeight + this.shadowWidth.toInt() * 2
        } else {
            width = measuredWidth + (this.leftShadowWidth.toInt() + this.rightShadowWidth.toInt())
            heigth = measuredHeight + (this.topShadowWidth.toInt() + this.bottomShadowWidth.toInt())
        }

        this.setMeasuredDimension(width, heigth)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn after the background and before the children, so children paint on top of it; the
        // inset leaves the same margin that onMeasure added for the blur.
        if (this.leftShadowWidth == 0.0f && this.topShadowWidth == 0.0f && this.rightShadowWidth == 0.0f && this.bottomShadowWidth == 0.0f) {
            canvas.drawRect(this.shadowWidth, this.shadowWidth, this.getMeasuredWidth() - this.shadowWidth, this.getMeasuredHeight() - this.shadowWidth, this.paint)
        } else {
            canvas.drawRect(this.leftShadowWidth, this.topShadowWidth, this.getMeasuredWidth() - this.rightShadowWidth, this.getMeasuredHeight() - this.bottomShadowWidth, this.paint)
        }
    }
}
