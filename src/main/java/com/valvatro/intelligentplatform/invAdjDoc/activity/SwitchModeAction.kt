/*
 * Wraps the activity's switchMode() as a no-argument callback.
 */
package com.valvatro.intelligentplatform.invAdjDoc.activity

/**
 * Callback that switches the screen's mode when invoked.
 */
internal class SwitchModeAction(private val activity: TemplateTypeDetailActivity): ()-> Unit {
	override fun invoke() {
		activity.switchMode()
	}
}
