/*
 * Maps a category child to its name and drops that name from the caller's set, which each call
 * mutates.
 */
package com.valvatro.intelligentplatform.invAdjDoc.vm

import com.valvatro.intelligentplatform.invAdjDoc.bean.CategoryBean

class RemoveSeenCategoryName(private val set: HashSet<String>) :
    (CategoryBean.Children) -> String {
    override fun invoke(it: CategoryBean.Children): String {
        // A name not in the set leaves it unchanged.
        if (set.contains(it.ctgName)) {
            set.remove(it.ctgName)
        }
        return it.ctgName
    }

}
