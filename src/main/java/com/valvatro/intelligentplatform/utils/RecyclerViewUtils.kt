/*
 * Holds RecyclerView helpers. One keeps two lists scrolled together by copying each scroll delta
 * to the other list. The other turns off item change animations.
 */
package com.valvatro.intelligentplatform.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

class RecyclerViewUtils {
    companion object {
        // RecyclerView 2个列表滚动同步
        fun scrollSync(
            rv1: RecyclerView,
            rv2: RecyclerView
        ) {
            // listeners[0] sits on rv2 and moves rv1, and listeners[1] sits on rv1 and moves rv2.
            val listeners= arrayOfNulls<RecyclerView.OnScrollListener>(2)
            listeners[0] = object : RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Detaching rv1's own listener while scrolling it stops the copied scroll from
                    // echoing back to rv2 and looping. For example, rv2 scrolls dy=30, rv1 follows
                    // by 30, and nothing fires back.
                    rv1.removeOnScrollListener(listeners[1]!!)
                    rv1.scrollBy(dx, dy)
                    rv1.addOnScrollListener(listeners[1]!!)
                }
            }
            listeners[1] = object : RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    rv2.removeOnScrollListener(listeners[0]!!)
                    rv2.scrollBy(dx, dy)
                    rv2.addOnScrollListener(listeners[0]!!)
                }
            }
            rv2.addOnScrollListener(listeners[0]!!)
            rv1.addOnScrollListener(listeners[1]!!)
        }
        //关闭RecyclerView的闪烁动画效果
        fun closeAnimate(rv:RecyclerView){
            // Any other animator type, or no animator, is left unchanged.
            if (rv.itemAnimator is SimpleItemAnimator) {
                (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                (rv.itemAnimator as SimpleItemAnimator).changeDuration = 0
            }
        }
    }
}
