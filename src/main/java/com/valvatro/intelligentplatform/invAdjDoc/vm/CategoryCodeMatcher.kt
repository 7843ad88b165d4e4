/*
 * Predicate over category nodes that keeps the node whose ctgCode equals the code fixed at
 * construction, compared by String equality.
 */
package com.valvatro.intelligentplatform.invAdjDoc.vm

import com.valvatro.intelligentplatform.invAdjDoc.bean.CategoryBean

internal class CategoryCodeMatcher(
    private val categoryCode: String
) : Function1<CategoryBean.Children, Boolean> {
    /**
     * True only on an exact ctgCode match; a null ctgCode never matches.
     */
    override fun invoke(it: CategoryBean.Children): Boolean {
        return it.ctgCode == categoryCode
    }
}
