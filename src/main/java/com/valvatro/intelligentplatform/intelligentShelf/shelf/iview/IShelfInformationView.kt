package com.valvatro.intelligentplatform.intelligentShelf.shelf.iview

import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean

/**
 * @Description: 货架信息
 */
interface IShelfInformationView {

    /**
     * 设置数据
     */
    fun setUI(shelfInfoBean: ShelfInfoBean?)

}
