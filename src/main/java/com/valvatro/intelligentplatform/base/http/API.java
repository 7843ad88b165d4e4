/*
 * Declares the Retrofit service for the main backend, where each method maps one GET or POST path
 * to a Call that sends nothing until it is executed or enqueued. Callers pass request data in four
 * ways: as a prebuilt okhttp RequestBody through @Body, as query parameters through @Query, as
 * path segments through @Path, or as form fields through @FormUrlEncoded with @Field. Most results
 * come wrapped in BaseResponse, some come as a bean type or BaseBean directly, and downloads come
 * as a raw ResponseBody. A path with a leading slash resolves against the host root of the base
 * URL, while the few without one (shelfDisplay/getListByStoreCode, goodsQuery/getStoreListByParam,
 * track/postEvent) resolve relative to the base URL's own path. downloadOrganizeExcel takes a full
 * URL at call time through @Url, and offlineFUllDataDownload has no @Streaming, so Retrofit reads
 * its whole body into memory before returning.
 */
package com.valvatro.intelligentplatform.base.http;

import com.valvatro.intelligentplatform.bean.BaseResponse;
import com.valvatro.intelligentplatform.bean.response.DisplayAdjustRule;
import com.valvatro.intelligentplatform.bean.response.GetShelfDisplayCategoryListRes;
import com.valvatro.intelligentplatform.bean.response.ShelfDisplayInfoRes;
import com.valvatro.intelligentplatform.channalGuide.bean.GuideListBean;
import com.valvatro.intelligentplatform.channalGuide.bean.SpeechArtBean;
import com.valvatro.intelligentplatform.infocollect.bean.TaskListResponse;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.BigCategoryBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ConversionFactorRespBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayAreaBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySaleInfoDTO;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySuggestionBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySuggestionDetailBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfIPBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StoreListBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.SearchApprovalBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean;
import com.valvatro.intelligentplatform.invAdjDoc.bean.AddAdjustOrderBean;
import com.valvatro.intelligentplatform.invAdjDoc.bean.CategoryBean;
import com.valvatro.intelligentplatform.invAdjDoc.bean.CreateTemplateBean;
import com.valvatro.intelligentplatform.invAdjDoc.bean.InventDetailBean;
import com.valvatro.intelligentplatform.invAdjDoc.bean.InventGetAPPListBean;
import com.valvatro.intelligentplatform.invAdjDoc.bean.InventoryTypeBean;
import com.valvatro.intelligentplatform.invAdjDoc.bean.OrganizeGetInvent;
import com.valvatro.intelligentplatform.invAdjDoc.bean.OrganizeScanBarBean;
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeBean;
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeDetailBean;
import com.valvatro.intelligentplatform.login.bean.UserBean;
import com.valvatro.intelligentplatform.login.bean.UserModularBean;
import com.valvatro.intelligentplatform.mainpage.bean.FuncNewMsgBean;
import com.valvatro.intelligentplatform.mainpage.bean.GetWdzTokenResp;
import com.valvatro.intelligentplatform.mainpage.bean.InfoCollectMsgBean;
import com.valvatro.intelligentplatform.mainpage.bean.PushInfomationBean;
import com.valvatro.intelligentplatform.monitor.TrackEventResp;
import com.valvatro.intelligentplatform.qrcode.bean.GoodInfoBean;
import com.valvatro.intelligentplatform.report.bean.ReportBean;
import com.valvatro.intelligentplatform.setting.bean.VersionInfo;
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferOrderGoodsBean;
import com.valvatro.intelligentplatform.storeTransfer.bean.UnReadMessageBean;
import com.valvatro.intelligentplatform.storeloss.bean.GoodsInfoBean;
import com.valvatro.intelligentplatform.storeloss.bean.PageBean;
import com.valvatro.intelligentplatform.subclass.bean.FeedBackPageResp;
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean;
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackListBean;
import com.valvatro.minisolibrary.base.BaseBean;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 统一接口
 */
public interface API {

    /**
     * 登录
     */
    @POST("/authority/login")
    Call<BaseResponse<UserBean>> login(@Body RequestBody body);

    /**
     * 退出登录
     */
    @POST("/authority/logout")
    Call<BaseResponse> logout(@Query("appPlatform") int appPlatform);

