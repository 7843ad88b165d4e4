/*
 * Declares two Retrofit suspend GETs that fetch the latest app version info and differ only in
 * path prefix; both send device type, app type and a nonce as query parameters.
 */
package com.valvatro.intelligentplatform.base.http

import com.valvatro.intelligentplatform.bean.response.DistributeApiUpdateInfo

import retrofit2.http.GET
import retrofit2.http.Query

interface DistributeApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL.
     */
    @GET("/distribute/version/getLatest")
    suspend fun getDistributeUpdateInfo(
        @Query("deviceType") deviceType: Int,
        @Query("appType") appType: Int,
        @Query("nonce") nonce: String
    ): DistributeApiUpdateInfo

    @GET("/intelligent-app-h5/distribute/version/getLatest")
    suspend fun getDistributeUpdateInfoPord(
        @Query("deviceType") deviceType: Int,
        @Query("appType") appType: Int,
        @Query("nonce") nonce: String
    ): DistributeApiUpdateInfo

}
