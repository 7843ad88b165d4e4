/*
 * Declares the Retrofit service for the app's backend, one suspend method per endpoint. The verb
 * annotation sets the HTTP method and path. Each parameter annotation decides where an argument
 * goes: @Body, @Query, @Path, @Part, @Field or @Url. Request bodies arrive as ready-made
 * RequestBody or MultipartBody.Part objects, so callers choose the content type and serialization
 * themselves. Most replies are decoded into a BaseResponse<T> wrapper, some into bare bean types
 * or BaseBean, and a few stay as raw ResponseBody for file downloads. The methods are suspend
 * functions, so they run only inside a coroutine, and calls that return a decoded type throw
 * HttpException on a non-2xx status.
 */
package com.valvatro.intelligentplatform.base.http

import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.bean.response.DisplayAdjustRule
import com.valvatro.intelligentplatform.bean.response.GetShelfDisplayCategoryListRes
import com.valvatro.intelligentplatform.bean.response.SetShelfInfoUpdatePicRes
import com.valvatro.intelligentplatform.bean.response.ShelfDisplayInfoRes
import com.valvatro.intelligentplatform.channalGuide.bean.GuideListBean
import com.valvatro.intelligentplatform.channalGuide.bean.SpeechArtBean
import com.valvatro.intelligentplatform.infocollect.bean.FixedFieldCheckResult
import com.valvatro.intelligentplatform.infocollect.bean.InfoCollectDetail
import com.valvatro.intelligentplatform.infocollect.bean.TaskListResponse
import com.valvatro.intelligentplatform.infocollect.bean.TaskObjectBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.BigCategoryBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ConversionFactorRespBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySuggestionBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySuggestionDetailBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfIPBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StoreListBean
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.SearchApprovalBean
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.AddAdjustOrderBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.CategoryBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.CreateTemplateBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.InventDetailBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.InventGetAPPListBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.OrganizeGetInvent
import com.valvatro.intelligentplatform.invAdjDoc.bean.OrganizeScanBarBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateCreateDefaultNameBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeDetailBean
import com.valvatro.intelligentplatform.login.bean.UserBean
import com.valvatro.intelligentplatform.login.bean.UserModularBean
import com.valvatro.intelligentplatform.mainpage.bean.BCarefulSync
import com.valvatro.intelligentplatform.mainpage.bean.BFunAreaConfig
import com.valvatro.intelligentplatform.mainpage.bean.BHome
import com.valvatro.intelligentplatform.mainpage.bean.BHomeRanking
import com.valvatro.intelligentplatform.mainpage.bean.BHomeRealTimeBriefing
import com.valvatro.intelligentplatform.mainpage.bean.BSelectedData
import com.valvatro.intelligentplatform.mainpage.bean.FuncNewMsgBean
import com.valvatro.intelligentplatform.mainpage.bean.InfoCollectMsgBean
import com.valvatro.intelligentplatform.mainpage.bean.PushInfomationBean
import com.valvatro.intelligentplatform.qrcode.bean.GoodInfoBean
import com.valvatro.intelligentplatform.report.bean.ReportBean
import com.valvatro.intelligentplatform.selfbilling.bean.SelfBillingBean
import com.valvatro.intelligentplatform.selfbilling.bean.SelfBillingDetailBean
import com.valvatro.intelligentplatform.setting.bean.VersionInfo
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferOrderBean
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferOrderGoodsBean
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferReasonBean
import com.valvatro.intelligentplatform.storeloss.bean.GoodsInfoBean
import com.valvatro.intelligentplatform.storeloss.bean.PageBean
import com.valvatro.intelligentplatform.storeloss.bean.RefreshGoodsStockBean
import com.valvatro.intelligentplatform.storeloss.bean.RefreshLossNumBean
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReasonRes
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportBean
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportPlatform
import com.valvatro.intelligentplatform.subclass.bean.FeedBackPageResp
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackListBean
import com.valvatro.minisolibrary.base.BaseBean

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

//定义访问接口
interface APIkt {

//----------------陈列Start-----------------------
    /**
     * 最新的陈列列表
     */
    @POST("/shelfDisplay/allList")
    suspend fun getShelfDisplayList(@Body requestBody: RequestBody): ShelfDisplayInfoRes

    // 陈列筛选列表
    @GET("/shelfDisplay/selectList")
    suspend fun getShelfDisplayList(): BaseResponse<GetShelfDisplayCategoryListRes>

    /**
     * Posts the caller's body unchanged and decodes the reply straight into ShelfDisplayInfoRes,
     * with no BaseResponse wrapper. That is the same type the full list call above returns, so one
     * display model can serve both lists.
     */
    @POST("/shelfDisplay/toDoList")
    suspend fun getShelfDisplayTodoList(@Body requestBody: RequestBody): ShelfDisplayInfoRes

