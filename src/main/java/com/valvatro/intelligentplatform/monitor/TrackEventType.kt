/*
 * Source-only lint annotation that limits annotated strings to TYPE_ENTER_PAGE, as on getReq's
 * eventName.
 */
package com.valvatro.intelligentplatform.monitor

import androidx.annotation.StringDef

@StringDef(TYPE_ENTER_PAGE)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class TrackEventType
