/*
 * Carries a nullable token string and four nullable Long timestamp values.
 */
package com.valvatro.intelligentplatform.mainpage.bean

import java.io.Serializable

/**
 * Every field defaults to null, and the class is Serializable.
 */
data class GetWdzTokenResp(
    var token: String? = null,
    var tokenExpirationTimestamp: Long? = null,
    var refreshExpirationTimestamp: Long? = null,
    var tokenExpirationSurplusTimestamp: Long? = null,
    var refreshExpirationSurplusTimestamp: Long? = null,
) : Serializable