    /**
     * 获取门店列表
     */
    @GET("/goodsQuery/getStoreList")
    Call<BaseResponse<List<StoreInfoBean>>> getStoreList();

    /**
     * 获取具有投放申请的 省份 -> 城市列表
     */
    @GET("/goodsQuery/shelfStoreList")
    Call<BaseResponse<StoreListBean>> getNotCloseStoreList(@Query("type") String type);

    /**
     * 获取待办列表
     */
    @POST("/shelfDisplay/toDoList")
    Call<ShelfDisplayInfoRes> getShelfDisplayTodoList(@Body RequestBody body);


    /**
     * 陈列建议书
     */
    @POST("/displayProposal/proposalPage")
    Call<DisplaySuggestionBean> getDisplayProposalProposalPage(@Body RequestBody body);

    /**
     * 陈列建议书详情
     */
    @POST("/displayProposal/proposalMeterDetail")
    Call<DisplaySuggestionDetailBean> getDisplayProposalProposalMeterDetail(@Body RequestBody body);

    /**
     * 更新陈列建议书状态
     */
    @POST("/displayProposal/updateProposalMeterStatus")
    Call<BaseBean> updateProposalMeterStatus(@Body RequestBody body);


    /**
     * 根据门店码查询审批流程
     * 顾客购物球和终端仓库不返回
     */
    @GET("shelfDisplay/getListByStoreCode")
    Call<BaseResponse<List<SearchApprovalBean>>> queryApprovalByStoreCode(@Query("storeCode") String storeCode);

    /**
     * 根据省份或者城市查询门店
     * type 传省
     * cityName 传市
     */
    @POST("goodsQuery/getStoreListByParam")
    Call<BaseResponse<List<SearchApprovalBean>>> queryStoreBySearch(@Body RequestBody body);

    /**
     * 根据省份或者城市查询门店(子分类反馈)
     */
    @POST("goodsQuery/getStoreListByParam")
    Call<BaseResponse<List<SubclassFeedbackListBean.DataBean>>> getSubclassStoreBySearch(@Body RequestBody body);
    /**
     * 审批详情
     */
    @GET("/shelfDisplay/detail")
    Call<BaseResponse<ShelfApprovalDetailBean>> getShelfDisplayDetail(@Query("shelfDisplayId") String shelfDisplayId);

    /**
     * 通过校准详情
     */
    @GET("/calibration/detail")
    Call<BaseResponse<ShelfApprovalDetailBean>> getCalibrationDetail();
   /**
     * 通过审批
     */
    @POST("/approval/pass")
    Call<BaseResponse> passApproval(@Body RequestBody body);

    /**
     * 打回审批
     */
    @POST("/approval/unPass")
    Call<BaseResponse> noPassApproval(@Body RequestBody body);

    /**
     * 查询审批是否已完成
     */
    @GET("/shelfDisplay/hasFinished")
    Call<BaseResponse<Boolean>> checkApprovalHasFinished();

    /**
     * Sends the caller-built RequestBody to /appMsgPush/updateAddAppPush exactly as given.
     * Retrofit does not re-serialize an okhttp RequestBody, so the caller sets both the media type
     * and the content. The return type is the raw BaseResponse with no type argument, so no data
     * type is bound to the response. Callers can rely only on the fields that BaseResponse itself
     * declares, such as a status, and not on a typed payload.
     */
    @POST("/appMsgPush/updateAddAppPush")
    Call<BaseResponse> sentPushToken(@Body RequestBody body);

    /**
     * 获取推送消息未读数量
     */
    @GET("/appMsgPush/getUnreadCount")
    Call<BaseResponse<PushInfomationBean>> getPushInfo(@Query("appPlatform") int appPlatform, @Query("lastOpenTime") Long lastOpenTime);

    /**
     * 推送消息未读数量清零
     */
    @POST("/appMsgPush/zeroCount")
    Call<BaseResponse<BaseBean>> resetPushInfo(@Query("number") int number);

    /**
     * Takes no arguments, so every call hits the same fixed URL. The result is a single
     * DisplayAdjustRule inside BaseResponse rather than a list, so callers read one rule object
     * from the response data.
     */
    @GET("/displayAdjustRule/getRule")
    Call<BaseResponse<DisplayAdjustRule>> getDisplayAdjustRule();

