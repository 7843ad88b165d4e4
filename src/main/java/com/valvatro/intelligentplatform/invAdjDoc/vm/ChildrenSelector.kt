/*
 * Stateless function giving a category node its child list; as an object, one shared instance
 * serves every call.
 */
package com.valvatro.intelligentplatform.invAdjDoc.vm

import com.valvatro.intelligentplatform.invAdjDoc.bean.CategoryBean

internal object ChildrenSelector : Function1<CategoryBean.Children, ArrayList<CategoryBean.Children>?> {
    /**
     * Returns the node's child list; null means no children to descend into.
     */
    override fun invoke(it: CategoryBean.Children): ArrayList<CategoryBean.Children>? {
        return it.children
    }
}
