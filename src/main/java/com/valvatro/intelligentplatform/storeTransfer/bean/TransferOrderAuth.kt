/*
 * Pairs the authorized user with the current user and an edit flag; Serializable.
 */
package com.valvatro.intelligentplatform.storeTransfer.bean

import java.io.Serializable

data class TransferOrderAuth(
    val authUserName: String,
    val authUserNo: String,
    val canEdit: Boolean,
    val currentUserName: String,
    val currentUserNo: String
): Serializable