    /**
     * Retrofit writes the RequestBody as it is, so the JSON content and media type come entirely
     * from whoever builds it. The reply payload is decoded as a plain String.
     */
    @POST("/shelfDisplay/create")
    suspend fun createShelfDisplay(@Body createBody: RequestBody): BaseResponse<String>

    /**
     * Same calling shape as createShelfDisplay: a caller-built body in, a String payload out. Only
     * the path tells the two operations apart.
     */
    @POST("/shelfDisplay/update")
    suspend fun updateShelfDisplay(@Body updateBody: RequestBody): BaseResponse<String>

    // 删除陈列
    @GET("/shelfDisplay/deleteShelfInfo")
    suspend fun deleteShelfInfo(@Query("shelfDisplayId") shelfDisplayId: String): BaseResponse<*>

    // 复制陈列
    @GET("/shelfDisplay/copy")
    suspend fun shelfDisplayCrop(@Query("shelfDisplayId") shelfDisplayId: String): BaseResponse<String>

    // 上传陈列图片
    @Multipart
    @POST("/shelfDisplay/uploadPic")
    suspend fun uploadPic(@Part file: MultipartBody.Part): BaseResponse<SetShelfInfoUpdatePicRes>

    /**
     * 当前上架IP
     */
    @GET("/shelfDisplay/ipList")
    suspend fun getShelfIpList(): BaseResponse<List<ShelfIPBean>>


    /**
     * A GET with no arguments. The reply is a BaseResponse whose payload is a list of
     * ShelfInfoBean.
     */
    @GET("/shelfDisplay/shelfList")
    suspend fun getShelfList(): BaseResponse<List<ShelfInfoBean>>


    /**
     * storeCode becomes a query parameter, and Retrofit URL-encodes it. For example, a store code
     * of A 1 is sent as /shelfDisplay/conversionFactor?storeCode=A%201. The parameter is a
     * non-null String, so a null cannot be passed here.
     */
    @GET("/shelfDisplay/conversionFactor")
    suspend fun conversionFacto(@Query("storeCode") storeCode: String): BaseResponse<ConversionFactorRespBean>

    // 陈列大类接口
    @GET("/shelfDisplay/displayList")
    suspend fun getDisplayList(
        @Query("shelfCode") shelfCode: String
    ): BaseResponse<List<BigCategoryBean>>

    // toC反馈大类接口
    @GET("/scFeedback/getAllCategory")
    suspend fun getAllCategory(): BaseResponse<List<BigCategoryBean>>

    //下载excel
    @POST("/shelfDisplay/downloadExcel")
    suspend fun getDownExcelULR(@Query("shelfDisplayId") shelfDisplayId: String): BaseResponse<String>

    // 下载品类数据excel
    @POST("/shelfDisplay/downloadCategoryDateExcel")
    suspend fun downloadCategoryDataExcel(@Body body: RequestBody): BaseResponse<String>

    //-----------------陈列End----------------------

    //----------------我的Start-----------------------
    //获取用户模块
    @GET("/guide/findUserModular")
    suspend fun getUserModular(): BaseResponse<UserModularBean>

    /**
     * The feedback id goes in the query string as scFeedbackId. The detail comes back inside
     * BaseResponse as SubclassFeedbackDetailListBean.
     */
    @GET("/scFeedback/editDetail")
    suspend fun getSubclassDetailList(@Query("scFeedbackId") scFeedbackId: String): BaseResponse<SubclassFeedbackDetailListBean>

    /**
     * Takes no id at all, yet decodes into the same ShelfApprovalDetailBean as the two
     * shelf-display detail calls below, so one detail model covers all three replies.
     */
    @GET("/calibration/detail")
    suspend fun getCalibrationDetail(): BaseResponse<ShelfApprovalDetailBean>

    /**
     * Fetches a detail by shelfDisplayId. Compared with getNewShelfDisplayDetail below, it sends
     * no type flag.
     */
    @GET("/shelfDisplay/detail")
    suspend fun getShelfDisplayDetail(@Query("shelfDisplayId") shelfDisplayId: String): BaseResponse<ShelfApprovalDetailBean>


    /**
     * Retrofit appends query parameters in the order they are declared. With type 2 and id 77 the
     * request is /shelfDisplay/newShelfDisplay?type=2&shelfDisplayId=77. type is a primitive Int,
     * so it is always sent.
     */
    @GET("/shelfDisplay/newShelfDisplay")
    suspend fun getNewShelfDisplayDetail(
        @Query("type") type: Int,  //1: 发起人，2：查看人
        @Query("shelfDisplayId") shelfDisplayId: String
    ): BaseResponse<ShelfApprovalDetailBean>


    // ----------------我的End-----------------------


