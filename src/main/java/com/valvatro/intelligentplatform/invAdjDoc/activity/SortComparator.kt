/*
 * Orders goods details numerically by the field that sortType picks, reversing the order when
 * sortSequence is not 5.
 */
package com.valvatro.intelligentplatform.invAdjDoc.activity

import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeDetailBean
import java.math.BigDecimal

class SortComparator(
	private val sortType: Int,
	private val sortSequence: Int,
): Comparator<TemplateTypeDetailBean.Detail> {
	override fun compare(item1: TemplateTypeDetailBean.Detail?, item2: TemplateTypeDetailBean.Detail?): Int {
		var valueOfT1 = getSortValueOfType(item1, sortType)
		var valueOfT2 = getSortValueOfType(item2, sortType)

		// Any sequence other than 5 reverses the order
		if (sortSequence != 5) {
			val tempEntity = valueOfT1
			valueOfT1 = valueOfT2
			valueOfT2 = tempEntity
		}

		// Blank values go first here; after the swap above, this puts them last.
		if (valueOfT1.isNullOrEmpty()) {
			return if (valueOfT2.isNullOrEmpty()) 0 else -1
		}

		if (valueOfT2.isNullOrEmpty()) {
			return 1
		}

		// Values are compared as numbers, so "9" sorts before "10"; text that fails to parse
		// counts as zero.
		val b1 = try {
			BigDecimal(valueOfT1)
		} catch (e: java.lang.Exception) {
			BigDecimal.ZERO
		}

		val b2 = try {
			BigDecimal(valueOfT2)
		} catch (e: Exception) {
			BigDecimal.ZERO
		}

		return b1.compareTo(b2)
	}

	private fun getSortValueOfType(t: TemplateTypeDetailBean.Detail?, type: Int): String? {
		// An unknown type yields an empty string for both items, so every pair compares equal.
		return when (type) {
			1 -> t?.designNum

			2 -> t?.retailPrice

			3 -> t?.adjustments

			4 -> t?.enterNum

			5 -> t?.bigCategoryCode

			6 -> t?.mediumCategoryCode

			7 -> t?.leastCategoryCode

			8 -> t?.sapSmallCategoryCode

			else -> ""
		}
	}
}
