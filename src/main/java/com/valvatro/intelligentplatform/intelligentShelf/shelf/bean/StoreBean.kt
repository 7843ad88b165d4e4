package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean

import java.io.Serializable

/**
 * description 门店bean
 */
class StoreBean : BaseAreaBean(), Serializable {
    /**
     * 门店code
     */
    var storeCode: String? = null
}
