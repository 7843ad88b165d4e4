/*
 * Passes the sort type and sequence chosen in the sort popup to the activity's sort method.
 */
package com.valvatro.intelligentplatform.invAdjDoc.activity

import com.valvatro.intelligentplatform.invAdjDoc.view.SortPopup

class SortResultListener(private val activity: TemplateTypeDetailActivity): SortPopup.OnResultListener {
	override fun onResult(sortType: Int, sortSequence: Int) {
		activity.sort(sortType, sortSequence)
	}
}
