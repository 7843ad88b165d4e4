/*
 * Declares a Retrofit suspend GET that checks an IDP token for an app id and remote IP, returning
 * the validity result in a BAM response wrapper.
 */
package com.valvatro.intelligentplatform.base.http

import com.valvatro.intelligentplatform.bean.BamVaildBean
import com.valvatro.intelligentplatform.bean.BaseBamResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface BamAPIKt {

    @GET("restful/isIDPTokenValid")
    suspend fun checkSsoToken(
        @Query("appId") appId: String,
        @Query("tokenId") tokenId: String,
        @Query("remoteIp") remoteIp: String
    ): BaseBamResponse<BamVaildBean>
}
