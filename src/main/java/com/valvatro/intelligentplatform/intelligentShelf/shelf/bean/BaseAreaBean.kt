package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean

import java.io.Serializable

/**
 * description 选择 区域-门店 基类
 */
open class BaseAreaBean : Serializable {

    /**
     * 名称
     */
    var firstName: String? = null

}
