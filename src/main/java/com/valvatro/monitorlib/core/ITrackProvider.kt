package com.valvatro.monitorlib.core

/**
 * Receives tracked events, e.g. to upload them.
 */
interface ITrackProvider {
    /**
     * TrackLib passes events only to providers whose enabled is true at that moment.
     */
    var enabled: Boolean
    var name: String

    fun onInit()

    fun onEvent(eventName: String, params: TrackParams)
}
