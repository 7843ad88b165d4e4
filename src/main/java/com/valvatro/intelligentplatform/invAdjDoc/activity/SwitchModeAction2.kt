package com.valvatro.intelligentplatform.invAdjDoc.activity

/**
 * Second callback with the same effect as SwitchModeAction1.
 */
internal class SwitchModeAction2(private val activity: TemplateTypeDetailActivity): ()-> Unit {
	override fun invoke() {
		activity.switchMode()
	}
}
