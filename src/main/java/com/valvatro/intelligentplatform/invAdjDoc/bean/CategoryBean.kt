/*
 * Category tree response: a nullable list of nodes that each nest their own child nodes.
 */
package com.valvatro.intelligentplatform.invAdjDoc.bean

import com.valvatro.minisolibrary.base.BaseBean
import java.io.Serializable

class CategoryBean : BaseBean() {
    var data: ArrayList<Children>? = null

    /**
     * isSelect starts false, and type and parentCode start null unless they are given.
     */
    data class Children(
        var children: ArrayList<Children>,
        var ctgCode: String,
        var ctgName: String,
        var isSelect: Boolean = false,
        var type: String? = null,
        var parentCode: String? = null
    ):Serializable
}
