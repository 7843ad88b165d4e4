/*
 * Predicate that keeps a goods detail if any of its four category codes is in the matching
 * selected set.
 */
package com.valvatro.intelligentplatform.invAdjDoc.activity

import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeDetailBean
import java.util.HashSet

internal class CategoryFilter(
	private val bigCategoryCodes: HashSet<String>,
	private val mediumCategoryCodes: HashSet<String>,
	private val leastCategoryCodes: HashSet<String>,
	private val sapSmallCategoryCodes: HashSet<String>,
): (TemplateTypeDetailBean.Detail)->Boolean {
	/**
	 * The sets are ORed across levels: with big {A} and medium {B} selected, an item passes if its
	 * big code is A or its medium code is B.
	 */
	override fun invoke(goodsInfo: TemplateTypeDetailBean.Detail): Boolean {
		// With no category selected every item passes
		return (
			(bigCategoryCodes.isEmpty() && mediumCategoryCodes.isEmpty() && leastCategoryCodes.isEmpty() && sapSmallCategoryCodes.isEmpty())
				|| bigCategoryCodes.contains(goodsInfo.bigCategoryCode)
				|| mediumCategoryCodes.contains(goodsInfo.mediumCategoryCode)
				|| leastCategoryCodes.contains(goodsInfo.leastCategoryCode)
				|| sapSmallCategoryCodes.contains(goodsInfo.sapSmallCategoryCode)
		)
	}
}
