/*
 * Declares Retrofit suspend POSTs for login, the shelf display to-do list and picture recognition;
 * the first two send a caller-built request body, and login also sends caller-supplied headers.
 */
package com.valvatro.intelligentplatform.base.http

import com.valvatro.intelligentplatform.bean.BaseListResponse
import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DistinguishPicRes
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean
import com.valvatro.intelligentplatform.login.bean.UserBean

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

interface MockApiKt {

    /**
     * Each header map value is sent as its string form, so callers may pass non-string values.
     */
    @POST("login")
    suspend fun login(
        @Body body: RequestBody,
        @HeaderMap headermap: Map<String, Any>
    ): BaseListResponse<UserBean>

    @POST("shelfDisplay/toDoList")
    suspend fun getShelfDisplayTodoList(
        @Body body: RequestBody
    ): BaseListResponse<ShelfDisplayBean>

    /**
     * Relative path below a mock segment; both arguments go into the query string and no body is
     * sent.
     */
    @POST("mock/f628c2d1a8a3e0d5bd71119094324db8/shelfDisplay/uploadPic")
    suspend fun distinguishPic(
        @Query("distinguish") distinguish: String,
        @Query("shelfCode") shelfCode: String,
    ):
            BaseResponse<DistinguishPicRes>

}
