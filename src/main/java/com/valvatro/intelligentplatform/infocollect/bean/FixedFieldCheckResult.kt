/*
 * Holds a fixed-field check reply; a result of "0" counts as success.
 */
package com.valvatro.intelligentplatform.infocollect.bean

data class FixedFieldCheckResult (
    val result : String,
    val storeName : String?,
    var showMsg : String? ) {

    val isSuccess: Boolean get() = result == "0"
}
