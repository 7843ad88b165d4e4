package com.valvatro.intelligentplatform.intelligentShelf.shelf.iview

/**
 * @Description: 全部货架信息tab
 */
interface IAllShelfInformationView {

    /**
     * 下载状态改变
     */
    fun downloadStatusChange(status: Int)
}
