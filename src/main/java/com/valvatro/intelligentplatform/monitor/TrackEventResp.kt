/*
 * Server reply to a tracking post, holding the new event id and session code.
 */
package com.valvatro.intelligentplatform.monitor

data class TrackEventResp(
    val eventId: Long,
    val sessionCode: String
)
