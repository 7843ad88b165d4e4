/*
 * Handles the two buttons of a tips popup: cancel dismisses it and finishes the activity without
 * saving, and confirm dismisses it and starts saving the goods list.
 */
package com.valvatro.intelligentplatform.invAdjDoc.activity

import com.valvatro.intelligentplatform.invAdjDoc.presenter.PTemplateTypeDetail
import com.valvatro.intelligentplatform.view.PopwinHandlerListener
import com.valvatro.intelligentplatform.view.TipsCenterPopwin

class FinishPopwinListener(
	private val dialog: TipsCenterPopwin,
	private val activity: TemplateTypeDetailActivity,
): PopwinHandlerListener {
	override fun onCancel() {
		dialog.dismissWith {
			activity.finish()
		}
	}
	
	override fun onConfirm() {
		dialog.dismissWith {
			(activity.presenter as PTemplateTypeDetail).saveAndFinish = true
			activity.showLoading()
			(activity.presenter as PTemplateTypeDetail).apply {
				organizeSave(activity.organizeOrderId, activity.mGoodsList, false, false, "已保存")
			}
		}
	}
}
