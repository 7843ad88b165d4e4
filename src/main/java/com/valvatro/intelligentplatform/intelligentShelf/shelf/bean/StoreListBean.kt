/*
 * Root of the store list, holding the top-level big areas and a scope value.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean

import java.io.Serializable

/**
 * description 门店列表根部bean
 */
class StoreListBean : Serializable {
    val firstAreaList: List<BigAreaBean>? = null
    val scope: Int? = null
}