    //-----------------首页Start-------------------------
    //修改用户资料
    @PUT("/employee/updateEmployee")
    suspend fun updateEmployee(@Body writeOffBean: RequestBody): BaseResponse<Any>

    /**
     * BaseResponse<*> is a star projection, so callers can read the payload only as Any?. Nothing
     * about its shape is fixed on the client side.
     */
    @POST("/version/update")
    suspend fun updateVersionInfo(@Body updateBody: RequestBody): BaseResponse<*>

    //获取首页数据
    @GET("/appRevision/getCommission")
    suspend fun getCommission(): BaseResponse<BHome>

    //选择日期查询
    @GET("/appRevision/getSelectedData")
    suspend fun getSelectedData(
        @Query("dsStart") dsStart: String?,
        @Query("dsEnd") dsEnd: String?
    ): BaseResponse<BSelectedData>

    //选择日期查询 - 中推监控
    @GET("/appRevision/getZtSelectedData")
    suspend fun getZtSelectedData(
        @Query("dsStart") dsStart: String?,
        @Query("dsEnd") dsEnd: String?
    ): BaseResponse<ArrayList<BSelectedData>>

    //选择日期查询 - 易afe监控
    @GET("/appRevision/getYjSelectedData")
    suspend fun getYjSelectedData(
        @Query("dsStart") dsStart: String?,
        @Query("dsEnd") dsEnd: String?
    ): BaseResponse<ArrayList<BSelectedData>>

    //中推排行榜
    @GET("/appRevision/getZtMonthAll")
    suspend fun getZtMonthAll(): BaseResponse<ArrayList<BHomeRanking>>

    //中推排行榜
    @GET("/appRevision/getZtWeekAll")
    suspend fun getZtWeekAll(): BaseResponse<ArrayList<BHomeRanking>>

    //易afe排行榜
    @GET("/appRevision/getYjWeekAll")
    suspend fun getYjWeekAll(): BaseResponse<ArrayList<BHomeRanking>>

    //易afe排行榜
    @GET("/appRevision/getYjMonthAll")
    suspend fun getYjMonthAll(): BaseResponse<ArrayList<BHomeRanking>>

    //易afe获取实时汇报
    @GET("/appRevision/getYjActimeReport")
    suspend fun getYjActimeReport(): BaseResponse<ArrayList<BHomeRealTimeBriefing>>

    //手机型号、版本号上报
    @POST("/appMsgPush/updateAddAppPush")
    suspend fun sentPushToken(@Body body: RequestBody): BaseResponse<*>

    //获取推送消息未读数量
    @GET("/appMsgPush/getUnreadCount")
    suspend fun getPushInfo(@Query("appPlatform") appPlatform: Int): BaseResponse<PushInfomationBean>

    //清空未读数量
    @POST("/appMsgPush/zeroCount")
    suspend fun resetPushInfo(@Query("number") number: Int): BaseResponse<BaseBean>

    //导购最新消息
    @POST("/guide/findReadBy")
    suspend fun findReadBy(@Body body: RequestBody): BaseResponse<FuncNewMsgBean>

    //易afe数据明细
    @GET("/appRevision/getYjCardRanking")
    suspend fun getYjCardRanking(
        @Query("dsStart") dsStart: String?,
        @Query("dsEnd") dsEnd: String?
    ): BaseResponse<ArrayList<BCarefulSync>>

    //易afe数据明细-单个门店
    @GET("/appRevision/getYjCardRankingSpec")
    suspend fun getYjCardRankingSpec(
        @Query("dsStart") dsStart: String?,
        @Query("dsEnd") dsEnd: String?,
        @Query("targetName") targetName: String?
    ): BaseResponse<ArrayList<BCarefulSync>>

    //易afe数据明细-今日
    @GET("/appRevision/getYjTodayCardRanking")
    suspend fun getYjTodayCardRanking(
    ): BaseResponse<ArrayList<BCarefulSync>>

    //yjCardRankingExportExcel
    @GET("/appRevision/yjCardRankingExportExcel")
    suspend fun yjCardRankingExportExcel(
        @Query("targetName") targetName: String
    ): BaseResponse<String>

    //易afe数据明细-今日单个门店
    @GET("/appRevision/getYjTodayCardRankingSpec")
    suspend fun getYjTodayCardRankingSpec(
        @Query("targetName") targetName: String?
    ): BaseResponse<ArrayList<BCarefulSync>>

    //yjTodayCardRankingExportExcel
    @GET("/appRevision/yjTodayCardRankingExportExcel")
    suspend fun yjTodayCardRankingExportExcel(
        @Query("targetName") targetName: String
    ): BaseResponse<String>

    //功能区配置列表
    @GET("/funAreaConfig/getFunAreaConfigList")
    suspend fun getFunAreaConfigList(): BaseResponse<ArrayList<BFunAreaConfig>>

