/*
 * A LinearLayout whose touch handlers only log DOWN, MOVE and UP and then defer to the default
 * behaviour. Its private snapping routine animates the fixed column to one of three x positions,
 * chosen from the horizontal drag distance. On each animation frame it moves the horizontal scroll
 * view to sit just right of the column and widens it by however far the column has slid off to the
 * left. The routine reads the public fields moveX, startX and scrollViewWidth, so these must hold
 * the current gesture's values before it runs.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.valvatro.intelligentplatform.R

/**
 * 类描述：【陈列建议详情】 固定列与横向滚动区域一起滑动。
 */
class DisplaySuggestionDetailLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    var downX = 0f
    var downY = 0f
    var moveX = 0f
    var startX = 0f
    var startScrollViewX = 0f
    var scrollViewWidth = 0

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Only logs the action; whether to intercept is left to the ViewGroup default.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_UP -> {
                LogUtils.d("UP")
            }
            MotionEvent.ACTION_DOWN -> {
                LogUtils.d("DOWN")
            }
            MotionEvent.ACTION_MOVE -> {
                LogUtils.d("MOVE")
            }
            else -> Unit
        }
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                LogUtils.d("DOWN")
            }
            MotionEvent.ACTION_MOVE -> {
                LogUtils.d("MOVE")
            }
            MotionEvent.ACTION_UP -> {
                LogUtils.d("UP")
            }
            else -> Unit
        }
        // After logging, consumption is decided by the default View handling.
        return super.onTouchEvent(event)
    }

    private fun fix() {
        // The snap threshold is 20dp in pixels, for example 40px at density 2.
        val threshold = SizeUtils.dp2px(20f)
        val llFixedColumn = findViewById<View>(R.id.ll_fixed_column)
        val horizontalScrollView = findViewById<View>(R.id.horizontal_scrollview)
        // With a 40px threshold, moveX 50 snaps the column fully in at x 0, moveX -50 slides it
        // fully out to minus its width, and moveX 10 returns it to startX.
        val valueAnimator = when {
            moveX > threshold -> {
                ValueAnimator.ofFloat(llFixedColumn.x, 0f)
            }
            moveX < -threshold -> {
                ValueAnimator.ofFloat(llFixedColumn.x, -llFixedColumn.measuredWidth.toFloat())
            }
            else -> {
                ValueAnimator.ofFloat(llFixedColumn.x, startX)
            }
        }
        valueAnimator.addUpdateListener {
            llFixedColumn.x = it.animatedValue as Float
            // The scroll view follows the column's right edge: a 200px column at x -80 puts the
            // scroll view at x 120.
            horizontalScrollView.x = llFixedColumn.measuredWidth + llFixedColumn.x

            // These clamps keep the scroll view's x within 0 to the column width.
            if (horizontalScrollView.x <= 0f) {
                horizontalScrollView.x = 0f
            }
            if (horizontalScrollView.x >= llFixedColumn.measuredWidth) {
                horizontalScrollView.x = llFixedColumn.measuredWidth.toFloat()
            }

            // The scroll view grows as the column leaves the screen: a scrollViewWidth of 600 with
            // the column at x -80 gives 680. The requestLayout call applies the new width.
            horizontalScrollView.layoutParams.width = (scrollViewWidth - llFixedColumn.x).toInt()
            this@DisplaySuggestionDetailLayout.requestLayout()
        }
        valueAnimator.duration = 250
        valueAnimator.start()
    }
}
