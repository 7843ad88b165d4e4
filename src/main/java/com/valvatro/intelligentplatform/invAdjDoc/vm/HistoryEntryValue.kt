/*
 * Function object mapping an Int-keyed entry to its list of category children.
 */
package com.valvatro.intelligentplatform.invAdjDoc.vm

import com.valvatro.intelligentplatform.invAdjDoc.bean.CategoryBean

object HistoryEntryValue :
    (Map.Entry<Int, ArrayList<CategoryBean.Children>>) -> ArrayList<CategoryBean.Children> {
    override fun invoke(it: Map.Entry<Int, ArrayList<CategoryBean.Children>>):
            ArrayList<CategoryBean.Children> {
        // The stored list itself is returned, not a copy.
        return it.value
    }
}