    //-----------------首页End-------------------------

    //-----------------导购Start-------------------------
    //用户登录
    @POST("/authority/login")
    suspend fun login(@Body body: RequestBody): BaseResponse<UserBean>

    //退出登录
    @POST("/authority/logout")
    suspend fun logout(@Query("appPlatform") appPlatform: Int): BaseResponse<*>

    /**
     * Unlike most calls here, the reply is decoded straight into GuideListBean with no
     * BaseResponse wrapper. Any status fields must therefore come from that bean itself.
     */
    @POST("/guide/guideList")
    suspend fun guideList(@Body body: RequestBody): GuideListBean

    //导购-话术
    @POST("/guide/speechArtInfo")
    suspend fun speechArtInfo(): BaseResponse<SpeechArtBean.DataDTO>

    //导购-话术
    @POST("/guide/browseInfo/{id}")
    suspend fun guideBrowseInfo(@Path("id") id: Int?): BaseBean

    //导购-话术
    @POST("/guide/battleLogList")
    suspend fun report(@Body body: RequestBody): BaseResponse<ReportBean>

    //-----------------导购End-------------------------

    //-----------------选品Start-------------------------
    //扫码查新品
    @POST("/goodsQuery/getGoodsInfo")
    suspend fun getGoodsInfo(@Body body: RequestBody): BaseResponse<GoodInfoBean>

    // 商品陈列查询接口
    @POST("/goodsQuery/getDisplayCodeByShelfCodeAndBarCode")
    suspend fun getDisplayData(@Body param: RequestBody): BaseResponse<Any?>

    //获取门店列表
    @GET("/goodsQuery/getStoreList")
    suspend fun getStoreList(): BaseResponse<List<StoreInfoBean>>

    //根据筛选获取门店列表
    @GET("/goodsQuery/shelfStoreList")
    suspend fun getNotCloseStoreList(@Query("type") type: String): BaseResponse<StoreListBean>

    //字段获取门店列表
    @POST("goodsQuery/getStoreListByParam")
    suspend fun getSubclassStoreBySearch(@Body body: RequestBody): BaseResponse<List<SubclassFeedbackListBean.DataBean>>

    /**
     * Hits the same goodsQuery/getStoreListByParam endpoint as getSubclassStoreBySearch above, but
     * decodes the reply into a mutable list of SearchApprovalBean. Like that method, its path has
     * no leading slash, so Retrofit resolves it against the base URL's path rather than the host
     * root. The two forms only reach the same URL when the base URL has no path segment.
     */
    @POST("goodsQuery/getStoreListByParam")
    suspend fun queryStoreBySearch(@Body param: RequestBody): BaseResponse<MutableList<SearchApprovalBean>>

    //零点对接审批搜索
    @GET("shelfDisplay/getListByStoreCode")
    suspend fun queryApprovalByStoreCode(
        @Query("storeCode") storeCode: String
    ): BaseResponse<MutableList<SearchApprovalBean>>

    //-----------------选品End-------------------------

    //-----------------信息收集Start-------------------------
    // 查询固定项表单是否可以编辑
    @GET("/storeData/checkField")
    suspend fun checkField(
        @Query("fieldName") fieldName: String,
        @Query("value") value: String
    ): BaseResponse<FixedFieldCheckResult>

