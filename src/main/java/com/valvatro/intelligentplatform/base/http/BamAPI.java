package com.valvatro.intelligentplatform.base.http;

import com.valvatro.intelligentplatform.bean.BamVaildBean;
import com.valvatro.intelligentplatform.bean.BaseBamResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * bam接口
 */
public interface BamAPI {

    /**
     *  校验Token
     */
    @GET("restful/isIDPTokenValid")
    Call<BaseBamResponse<BamVaildBean>> checkSsoToken(@Query("appId") String appId,
                                                      @Query("tokenId") String tokenId,
                                                      @Query("remoteIp") String remoteIp);

}