    /**
     * 上报体验周期时长
     */
    @POST("track/postEvent")
    Call<BaseResponse<TrackEventResp>> postEvent(@Body RequestBody body);

    /**
     * 查询用户模块
     */
    @GET("/guide/findUserModular")
    Call<BaseResponse<UserModularBean>> getUserModular();


    /**
     * 营销员详情学习接口
     */
    @POST("/guide/guideList")
    Call<GuideListBean> guideList(@Body RequestBody body);

    /**
     * 获取金句类型列表
     */
    @POST("/guide/speechArtInfo")
    Call<SpeechArtBean> speechArtInfo(@Body RequestBody body);

    /**
     * 设置用户浏览时间
     */
    @POST("/guide/browseInfo/{id}")
    Call<BaseBean> guideBrowseInfo(@Path("id") Integer id);

    /**
     * 查询是否有新快报
     */
    @POST("/guide/findReadBy")
    Call<BaseResponse<FuncNewMsgBean>> findReadBy(@Body RequestBody body);

    /**
     * 晨周例会资料上传
     */
    @POST("/guide/battleLogList")
    Call<BaseResponse<ReportBean>> report(@Body RequestBody body);

    /**
     * 调拨单扫码
     */
    @POST("/allocation/scanGoodInfo")
    Call<BaseResponse<PageBean<TransferOrderGoodsBean>>> transferOrderScan(@Body RequestBody body);


    /**
     * 创建投放申请单
     */
    @POST("/shelfDisplay/create")
    Call<BaseResponse<String>> createShelfDisplay(@Body RequestBody body);

    /**
     * 投放申请单编辑
     */
    @POST("/shelfDisplay/update")
    Call<BaseResponse<String>> updateShelfDisplay(@Body RequestBody body);

    /**
     * 扫码货架编码
     */
    @POST("/goodsQuery/getDisplayCodeByShelfCodeAndBarCode")
    Call<BaseResponse<Object>> getDisplayData(@Body RequestBody body);

    /**
     * 查询商品信息
     */
    @POST("/goodsQuery/getGoodsInfo")
    Call<BaseResponse<GoodInfoBean>> getGoodsInfo(@Body RequestBody body);

    /**
     * 投放申请草稿删除
     */
    @GET("/shelfDisplay/deleteShelfInfo")
    Call<BaseResponse> deleteShelfInfo(@Query("shelfDisplayId") String shelfDisplayId);

    /**
     * 陈列区域列表
     */
    @GET("/shelfDisplay/displayList")
    Call<BaseResponse<List<DisplayAreaBean>>> getDisplayList(@Query("shelfCode") String shelfCode, @Query("storeCode") String storeCode, @Query("displayAreaVersion") String displayAreaVersion);

    /**
     * 货架列表
     */
    @GET("/shelfDisplay/shelfList")
    Call<BaseResponse<List<ShelfInfoBean>>> getShelfList();

    /**
     * IP列表
     */
    @GET("/shelfDisplay/ipList")
    Call<BaseResponse<List<ShelfIPBean>>> getShelfIpList();

    /**
     * 获取导出Excel地址
     */
    @POST("/shelfDisplay/downloadExcel")
    Call<BaseResponse<String>> getDownExcelULR(@Query("shelfDisplayId") String shelfDisplayId);

    /**
     * 根据 storeCode 查询陈列尺寸比例
     */
    @GET("/shelfDisplay/conversionFactor")
    Call<BaseResponse<ConversionFactorRespBean>> conversionFacto(@Query("storeCode") String storeCode);

    /**
     * 获取版本信息
     */
    @GET("/version/get/{source}")
    Call<BaseResponse<VersionInfo>> getVersionInfo(@Path("source") String source);

    /**
     * 更新版本信息
     */
    @POST("/version/update")
    Call<BaseResponse> updateVersionInfo(@Body RequestBody body);

    /**
     * 投放列表(全部)
     */
    @POST("/shelfDisplay/allList")
    Call<ShelfDisplayInfoRes> getShelfDisplayList(@Body RequestBody body);

    /**
     * 投放列表筛选项
     */
    @GET("/shelfDisplay/selectList")
    Call<BaseResponse<GetShelfDisplayCategoryListRes>> getShelfDisplayList();



