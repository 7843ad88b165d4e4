/*
 * Carries a display code and depth coefficient, tagged with type 1 or 2.
 */
package com.valvatro.intelligentplatform.eventBus

class DepthCoefficientEvent(val type: Int = TYPE_1) {
    companion object {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
    }

    var displayCode: String = ""
    var depthCoefficient: String = ""
}
