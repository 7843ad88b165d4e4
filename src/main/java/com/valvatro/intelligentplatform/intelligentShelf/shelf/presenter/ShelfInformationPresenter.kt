/*
 * Sends the ShelfInfoBean carried in an activity's intent extras to the view, which is the
 * activity given to the constructor.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter

import com.valvatro.intelligentplatform.base.SPBasePresenter
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.ShelfInformationActivity
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.iview.IShelfInformationView

/**
 * @Description: 货架信息
 */
class ShelfInformationPresenter(shelfInformationActivity: ShelfInformationActivity) : SPBasePresenter() {
    private var iShelfInformationView: IShelfInformationView? = null
    init {
        iShelfInformationView = shelfInformationActivity
    }

    /**
     * 初始化数据
     */
    fun init(shelfInformationActivity: ShelfInformationActivity?) {
        val bundle = shelfInformationActivity?.intent?.extras
        // A null activity, missing extras or no "ShelfInfoBean" entry all lead to setUI(null).
        val shelfInfoBean= bundle?.getSerializable("ShelfInfoBean") as ShelfInfoBean?
        iShelfInformationView?.setUI(shelfInfoBean)
    }
}
