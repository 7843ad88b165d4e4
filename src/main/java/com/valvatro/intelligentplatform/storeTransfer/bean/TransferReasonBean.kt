/*
 * Holds a single list of Reason entries, with data-class equality.
 */
package com.valvatro.intelligentplatform.storeTransfer.bean

data class TransferReasonBean(
    val reasonList: List<Reason>,
)
