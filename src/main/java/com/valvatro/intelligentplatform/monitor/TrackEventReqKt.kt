/*
 * Shared page-entry constants. JvmName fixes the Java class name as TrackEventReqKt.
 */
@file:JvmName("TrackEventReqKt")

package com.valvatro.intelligentplatform.monitor

const val TYPE_ENTER_PAGE = "EnterPage"

const val ACTION_ENTER_PAGE = "enter_page"
