/*
 * Turns a pair of shelf views into a direction-arrow shelf. addArrow records the root view and
 * enters arrow mode. setTargetView then records the target, derives the arrow's start point,
 * half-length and angle from the two shelves' coordinates, and posts the new arrow as a
 * ShelfSettingEvent on the default EventBus. setTargetView must follow addArrow, because it
 * dereferences the root view with !!. cancelAddArrowMode clears the mode and both views, while a
 * completed setTargetView clears only the mode.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.handle

import com.valvatro.intelligentplatform.eventBus.ShelfSettingEvent
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.ShelfDragView
import org.greenrobot.eventbus.EventBus
import kotlin.math.atan
import kotlin.math.pow
import kotlin.math.sqrt

class AddArrowHelper {

    var mAddArrowRootView: ShelfDragView? = null
    var mAddArrowTargetView: ShelfDragView? = null

    /**
     * 是否在添加方向箭头模式
     */
    private var mIsAddArrowMode = false

    fun isAddArrowMode(): Boolean {
        return mIsAddArrowMode
    }

    /**
     * 取消方向箭头模式
     */
    fun cancelAddArrowMode() {
        mIsAddArrowMode = false
        mAddArrowRootView = null
        mAddArrowTargetView = null

    }

    /**
     * 当前货架转到方向箭头模式
     */
    fun addArrow(shelfDragView: ShelfDragView) {
        mIsAddArrowMode = true
        mAddArrowRootView = shelfDragView
    }

    /**
     * 设置连接货架
     */
    fun setTargetView(shelfDragView: ShelfDragView) {
        mAddArrowTargetView = shelfDragView


        val width = mAddArrowRootView!!.shelfInfoBean.width
        val length = mAddArrowRootView!!.shelfInfoBean.length
        val direction = mAddArrowRootView!!.shelfInfoBean.direction

        var diamondWidth = width
        var diamondLength = length
        // When direction is 1, the root shelf's width and length are swapped before the start
        // point is derived from them.
        if (direction == 1) {
            diamondWidth = length
            diamondLength = width
        }

        //根据图片实际宽高获取起始点
        var rootStartPointX = mAddArrowRootView!!.shelfInfoBean.xCoordinate + diamondLength / 0.5
        var rootStartPointY = mAddArrowRootView!!.shelfInfoBean.yCoordinate + diamondWidth / 0.5

        var endPointX = 0
        var endPointY = 0

        // Only side shelves (their related point) and space-box shelves (their own coordinates)
        // set the end point; for any other shelf code it stays at (0, 0).
        mAddArrowTargetView?.let {
            when (it.shelfInfoBean.shelfCode) {
                ShelfColorEnum.SIDE_SHELF.shelfCode -> {
                    endPointX = it.shelfInfoBean.relatedPointX.toInt()
                    endPointY = it.shelfInfoBean.relatedPointY.toInt()
                }

                ShelfColorEnum.SPACE_BOX_SHELF.shelfCode -> {
                    endPointX = it.shelfInfoBean.xCoordinate
                    endPointY = it.shelfInfoBean.yCoordinate
                }
            }
        }

        // dx and dy are Doubles because the start point is a Double; the arrow length is half
        // their hypotenuse, so dx = 6 and dy = 8 give a length of 5.
        val dx = endPointX - rootStartPointX
        val dy = endPointY - rootStartPointY
        //勾股定理计算距离
        //新增箭头货架。长度为两个货位间直接距离的一半; 起点为第一个的坐标；注意：长度不要×两个scale的比例，填最原始的
        var lengthDirectArrow = (sqrt(dx.toDouble().pow(2) + dy.toDouble().pow(2)) / 2)

        // 根据差值确定所在象限（弧度）
        var quadrant = 0.0
        // Offset added to the atan result so the angle lands in the right half-plane; dx > 0 with
        // dy < 0 keeps 0 and only becomes positive after the +360 step below.
        if (dx > 0 && dy > 0) {
            quadrant = 0.0
        } else if (dx < 0 && dy > 0) {
            quadrant = Math.PI
        } else if (dx < 0 && dy < 0) {
            quadrant = -Math.PI
        }

        // A zero dy is settled without atan as 180 or 0 degrees; a zero dx with a nonzero dy gives
        // an infinite ratio, whose atan is ±90 degrees, ending as 90 or 270.
        var angle = if (dy == 0.0) {
            if (dx < 0) 180.0 else 0.0
        } else {
            // Example: dx = -3 and dy = -3 give atan(1) = π/4, minus π is -3π/4, that is -135
            // degrees, which the next step turns into 225.
            Math.toDegrees(atan((dy / dx).toDouble()) + quadrant)
        }

        //如果算出来是负数加上360度变成正度数
        if (angle < 0) {
            angle += 360
        }

        //构建方向箭头货架
        val shelfBean = ShelfInfoBean().apply {
            shelfName = ShelfColorEnum.ARROW.shelfName
            shelfCode = ShelfColorEnum.ARROW.shelfCode
            this.angle = angle.toString()
            this.length = lengthDirectArrow
            this.floor = mAddArrowRootView!!.shelfInfoBean.floor
            this.xCoordinate = rootStartPointX.toInt()
            this.yCoordinate = rootStartPointY.toInt()
        }

        val shelfSettingEvent = ShelfSettingEvent().apply {
            status = 0
            this.shelfInfoBean = shelfBean
            fragmentFloor = shelfBean.floor
        }
        EventBus.getDefault().post(shelfSettingEvent)
        // Only the mode flag is reset here; the root and target views stay set until
        // cancelAddArrowMode clears them.
        mIsAddArrowMode = false
    }




}
