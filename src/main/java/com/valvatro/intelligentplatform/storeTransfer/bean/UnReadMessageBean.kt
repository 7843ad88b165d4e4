/*
 * Carries one integer field, msg, as an immutable data class.
 */
package com.valvatro.intelligentplatform.storeTransfer.bean

data class UnReadMessageBean(
    val msg: Int
)
