/*
 * Carries one mutable, non-null String for the head URL, with a default value.
 */
package com.valvatro.intelligentplatform.mainpage.bean

data class UpdateUser(
    var appHeadUrl: String = "",
)
