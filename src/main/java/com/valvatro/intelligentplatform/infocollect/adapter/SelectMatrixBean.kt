/*
 * Describes one row of the matrix list; getItemType returns type, which picks how the adapter
 * binds the row, defaulting to title.
 */
package com.valvatro.intelligentplatform.infocollect.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

class SelectMatrixBean : MultiItemEntity {
    override fun getItemType(): Int {
        return type
    }

    var type = TYPE_TITLE
    var title: String? = null
    var data: List<String>? = null
    var isSingle = false

    companion object {
        val TYPE_TITLE = 0
        val TYPE_ITEM = 1
        val TYPE_CHECK_BOX = 2
    }
}
