package com.valvatro.monitorlib.core

/**
 * A page that can be tracked: its name, its route, and the parameters it reports.
 */
interface IPageTrackNode {
    /**
     * The results are nullable, so callers must handle a page without a name or route.
     */
    fun currentPage(): String?

    fun pageRoute(): String?

    fun fillTrackParams(params: TrackParams)
}
