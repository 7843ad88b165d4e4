/*
 * Declares Retrofit calls for file traffic: multipart uploads to /shelfDisplay/uploadPic and a
 * download from a URL given at call time. @Streaming stops Retrofit from buffering the download,
 * so the caller reads the ResponseBody incrementally and must close it.
 */
package com.valvatro.intelligentplatform.base.http;

import com.valvatro.intelligentplatform.bean.BaseResponse;
import com.valvatro.intelligentplatform.bean.response.SetShelfInfoUpdatePicRes;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DistinguishPicRes;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * ud接口
 */
public interface UDAPI {

    /**
     * 货架识别
     */
    @Multipart
    @POST("/shelfDisplay/uploadPic")
    Call<BaseResponse<DistinguishPicRes>> distinguishPic(@Query("distinguish") String distinguish, @Query("shelfCode") String shelfCode,
                                                         @Part MultipartBody.Part file);

    @Multipart
    @POST("/shelfDisplay/uploadPic")
    Call<BaseResponse<SetShelfInfoUpdatePicRes>> uploadPic(@Part MultipartBody.Part file);

    /**
     * 下载文件
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
