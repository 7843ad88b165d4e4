package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean

import java.io.Serializable

/**
 * description 小区域bean
 */
class SmallAreaBean : BaseAreaBean(), Serializable {

    /**
     * 子级列表
     */
    val children: List<StoreBean>? = null
}