    /**
     * 根据门店编码查询门店销售媒体信息
     */
    @GET("/shelfDisplay/getDisplaySaleInfo")
    Call<BaseResponse<List<DisplaySaleInfoDTO>>> getDisplaySaleInfo(@Query("storeCode") String storeCode);

    /**
     * 新投放申请详情
     */
    @GET("/shelfDisplay/newShelfDisplay")
    Call<BaseResponse<ShelfApprovalDetailBean>> getNewShelfDisplayDetail(@Query("type") int type, @Query("shelfDisplayId") String shelfDisplayId);


    /**
     * 子分类反馈列表
     */
    @POST("/scFeedback/feedbackList")
    Call<FeedBackPageResp> getFeedbackList(@Body RequestBody body);

    /**
     * 数据采集列表
     */
    @GET("/storeData/list")
    Call<BaseResponse<TaskListResponse>> getInfoCollectList(@Query("type") int type,
                                                            @Query("name") String name,
                                                            @Query("pageNo") int pageNo,
                                                            @Query("pageSize") int pageSize);


    /**
     * 获取是否有新的任务信息管情况
     */
    @GET("/storeData/redDot")
    Call<BaseResponse<InfoCollectMsgBean>> getInfoCollectMsg();

    /**
     * 保存and更新平面或立面详情
     */
    @POST("/storeData/save")
    Call<BaseResponse<FuncNewMsgBean>> saveInfoCollect(@Body RequestBody body);

    /**
     * 组织详情
     */
    @GET("/invent/detail")
    Call<InventDetailBean> inventDetail(@Query("inventAdjustId") String inventAdjustId);

    /**
     * 盘点
     */
    @GET("/invent/getInvent")
    Call<OrganizeGetInvent> inventGetInvent(@Query("inventAdjustId") String inventAdjustId);

    /**
     * 删除
     */
    @FormUrlEncoded
    @POST("/invent/delete")
    Call<BaseBean> inventDelete(@Field("inventAdjustId") String inventAdjustId);

    @POST("/invent/deleteProduct")
    Call<BaseBean> inventDeleteProduct(@Body RequestBody body);

    /**
     * 组货审批单详情--APP
     */
    @POST("/invent/getAPPList")
    Call<InventGetAPPListBean> inventGetAPPList(@Body RequestBody body);

    /**
     * 保存盘点
     */
    @POST("/invent/save")
    Call<BaseBean> inventSave(@Body RequestBody body);


    /**
     * 添加组货模板
     */
    @POST("/organize/add")
    Call<CreateTemplateBean> organizeAdd(@Body RequestBody body);

    /**
     * Unlike most of the neighbouring /organize calls, which return CreateTemplateBean, BaseBean
     * or similar types directly, this one wraps a List of InventoryTypeBean in BaseResponse.
     * Callers therefore unwrap the response data to get the list. An empty list and a missing data
     * field are separate outcomes that the caller has to tell apart.
     */
    @GET("/organize/getAllInventoryType")
    Call<BaseResponse<List<InventoryTypeBean>>> getAllInventoryType();

    /**
     * 添加SKU到分类
     */
    @POST("/organize/addSkuByCtg")
    Call<BaseBean> organizeAddSkuByCtg(@Body RequestBody body);

    /**
     * 创建调赋单
     */
    @POST("/organize/addAdjustOrder")
    Call<AddAdjustOrderBean> organizeAddAdjustOrder(@Body RequestBody body);

    /**
     * 查询APP类目
     */
    @POST("/organize/categoryList")
    Call<CategoryBean> organizeCategoryList();

    /**
     * 删除
     */
    @FormUrlEncoded
    @POST("/organize/delete")
    Call<BaseBean> organizeDelete(@Field("organizeOrderId") String organizeOrderId);

    /**
     * Follows the same pattern as inventDeleteProduct but under /organize. The items to remove
     * travel in a caller-built RequestBody and the reply is parsed directly as BaseBean. By
     * contrast, organizeDelete removes a whole record by sending one organizeOrderId as a form
     * field.
     */
    @POST("/organize/deleteProduct")
    Call<BaseBean> organizeDeleteProduct(@Body RequestBody body);

