/*
 * Holds a static helper that sets a ShelfDragView's rotation pivot and angle, along with two
 * private ImageView slots kept in the companion object.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.utils

import android.widget.ImageView

import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.ShelfDragView

open class ShelfDragViewUtils {

    /**当前货架箭头方向*/
    companion object {
        private var arrow_head: ImageView? = null
        private var arrow_tail: ImageView? = null

        /**
         * 货架dragView初始化首角的方向
         *
         * @param shelfDragView：货架拖拽视图
         * @param angle：角度
         * @param pivoX：旋转中心X
         * @param pivoY：旋转中心Y
         **/
        fun setShelfOriRotation(
            shelfDragView: ShelfDragView,
            angle: Float,
            pivoX: Float,
            pivoY: Float
        ) {
            // The angle is in degrees, as View.rotation takes it, and is applied around (pivoX,
            // pivoY) in the view's own coordinates.
            shelfDragView.apply {
                pivotY = pivoY
                pivotX = pivoX
                rotation = angle
            }
        }
    }
}
