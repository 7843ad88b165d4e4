package com.valvatro.monitorlib.core

/**
 * Parameters of one tracked event.
 */
class TrackParams {
    private val params = HashMap<String, Any?>()

    operator fun set(key: String, value: Any?) {
        params[key] = value
    }

    operator fun get(key: String): Any? = params[key]

    /** Sets the value only when the key has none yet. */
    fun setIfNull(key: String, value: Any?) {
        // A key stored with a null value counts as unset and is overwritten.
        if (params[key] == null) {
            params[key] = value
        }
    }

    /** The parameters that have a value. */
    fun toMap(): Map<String, Any> {
        val map = HashMap<String, Any>()
        // Null values are left out, since the map's values are non-null.
        params.forEach { (key, value) -> if (value != null) map[key] = value }
        return map
    }

    override fun toString(): String = params.toString()
}