    /**
     * Removes several records in one request: the caller encodes the identifiers into the
     * RequestBody, whereas organizeDelete sends a single id as a form field. The reply is a raw
     * BaseResponse, so only its untyped status fields are readable, with no typed data.
     */
    @POST("/organize/delIds")
    Call<BaseResponse> batchDeleteTemplate(@Body RequestBody requestBody);

    /**
     * 组货详情
     */
    @GET("/organize/detail")
    Call<TemplateTypeDetailBean> organizeDetail(@Query("organizeOrderId") String organizeOrderId);

    /**
     * 组织下载模板
     */
    @POST("/organize/downloadOrganizeExcel")
    Call<AddAdjustOrderBean> organizeDownloadOrganizeExcel(@Body RequestBody body);

    /**
     * 组货盘点
     */
    @GET("/organize/getInvent")
    Call<OrganizeGetInvent> organizeGetInvent(@Query("organizedId") String organizedId);

    /**
     * 组货模板列表
     */
    @POST("/organize/getList")
    Call<TemplateTypeBean> organizeGetList(@Body RequestBody body);

    /**
     * 离线数据再次上传
     */
    @POST("/organize/offlineSaveOrganizeList")
    Call<BaseBean> organizeOfflineSaveOrganizeList(@Body RequestBody body);

    /**
     * 审批组货--保存
     */
    @POST("/organize/save")
    Call<BaseBean> organizeSave(@Body RequestBody body);

    /**
     * 组货申请单扫码
     */
    @GET("/organize/scanBar")
    Call<OrganizeScanBarBean> organizeScanBar(@Query("barCode") String barCode, @Query("organizedId") String organizedId);

    /**
     * 离线数据下载
     */
    @POST("/offline/fUllDataDownload")
    Call<ResponseBody> offlineFUllDataDownload();

    /**
     * 下载组货申请模板
     */
    @GET
    Call<ResponseBody> downloadOrganizeExcel(@Url String fileUrl);

    /**
     * 撤回审批流程
     */
    @GET("/approval/recallShelf")
    Call<BaseResponse> revokeApprovalProcess(@Query("shelfDisplayId") String shelfDisplayId);


    /**
     * 查询子分类反馈列表
     */
    @POST("/scFeedback/getList")
    Call<BaseResponse<SubclassFeedbackListBean>> getSubclassList(@Body RequestBody body);

    /**
     * 新增保存/提交(子分类反馈)
     */
    @POST("/scFeedback/saveAndUpdate")
    Call<BaseResponse> saveOrCommitSubclass(@Body RequestBody body);

    /**
     * 查询子分类反馈详情(子分类反馈)
     */
    @GET("/scFeedback/editDetail")
    Call<BaseResponse<SubclassFeedbackDetailListBean>> getSubclassDetailList(@Query("scFeedbackId") String scFeedbackId);

    /**
     * 获取全部大类
     */
    @GET("/scFeedback/getAllCategory")
    Call<BaseResponse<List<BigCategoryBean>>> getAllCategory();

    /**
     * 根据陈列SKU导出渠道明细
     */
    @POST("/shelfDisplay/downloadCategoryDateExcel")
    Call<BaseResponse<String>> downloadCategoryDataExcel(@Body RequestBody body);

    /**
     * 复制投放申请单
     */
    @GET("/shelfDisplay/copy")
    Call<BaseResponse<String>> shelfDisplayCrop(@Query("shelfDisplayId") String shelfDisplayId);

    /**
     * 获取调拨管理页未读消息
     */
    @POST("/allocation/unreadMsg")
    Call<BaseResponse<UnReadMessageBean>> getTransferOrderUnreadMsg();

    /**
     * A GET with no parameters; the token comes back as a GetWdzTokenResp inside BaseResponse's
     * data. Nothing here caches the result, so each call of this method makes a new request.
     */
    @GET("/wdzToken/getToken")
    Call<BaseResponse<GetWdzTokenResp>> getWdzToken();


    /***
     * 报损商品查询
     */
    @POST("/storeReportedLossInfo/queryGoods")
    Call<BaseResponse<PageBean<GoodsInfoBean>>> queryGoods(@Body RequestBody body);
    /**
     * 货架报损扫码
     */
    @POST("/storeReportedLossInfo/scanGoodInfo")
    Call<BaseResponse<PageBean<GoodsInfoBean>>> scanGoodInfo(@Body RequestBody body);


}
