/*
 * RecyclerView helpers: one links two lists so each scroll of either is replayed on the other by
 * the same dx and dy, the other turns off item change animation.
 */
package com.valvatro.intelligentplatform.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

class RecycleViewUtils {
    companion object {
        // 同步两个列表的滚动，滚动对方时暂时移除对方的监听以免互相触发
        fun scrollSync(rv1: RecyclerView, rv2: RecyclerView) {
            // An array holds both listeners so each object can reach the other, which is created
            // after it.
            val listeners = arrayOfNulls<RecyclerView.OnScrollListener>(2)
            listeners[0] = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Detaching rv1's listener while it scrolls stops that scroll from echoing
                    // back to rv2 in an endless loop.
                    rv1.removeOnScrollListener(listeners[1]!!)
                    rv1.scrollBy(dx, dy)
                    rv1.addOnScrollListener(listeners[1]!!)
                }
            }
            listeners[1] = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    rv2.removeOnScrollListener(listeners[0]!!)
                    rv2.scrollBy(dx, dy)
                    rv2.addOnScrollListener(listeners[0]!!)
                }
            }
            // Each listener is attached to the list opposite the one it scrolls.
            rv2.addOnScrollListener(listeners[0]!!)
            rv1.addOnScrollListener(listeners[1]!!)
        }

        // 关闭更新动画
        fun closeAnimate(rv: RecyclerView) {
            // Only SimpleItemAnimator has these settings, so any other animator, or none, is left
            // as it is.
            if (rv.itemAnimator is SimpleItemAnimator) {
                (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                (rv.itemAnimator as SimpleItemAnimator).changeDuration = 0
            }
        }

    }
}
