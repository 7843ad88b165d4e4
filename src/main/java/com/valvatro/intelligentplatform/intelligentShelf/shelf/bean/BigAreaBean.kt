package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean

import java.io.Serializable

/**
 * description 大区域bean
 */
class BigAreaBean : BaseAreaBean(), Serializable {

    /**
     * 子级列表
     */
    val children: List<SmallAreaBean>? = null
}
