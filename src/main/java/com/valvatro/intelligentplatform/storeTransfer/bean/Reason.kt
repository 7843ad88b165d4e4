/*
 * Holds one reason as a code plus its display name.
 */
package com.valvatro.intelligentplatform.storeTransfer.bean

data class Reason(
    val reasonCode: String,
    val reasonName: String
) {
}
