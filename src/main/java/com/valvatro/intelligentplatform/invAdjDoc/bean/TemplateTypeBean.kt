package com.valvatro.intelligentplatform.invAdjDoc.bean

import com.valvatro.minisolibrary.base.BaseBean

/**
 * A page of counting templates (摸盘类型).
 */
class TemplateTypeBean : BaseBean() {
    var data: Data? = null

    class Data {
        /**
         * False unless the response says there is another page.
         */
        var hasNextPage: Boolean = false
        /**
         * Null when the response has no list.
         */
        var list: MutableList<ListBean>? = null
    }

    /**
     * A template; a search-history entry only has searchName.
     */
    class ListBean() {
        var id: String = ""
        var organizeName: String = ""
        var inventoryName: String? = null
        var updatedDate: String? = null
        var searchName: String? = null

        /**
         * For a history entry, id and organizeName stay "" and the other fields stay null.
         */
        constructor(search: String) : this() {
            searchName = search
        }
    }
}