    // 任务列表接口
    @GET("/storeData/list")
    suspend fun getInfoCollectList(
        @Query("type") type: Int, // 1：未完成，2：已完成
        @Query("name") name: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<TaskListResponse>

    // 清除未处理任务
    @GET("/storeData/clearUntreated")
    suspend fun clearUntreated(): BaseResponse<Any>

    //----------信息收集-详情以及录入--Start
    // 信息收集-新增编辑框-接口-保存： 上传图片
    @Multipart
    @POST("/storeData/uploadStoreGatherImage")
    suspend fun infoCollectUpload(
        @Part file: MultipartBody.Part,
        @Part("taskId") taskId: RequestBody,
        @Part("name") name: RequestBody
    ): BaseResponse<SetShelfInfoUpdatePicRes>

    /**
     * The taskId is substituted into the path and URL-encoded, while version goes in the query.
     * For taskId 12 and version 3 the request is /storeData/info/12?version=3. A slash inside
     * taskId would be encoded as %2F instead of adding a path segment.
     */
    @GET("/storeData/info/{taskId}")
    suspend fun getInfoCollectDetail(
        @Path("taskId") taskId: String,
        @Query("version") version: String
    ): BaseResponse<InfoCollectDetail>

    /**
     * Sends the caller's body unchanged. The payload is typed as Any, so no concrete reply
     * structure is decoded for it.
     */
    @POST("/storeData/save")
    suspend fun saveInfoCollect(
        @Body necessaryInfo: RequestBody
    ): BaseResponse<Any>

    /**
     * Another body-only POST with an Any payload. What is forwarded, and to whom, is decided
     * entirely by the body the caller builds.
     */
    @POST("/storeData/forward")
    suspend fun infoCollectForward(
        @Body body: RequestBody
    ): BaseResponse<Any>

    //--------------信息收集-部分门店可以编辑的固定字段-- END

    // 信息收集-任务转发对象接口
    @GET("/storeData/taskObjectArea")
    suspend fun taskObjectArea(): BaseResponse<TaskObjectBean>

    // 信息收集-任务转发对象接口
    @GET("/storeData/taskObjectAssociate")
    suspend fun taskObjectAssociate(): BaseResponse<TaskObjectBean>

    // 信息收集-任务转发对象接口
    @GET("/storeData/taskObjectGroup")
    suspend fun taskObjectGroup(): BaseResponse<TaskObjectBean>

    // 信息收集-任务转发对象接口
    @GET("/storeData/taskObjectStore")
    suspend fun taskObjectStore(): BaseResponse<TaskObjectBean>

    // 信息收集-红点消息
    @GET("/storeData/redDot")
    suspend fun getInfoCollectMsg(): BaseResponse<InfoCollectMsgBean>

    // 信息收集-任务已转发接口
    @GET("/storeData/forwarded")
    suspend fun senderList(@Query("taskId") taskId: String): BaseResponse<MutableList<TaskObjectBean>>

    /**
     * A GET whose only input is the taskId placed in the path. For task 42 the request is
     * /storeData/readed/42, and the reply payload is left untyped.
     */
    @GET("/storeData/readed/{taskId}")
    suspend fun taskRead(
        @Path("taskId") taskId: String
    ): BaseResponse<Any>

    // 下载文件
    @GET
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>

    //----------信息收集 End
    //-----------------信息收集End-------------------------

    //----------------门店报损----------------Start
    @GET("/storeReportedLossInfo/reason")
    suspend fun lossReason(): BaseResponse<StoreLossReasonRes>

    /**
     * Deletes one report by putting its id in the path, for example /storeReportedLossInfo/del/9,
     * using GET. The batch variant below instead takes a caller-built body.
     */
    @GET("/storeReportedLossInfo/del/{id}")
    suspend fun reportLossDelete(
        @Path("id") id: String
    ): BaseResponse<Any>

    /**
     * Batch counterpart of reportLossDelete. Which reports are removed is carried in the posted
     * body, not in the URL.
     */
    @POST("/storeReportedLossInfo/batchDel")
    suspend fun storeReportLossBatchDel(
        @Body body: RequestBody
    ): BaseResponse<Any>

    /**
     * The filter and paging values travel in the body. The reply wraps a PageBean of
     * StoreLossReportBean, and the same page wrapper is used by queryGoods and the transfer
     * queries.
     */
    @POST("/storeReportedLossInfo/queryReportedLoss")
    suspend fun queryReportedLoss(@Body body: RequestBody): BaseResponse<PageBean<StoreLossReportBean>>

    //门店报损-品类
    @GET("/storeReportedLossInfo/platform")
    suspend fun getStoreLossReportPlatform(
        @Query("reasonCode") reasonCode: String
    ): BaseResponse<List<StoreLossReportPlatform>>

    /**
     * Decodes straight into CategoryBean with no BaseResponse wrapper. It is the same type
     * returned by organizeCategoryList and inventoryGetCategory, so the three category trees share
     * one model.
     */
    @GET("/storeReportedLossInfo/getcategory")
    suspend fun storeLossGoodsGetCategory(
    ): CategoryBean

    /**
     * Searches goods for a loss report with a caller-built body. Results come back one page at a
     * time as PageBean<GoodsInfoBean>.
     */
    @POST("/storeReportedLossInfo/queryGoods")
    suspend fun queryGoods(@Body body: RequestBody): BaseResponse<PageBean<GoodsInfoBean>>

    //门店报损保存
    @POST("/storeReportedLossInfo/saveReportLoss")
    suspend fun saveReportLoss(@Body body: RequestBody): BaseResponse<StoreLossReportBean>

    /**
     * Fetches a report's detail with a POST body rather than a query id. It returns the same
     * StoreLossReportBean that saving and copying return.
     */
    @POST("/storeReportedLossInfo/info")
    suspend fun reportLossDetail(@Body body: RequestBody): BaseResponse<StoreLossReportBean>

    /**
     * Copies a report by putting its id in the path. The reply is a full StoreLossReportBean,
     * which the caller can use as the new report's data.
     */
    @GET("/storeReportedLossInfo/copy/{id}")
    suspend fun storeLossReportCopy(@Path("id") id: String): BaseResponse<StoreLossReportBean>

    /**
     * Sits under /approval rather than /storeReportedLossInfo, so this pass action is not tied by
     * its path to the loss-report group. What it approves is decided by the body.
     */
    @POST("/approval/pass")
    suspend fun passApproval(@Body body: RequestBody): BaseResponse<*>

    /**
     * Rejection counterpart of passApproval on the same /approval prefix. It also takes a
     * caller-built body and returns a star-projected payload.
     */
    @POST("/approval/unPass")
    suspend fun noPassApproval(@Body body: RequestBody): BaseResponse<*>

    //门店报损提交主管审批
    @POST("/storeReportedLossInfo/storeManagerApproval")
    suspend fun storeLossReportManagerApproval(@Body body: RequestBody): BaseResponse<Any>

    //门店报损刷新库存接口
    @POST("/storeReportedLossInfo/refreshLossQty")
    suspend fun refreshLossQty(@Body body: RequestBody): BaseResponse<List<RefreshLossNumBean>>

    //门店报损刷新库存接口
    @POST("/storeReportedLossInfo/refreshStock")
    suspend fun refreshStock(@Body body: RequestBody): BaseResponse<ArrayList<RefreshGoodsStockBean>>

    /**
     * Posts the export criteria. The payload is a String produced by the server, not the file
     * bytes themselves.
     */
    @POST("/storeReportedLossInfo/downloadExcelPage")
    suspend fun downloadExcelPage(@Body body: RequestBody): BaseResponse<String>

    /**
     * Same reply shape as downloadExcelPage: a String payload, with the criteria carried in the
     * posted body.
     */
    @POST("/storeReportedLossInfo/downloadExcelInfo")
    suspend fun downloadExcelInfo(@Body body: RequestBody): BaseResponse<String>

    //----------------门店报损---------------End

    //----------------版本更新-------------------Start
    @GET("/version/get/{source}")
    suspend fun getVersionInfo(@Path("source") source: String): BaseResponse<VersionInfo>
    //----------------版本更新-------------------End

    //----------------陈列调整规则查询-------------------Start
    @GET("/displayAdjustRule/getRule")
    suspend fun getDisplayAdjustRule(): BaseResponse<DisplayAdjustRule>
    //----------------陈列调整规则查询-------------------End

    //---------------库存调整------------------Start
    @POST("/organize/add")
    suspend fun organizeAdd(@Body body: RequestBody): CreateTemplateBean

    @FormUrlEncoded
    @POST("/organize/delete")
    suspend fun organizeDelete(@Field("organizeOrderId") path: String): BaseBean

    //添加库存调整商品
    @GET("/organize/getInvent")
    suspend fun organizeGetInvent(@Query("organizedId") organizedId: String): OrganizeGetInvent

    //保存商品列表
    @POST("/organize/save")
    suspend fun organizeSave(@Body body: RequestBody): BaseBean

    //获取分类列表
    @POST("/organize/categoryList")
    suspend fun organizeCategoryList(): CategoryBean

    //添加sku通过分类
    @POST("/organize/addSkuByCtg")
    suspend fun organizeAddSkuByCtg(@Body body: RequestBody): BaseBean

    //根据分类获取sku
    @POST("/organize/getSkuByCtg")
    suspend fun getSkuByCtg(@Body body: RequestBody): BaseResponse<List<TemplateTypeDetailBean.Detail>>

    /**
     * Returns TemplateTypeBean directly, without BaseResponse. Whatever paging or filters apply
     * live in the caller's body.
     */
    @POST("/organize/getList")
    suspend fun organizeGetList(@Body body: RequestBody): TemplateTypeBean

    /**
     * Posts the caller's body unchanged. The reply is decoded into BaseBean instead of a
     * BaseResponse payload.
     */
    @POST("/organize/offlineSaveOrganizeList")
    suspend fun organizeOfflineSaveOrganizeList(@Body body: RequestBody): BaseBean

    /**
     * organizeOrderId goes in the query. The reply type's nested Detail class is the same element
     * type that getSkuByCtg returns inside BaseResponse.
     */
    @GET("/organize/detail")
    suspend fun organizeDetail(@Query("organizeOrderId") organizeOrderId: String): TemplateTypeDetailBean

    /**
     * Removes products from an adjustment order. The products are identified only by the posted
     * body, and the reply is a bare BaseBean.
     */
    @POST("/organize/deleteProduct")
    suspend fun organizeDeleteProduct(@Body body: RequestBody): BaseBean

    //扫描添加商品接口
    @GET("/organize/scanBar")
    suspend fun organizeScanBar(
        @Query("barCode") barCode: String, @Query("organizedId") organizedId: String
    ): OrganizeScanBarBean

    //调整单保存
    @POST("/organize/addSkuByCtg")
    suspend fun addSkuByCtg(@Body bodyBean: RequestBody): BaseResponse<Any>

    //库存调整创建调整单获取名称
    @GET("/organize/getRangeListAndDefaultName")
    suspend fun getRangeListAndDefaultName(
        @Query("inventoryCode") inventoryCode: String
    ): BaseResponse<TemplateCreateDefaultNameBean>

    //拣货单接入
    @POST("/organize/addAdjustOrder")
    suspend fun organizeAddAdjustOrder(@Body bodyBean: RequestBody): AddAdjustOrderBean

    //拣货单接入
    @POST("/organize/downloadOrganizeExcel")
    suspend fun organizeDownloadOrganizeExcel(@Body bodyBean: RequestBody): AddAdjustOrderBean

    @GET("/offline/organizeDataDownload")
    suspend fun offlineFUllDataDownload(@Query("organizeId") organizeOrderId: String): ResponseBody

    @GET
    suspend fun downloadOrganizeExcel(@Url url: String): ResponseBody

    /**
     * Posts export criteria under /organize/exportExcel and returns a String payload.
     * downloadOrganizeExcel can then fetch any full URL the caller holds.
     */
    @POST("/organize/exportExcel")
    suspend fun downloadTemplateExcelPage(@Body downBody: RequestBody): BaseResponse<String>

    //---------------库存调整----------------End

    //----------------库存采集------------------Start

    //保存商品列表
    @POST("/invent/save")
    suspend fun inventSave(@Body body: RequestBody): BaseBean

    /**
     * Form-encoded like organizeDelete. The id travels in the body as inventAdjustId=<value>, and
     * the reply is a bare BaseBean.
     */
    @FormUrlEncoded
    @POST("/invent/delete")
    suspend fun inventDelete(@Field("inventAdjustId") inventAdjustId: String): BaseBean

    /**
     * Deletes products from an inventory collection order. Which products and which order are both
     * carried in the body.
     */
    @POST("/invent/deleteProduct")
    suspend fun inventDeleteProduct(@Body body: RequestBody): BaseBean

    /**
     * Lists inventory collection orders. The query lives in the body, and the reply is decoded
     * straight into InventGetAPPListBean.
     */
    @POST("/invent/getAPPList")
    suspend fun inventGetAPPList(@Body body: RequestBody): InventGetAPPListBean

    //添加库存调整商品
    @GET("/invent/getInvent")
    suspend fun inventGetInvent(@Query("inventAdjustId") inventAdjustId: String): OrganizeGetInvent

    /**
     * inventAdjustId goes in the query string. The detail comes back unwrapped as
     * InventDetailBean.
     */
    @GET("/invent/detail")
    suspend fun inventDetail(@Query("inventAdjustId") inventAdjustId: String): InventDetailBean

    /**
     * Lives in the inventory collection group but calls the /organize/getCategory path. It returns
     * the same bare CategoryBean as the other category calls.
     */
    @GET("/organize/getCategory")
    suspend fun inventoryGetCategory(): CategoryBean
    //----------------库存采集-------------------End

    //----------------调拨管理------------------Start
    @GET("/allocation/transferReason")
    suspend fun transferReason(): BaseResponse<TransferReasonBean>

    //门店列表。
    @GET("/allocation/getStoreList")
    suspend fun transferOrderGetStoreList(): BaseResponse<StoreListBean>

    /**
     * transferType is sent as a String query parameter, for example ?transferType=1. The reply is
     * the TransferOrderBean that the save, detail and copy calls also return.
     */
    @GET("/allocation/newTransferOrder")
    suspend fun newTransferOrder(@Query("transferType") transferType: String): BaseResponse<TransferOrderBean>

    //调拨单保存或提交
    @POST("/allocation/saveOrSubmit")
    suspend fun transferOrderSaveOrSubmit(@Body body: RequestBody): BaseResponse<TransferOrderBean>

    /**
     * Queries goods for a transfer order with a caller-built body. Results come back paged as
     * PageBean<TransferOrderGoodsBean>.
     */
    @POST("/allocation/queryGoodInfo")
    suspend fun transferOrderQueryGoodInfo(@Body body: RequestBody): BaseResponse<PageBean<TransferOrderGoodsBean>>

    /**
     * Lists transfer orders one page at a time. The filters and page values travel in the posted
     * body.
     */
    @POST("/allocation/queryTransferList")
    suspend fun queryTransferList(@Body body: RequestBody): BaseResponse<PageBean<TransferOrderBean>>

    //调拨单商品查询
    @POST("/allocation/scanGoodInfo")
    suspend fun scanGoodInfo(@Body body: RequestBody): BaseResponse<PageBean<TransferOrderGoodsBean>>

    /**
     * Loads one transfer order by orderId passed in the query, for example ?orderId=88.
     */
    @GET("/allocation/transferDetail")
    suspend fun transferDetail(@Query("orderId") orderId: String): BaseResponse<TransferOrderBean>

    /**
     * Keyed only by orderId in the query. The payload is untyped, so callers get no structured
     * result.
     */
    @GET("/allocation/renewedAuthority")
    suspend fun renewedAuthority(@Query("orderId") orderId: String): BaseResponse<Any>

    /**
     * Keyed by orderId like renewedAuthority, but the payload is decoded as a String.
     */
    @GET("/allocation/clearAuthKey")
    suspend fun clearAuthKey(@Query("orderId") orderId: String): BaseResponse<String>

    /**
     * Returns a String payload for the order's export, with orderId as the only input.
     */
    @GET("/allocation/downloadTransferExcelPage")
    suspend fun downloadTransferExcelPage(@Query("orderId") orderId: String): BaseResponse<String>

    /**
     * Posts the goods to refresh in the body. The reply is a plain list of TransferOrderGoodsBean,
     * not a PageBean.
     */
    @POST("/allocation/refreshGoodsInvent")
    suspend fun refreshTransferOrderGoodsInvent(@Body body: RequestBody): BaseResponse<List<TransferOrderGoodsBean>>

    /**
     * Approves a transfer order. The order and the decision are both carried in the caller-built
     * body.
     */
    @POST("/allocation/approvalTransferOrder")
    suspend fun approvalTransferOrder(@Body body: RequestBody): BaseResponse<Any>

    /**
     * Marks a transfer order as shipped. The order is identified by the body, not by an orderId
     * query parameter.
     */
    @POST("/allocation/shipTransferOrder")
    suspend fun shipTransferOrder(@Body body: RequestBody): BaseResponse<Any>

    /**
     * Deletes an order with a GET request, using orderId in the query, and returns a String
     * payload.
     */
    @GET("/allocation/deleteTransferOrder")
    suspend fun deleteTransferOrder(@Query("orderId") orderId: String): BaseResponse<String>

    /**
     * Copies an order by orderId. The reply is a whole TransferOrderBean, the same type a new
     * order returns.
     */
    @GET("/allocation/copyTransferOrder")
    suspend fun copyTransferOrder(@Query("orderId") orderId: String): BaseResponse<TransferOrderBean>

    //----------------调拨管理------------------End

    // sc获取可操作的pos机
    @GET("/invoice/cashRegisterList")
    suspend fun cashRegisterList(): BaseResponse<List<String>>


    //-----------------HC审批 Start-------------------------
    //查询门店审批中、陈列中数量
    @GET("/shelfDisplay/hasFinished")
    suspend fun checkApprovalHasFinished(): BaseResponse<Boolean?>

    //HC审批-去陈列/校准
    @GET("/approval/recallShelf")
    suspend fun revokeApprovalProcess(
        @Query("shelfDisplayId") shelfDisplayId: String
    ): BaseResponse<*>

    //HC审批-深度研究
    @POST("/displayProposal/proposalPage")
    suspend fun getDisplayProposalProposalPage(@Body body: RequestBody): DisplaySuggestionBean?

    //HC审批-深度研究-查看详情
    @POST("/displayProposal/proposalMeterDetail")
    suspend fun getDisplayProposalProposalMeterDetail(@Body body: RequestBody): DisplaySuggestionDetailBean?

    //HC审批-已处理-深度研究
    @POST("/displayProposal/updateProposalMeterStatus")
    suspend fun updateProposalMeterStatus(@Body body: RequestBody): BaseBean?

    //-----------------HC审批 End-------------------------


    //----------------toC反馈Start-------------------------
    @POST("/scFeedback/getList")
    suspend fun getSubclassList(@Body body: RequestBody): BaseResponse<SubclassFeedbackListBean?>

    //查询反馈列表
    @POST("/scFeedback/feedbackList")
    suspend fun getFeedbackList(@Body body: RequestBody): FeedBackPageResp?

    //提交或保存分类单
    @POST("/scFeedback/saveAndUpdate")
    suspend fun saveOrCommitSubclass(@Body body: RequestBody): BaseResponse<*>
    //----------------toC反馈End-------------------------


    //----------------OP销售单Start-------------------------
    //作废销售单
    @POST("invoice/appliedPage")
    suspend fun appliedPage(@Body body: RequestBody): BaseResponse<PageBean<SelfBillingBean?>>

    //作废销售单
    @POST("invoice/notApplyPage")
    suspend fun notApplyPage(@Body body: RequestBody): BaseResponse<PageBean<SelfBillingBean?>>

    //作废销售单详情
    @POST("/invoice/info")
    suspend fun invoiceInfo(@Body body: RequestBody): BaseResponse<SelfBillingDetailBean?>

    //作废销售单申请作废
    @POST("/invoice/toApply")
    suspend fun toApply(@Body body: RequestBody): BaseResponse<List<SelfBillingBean?>>
    //----------------OP销售单End-------------------------


}
