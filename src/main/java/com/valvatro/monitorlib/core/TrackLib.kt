/*
 * Keeps a process-wide list of providers in the companion object and forwards each event to the
 * providers that are enabled at that moment.
 */
package com.valvatro.monitorlib.core

import android.util.Log

/**
 * Hands tracked events to the registered providers that are enabled.
 */
class TrackLib {
    companion object {
        private val providers = mutableListOf<ITrackProvider>()
        private var debug = false

        fun setDebug(debug: Boolean) {
            this.debug = debug
        }

        fun clear() {
            synchronized(providers) { providers.clear() }
        }

        /** Adds the provider and initialises it. */
        fun registerProvider(provider: ITrackProvider) {
            synchronized(providers) { providers.add(provider) }
            provider.onInit()
        }

        fun onEvent(eventName: String, params: TrackParams) {
            if (debug) {
                Log.d("TrackLib", "$eventName $params")
            }
            // The enabled providers are copied under the lock and called outside it, so a provider
            // may register or clear during onEvent without changing the list being iterated.
            val enabled = synchronized(providers) { providers.filter { it.enabled } }
            enabled.forEach { it.onEvent(eventName, params) }
        }
    }
}
