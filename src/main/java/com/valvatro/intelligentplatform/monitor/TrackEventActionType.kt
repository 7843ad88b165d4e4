/*
 * Source-only lint annotation that limits annotated strings to ACTION_ENTER_PAGE, with no runtime
 * check.
 */
package com.valvatro.intelligentplatform.monitor

import androidx.annotation.StringDef

@StringDef(ACTION_ENTER_PAGE)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class TrackEventActionType
