/*
 * Declares a separate Retrofit interface for mock endpoints. distinguishPic posts to a path under
 * a mock/ prefix with a fixed segment and sends only query parameters, with no file part. login
 * and getShelfDisplayTodoList use paths without a leading slash, so they resolve against the base
 * URL's own path. login adds per-call headers through @HeaderMap, and both list results come
 * wrapped in BaseListResponse instead of BaseResponse.
 */
package com.valvatro.intelligentplatform.base.http;

import com.valvatro.intelligentplatform.bean.BaseListResponse;
import com.valvatro.intelligentplatform.bean.BaseResponse;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DistinguishPicRes;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.login.bean.UserBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MockApi {

    /**
     * 投放申请
     */
    @POST("mock/f628c2d1a8a3e0d5bd71119094324db8/shelfDisplay/uploadPic")
    Call<BaseResponse<DistinguishPicRes>> distinguishPic(@Query("distinguish") String distinguish, @Query("shelfCode") String shelfCode);

    /**
     * 登录
     */
    @POST("login")
    Call<BaseListResponse<UserBean>> login(@Body RequestBody body, @HeaderMap Map<String, Object> headers);

    /**
     * 获取待办列表
     */
    @POST("shelfDisplay/toDoList")
    Call<BaseListResponse<ShelfDisplayBean>> getShelfDisplayTodoList(@Body RequestBody body);

}
