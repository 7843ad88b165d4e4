/*
 * Carries nothing but an integer type, with constants 1 and 2.
 */
package com.valvatro.intelligentplatform.eventBus

class InventoryAdjustmentDocumentEvent(val type: Int) {

    companion object {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
    }
}
