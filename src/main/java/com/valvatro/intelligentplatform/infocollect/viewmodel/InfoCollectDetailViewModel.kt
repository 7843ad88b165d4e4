/*
 * Loads one information-collection task, checks and uploads what the user filled in, and saves or
 * submits it, reporting results to the screen through LiveData fields. getData fills detailBean,
 * two fixed-field lookup maps, the title, status, read flag and the item list (with a header item
 * put first); taskId must be set before it runs. commit validates every item, uploads local image
 * and video files one at a time, rewriting each option's value to the returned URL, then calls
 * saveInfo; progress and outcome go out as strings on commitStatus. checkFixedField asks the
 * server about one fixed field and can push a store name into the associated field's cached info.
 */
package com.valvatro.intelligentplatform.infocollect.viewmodel

import android.text.TextUtils
import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.base.BaseViewModel
import com.valvatro.intelligentplatform.base.catchError
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.base.http.APIkt
import com.valvatro.intelligentplatform.infocollect.bean.FixedFieldCheckResult
import com.valvatro.intelligentplatform.infocollect.bean.InfoCollectDetail
import com.valvatro.intelligentplatform.infocollect.bean.TASK_STATUS_COMMIT
import com.valvatro.intelligentplatform.infocollect.bean.TASK_STATUS_EXPIRED
import com.valvatro.intelligentplatform.infocollect.bean.TASK_STATUS_SAVE
import com.valvatro.intelligentplatform.infocollect.bean.TASK_STATUS_STOP
import com.valvatro.minisolibrary.http.getInstance
import com.valvatro.minisolibrary.utils.ListUtils
import java.io.File
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.Charset
import java.text.ParsePosition
import java.text.SimpleDateFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody

class InfoCollectDetailViewModel : BaseViewModel() {

    /**
     * Set from the latest getData response; setRead, uploadPic and checkFixedField read it, so
     * before the first load it is null.
     */
    var detailBean: InfoCollectDetail? = null

    val title = MutableLiveData("")

    /**
     * Task items with a synthetic "header" item at index 0, built by getData from the task-level
     * fields.
     */
    val listData = MutableLiveData<ArrayList<InfoCollectDetail.TempBean>>(arrayListOf())

    val fixedFileCheckResultData = MutableLiveData<FixedFieldCheckResult?>(null)//固定字段检查结果


    /**
     * Receives the associated store-name field info after checkFixedField has written the store
     * name into its associateValue.
     */
    val fixedStoreNameData = MutableLiveData<InfoCollectDetail.FixedFieldInfoVo>()//关联字段问店铺名称的回调

    /**
     * Must be assigned before getData or setRead run, or the lateinit access throws.
     */
    lateinit var taskId: String

    /**
     * Carries either a progress text for the user or one of the sentinel strings
     * STATUS_UPLOAD_FAIL, STATUS_SAVE_SUCCESS or STATUS_COMMIT_SUCCESS.
     */
    var commitStatus = MutableLiveData("")

    var delayDay: Job? = null

    /**
     * Raw delayTime from the response as text; a null field becomes the string "null", which fails
     * to parse in convertDelayTime.
     */
    var delayTime: String = ""

    /**
     * True when no forced reading is pending; see the rule traced in getData.
     */
    val allReadData = MutableLiveData<Boolean>(false)

    /**
     * 当前所有固定字段的缓存map
     */
    val allFixedFieldMap = ArrayMap<String, InfoCollectDetail.FixedFieldInfoVo>()

    /**
     * 门店代码篇所对应的的固定字段缓存map
     * key 门店名称字段
     * value 门店名称字段信息
     */
    val storeNameFixedFieldMap = ArrayMap<String, InfoCollectDetail.FixedFieldInfoVo>()

    //状态为 0 或 7（已停止）时不可编辑
    var status = MutableLiveData<Int>(-1)

    /**
     * Holds the job of the latest commit call; a new call replaces it without cancelling the
     * earlier one.
     */
    var commitJob: Job? = null

    /**
     * 获取延迟的时间long
     */
    fun convertDelayTime(): Long {
        try {
            // With a ParsePosition, parse returns null instead of throwing on bad text, so .time
            // raises a NullPointerException, which the catch below absorbs.
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(delayTime, ParsePosition(0)).time
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Fallback for unparseable text: the current time, so isExpire then compares against a
        // moment taken just after its own and yields false.
        return System.currentTimeMillis();

    }

    /**
     * 是否已逾期
     */
    fun isExpire(): Boolean {
        val time = System.currentTimeMillis()
        return time > convertDelayTime()
    }

    /**
     * 时候可编辑
     */
    fun editable(): Boolean {
        // Only the expired and stopped states block editing; every other value, including the
        // initial -1 and the load-failure -2, counts as editable.
        if (status.value == TASK_STATUS_EXPIRED || status.value == TASK_STATUS_STOP) {
            return false
        }
        return true
    }

    fun showEditToast() {
        // Picks the message from status alone: any non-stopped status is reported as expired.
        ToastUtils.showShort("${(if (status.value == TASK_STATUS_STOP) "已停止" else "已过期")}不可编辑")
    }

    fun getData() {
        viewModelScope.launch {
            flowRequest { getInfoCollectDetail(taskId, "2.1") }
                .catchError {
                    // -2 marks a failed load for observers of status.
                    status.postValue(-2)
                }
                .collect {
                    detailBean = it.data
                    // Both maps are rebuilt from scratch so fields from a previous load do not
                    // linger.
                    allFixedFieldMap.clear();
                    storeNameFixedFieldMap.clear()
                    it.data?.fixedFieldList?.forEach {
                        allFixedFieldMap[it.fieldName] = it
                    }
                    // A second pass is needed because a store-code field may name an associated
                    // field that comes later in the list; the first pass has already indexed all
                    // of them.
                    it.data?.fixedFieldList?.forEach {
                        if (InfoCollectDetail.FIXED_FIELD_TYPE_STORE_CODE == it.type && !TextUtils.isEmpty(
                                it.associateFieldName
                            )
                        ) {
                            // The value is null when the associated name is not itself a fixed
                            // field, yet the key is still present, so
                            // isAssociateStoreNameFixedField returns true for it.
                            storeNameFixedFieldMap[it.associateFieldName] =
                                allFixedFieldMap[it.associateFieldName]
                        }

                    }
                    val time = it.data?.parseTime(it.data?.createTime, "MM月dd日")
                    title.postValue("${time}${it.data?.taskTitle}")
                    // String template turns a null delayTime into "null".
                    delayTime = "${it.data?.delayTime}"
                    status.postValue(it.data?.taskStatus)
                    val temp = it.data?.temp
                    temp?.forEach { bean ->
                        bean.convertData()
                    }
                    // The header item carries the task description, times, attachments and link so
                    // the list can render them as its first row.
                    val headBean = InfoCollectDetail.TempBean()
                    headBean.taskContent = it.data?.taskContent
                    headBean.taskStartTime = it.data?.taskStartTime
                    headBean.taskEndTime = it.data?.taskEndTime
                    headBean.delayTime = it.data?.delayTime
                    headBean.enclosurePaths = it.data?.enclosurePaths
                    headBean.linkUrl = it.data?.linkUrl
                    headBean.title = it.data?.taskTitle
                    headBean.type = "header"
                    temp?.add(0, headBean)
                    listData.postValue(temp)
                    // Read is true when the task is already read; otherwise it is true only if
                    // reading is not required. Example: isUnread 1 and isRequiredRead 1 gives
                    // false.
                    var read = true
                    if (it.data?.isUnread != 0) {
                        read = it.data?.isRequiredRead == 0
                    }
                    allReadData.postValue(read)

                }
        }
    }

    /**
     * Two passes: the first counts local files and validates each item, the second uploads in list
     * order and stops at the first failure.
     */
    fun commit(id: String, status: Int, dataList: ArrayList<InfoCollectDetail.TempBean>) {
        commitJob = viewModelScope.launch {
            //上传图片数 视频数
            var imgNum = 0
            var videoNum = 0
            // Values already starting with "http" were uploaded earlier, so they are skipped;
            // local media options get choose set to 1 and are counted for the progress text.
            for (bean in dataList) {
                if (bean.option != null)
                for (optionBean in bean.option) {
                    if (optionBean?.value != null) {
                        if (optionBean.value.startsWith("http")) {
                            continue
                        }
                        if (bean.getViewType() == InfoCollectDetail.TYPE_MEDIA_IMAGE) {
                            optionBean.choose = 1
                            imgNum++
                        }
                        if (bean.getViewType() == InfoCollectDetail.TYPE_MEDIA_VIDEO) {
                            optionBean.choose = 1
                            videoNum++
                        }
                    }
                }
                //检测必填
                if (!editable() || !checkRequiredPass(bean)) {
                    commitStatus.postValue("STATUS_UPLOAD_FAIL")
                    return@launch
                }

            }
            //不存在上传的，直接保存
            if (imgNum == 0 && videoNum == 0) {
                commitStatus.postValue("请稍等...")
                saveInfo(id, status, dataList)
                return@launch
            }
            var picIndex = 0
            var videoIndex = 0
            for (tempBean in dataList) {
                if (tempBean.getViewType() == InfoCollectDetail.TYPE_MEDIA_IMAGE) {
                    for (bean in tempBean.option) {
                        if (bean == null || bean.value.startsWith("http")) {
                            continue
                        }
                        commitStatus.postValue("正在上传图片：$picIndex/$imgNum")
                        // Successive postValue calls before the main thread runs deliver only the
                        // last value; the short pause gives this progress text a chance to be
                        // shown.
                        delay(30)
                        // On success the option's value is replaced by the remote URL, so a later
                        // retry skips it through the "http" check.
                        val result = uploadPic(bean, tempBean.name)
                        if (result) {
                            picIndex++
                            commitStatus.postValue("正在上传图片：$picIndex/$imgNum")
                        } else {
                            commitStatus.postValue("STATUS_UPLOAD_FAIL")
                            return@launch
                        }
                    }
                }

                if (tempBean.getViewType() == InfoCollectDetail.TYPE_MEDIA_VIDEO) {
                    for (bean in tempBean.option) {
                        //已经是http路径了，就不需要再上传了
                        if (bean == null || bean.value.startsWith("http")) {
                            continue
                        }
                        commitStatus.postValue("正在上传视频：$videoIndex/$videoNum")
                        // Videos are counted and reported separately, e.g. "1/3" after the first
                        // of three local videos.
                        val result = uploadFile(bean)
                        if (result) {
                            videoIndex++
                            commitStatus.postValue("正在上传视频：$videoIndex/$videoNum")
                        } else {
                            commitStatus.postValue("STATUS_UPLOAD_FAIL")
                            return@launch
                        }
                    }
                }
            }
            commitStatus.postValue("请稍等...")
            saveInfo(id, status, dataList)
        }

    }

    /**
     * 设置为已读
     */
    fun setRead() {
        if (detailBean == null)
            return
        //未要求要阅读
        if (detailBean!!.isRequiredRead != 1)
            return
        //已读状态
        if (detailBean!!.isUnread == 0)
            return
        // Marked read locally before the request, so a second call returns early even if this
        // request fails.
        detailBean!!.isUnread = 0
        viewModelScope.launch {
            flowRequest(false) { mApi.taskRead(taskId) }
                .catchError {
                    it.printStackTrace()
                }.next {
                    LogUtils.d("read success")
                }
        }
    }

    /**
     * 检测是否通过必填检测
     * false 未填写成功
     * true 填写成功
     */
    private fun checkRequiredPass(item: InfoCollectDetail.TempBean): Boolean {
        // Required-field rules apply only when isRequired is 1; the remark rule at the end applies
        // to every single-choice item.
        val tempBean = item
        if (tempBean.isRequired == 1) {
            when (tempBean.getViewType()) {
                InfoCollectDetail.TYPE_TEXT_TXT -> {
                    if (TextUtils.isEmpty(tempBean.value)) {
                        ToastUtils.showShort("请补充完整必填项")
                        return false
                    }
                }
                InfoCollectDetail.TYPE_TEXT_NUMBER -> {
                    if (TextUtils.isEmpty(tempBean.value)) {
                        ToastUtils.showShort("请补充完整必填项")
                        return false
                    }
                }
                InfoCollectDetail.TYPE_TEXT_AMOUNTS -> {
                    if (TextUtils.isEmpty(tempBean.value)) {
                        ToastUtils.showShort("请补充完整必填项")
                        return false
                    }
                }
                InfoCollectDetail.TYPE_TEXT_Y, InfoCollectDetail.TYPE_TEXT_YM,
                InfoCollectDetail.TYPE_TEXT_YMD, InfoCollectDetail.TYPE_TEXT_HMS -> {
                    if (TextUtils.isEmpty(tempBean.value)) {
                        ToastUtils.showShort("请补充完整必填项")
                        return false
                    }
                }
                InfoCollectDetail.TYPE_MEDIA_IMAGE -> {
                    // A list holding only null slots counts as empty.
                    if (ListUtils.isEmptyList(tempBean.option) || tempBean.option.all {
                            it == null
                        }) {
                        ToastUtils.showShort("请补充完整必填项")
                        return false
                    }
                }
                InfoCollectDetail.TYPE_MEDIA_VIDEO -> {
                    if (ListUtils.isEmptyList(tempBean.option) || tempBean.option.all {
                            it == null
                        }) {
                        ToastUtils.showShort("请补充完整必填项")
                        return false
                    }
                }
                InfoCollectDetail.TYPE_CHECKBOX_SINGLE -> {
                    // Passes when at least one non-null option has choose equal to 1.
                    if (ListUtils.isEmptyList(tempBean.option) || tempBean.option.all {
                            it == null || it.choose != 1
                        }) {
                        ToastUtils.showShort("请补充完整必填项")
                        return false
                    }
                }
                InfoCollectDetail.TYPE_CHECKBOX_MULTIPLE -> {
                    if (ListUtils.isEmptyList(tempBean.option) || tempBean.option.all {
                            it == null || it.choose != 1
                        }) {
                        ToastUtils.showShort("请补充完整必填项")
                        return false
                    }
                }
                InfoCollectDetail.TYPE_URL -> {
                    if (tempBean.option != null && !tempBean.option.isEmpty()) {
                        for (url in tempBean.option) {
                            // For a link option that must be reported on, isFilled must be exactly
                            // 0 or 1; any other value fails.
                            if (url.isFillIn == 1 && url.isFilled != 1 && url.isFilled != 0) {
                                ToastUtils.showShort("URL下发选项是否填报为必填，请检查")
                                return false
                            }
                        }
                    }
                }
                InfoCollectDetail.TYPE_SELECT_MATRIX_SINGLE, InfoCollectDetail.TYPE_SELECT_MATRIX_MULTIPLE -> {
                    //找出哪些分组没有选中
                    val notChooseTitle = ArrayMap<Int, Boolean>()
                    if (!ListUtils.isEmptyList(tempBean.option)) {
                        for (bean in tempBean.option) {
                            if (bean == null) {
                                continue
                            }
                            if (bean.choose == 1) {
                                notChooseTitle[bean.titleSort] = true
                            } else {
                                if (notChooseTitle[bean.titleSort] == null) {
                                    notChooseTitle[bean.titleSort] = bean.choose == 1
                                }
                            }

                        }
                    }
                    for (choose in notChooseTitle.values) {
                        if (!choose) {
                            ToastUtils.showShort("请补充完整必填项")
                            return false
                        }
                    }

                }
            }
        }
        //单选有选中的时候，需要检测是否填写了备注
        if (InfoCollectDetail.TYPE_CHECKBOX_SINGLE == item.getViewType()) {
            // Any chosen option flagged for a remark must have non-empty remark text.
            for (option in item.option) {
                if (option.choose == 1 && option.isRemark == 1) {
                    if (TextUtils.isEmpty(option.remark)) {
                        ToastUtils.showShort("请输入备注")
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * 向服务器发送文件的请求，等待回调
     * @param media OptionBean
     * @return Boolean
     */
    private suspend fun uploadFile(media: InfoCollectDetail.OptionBean): Boolean {
        val mApi = getInstance().mApi as APIkt
        val uploadedFile = File(media.value)
        // Sent as a multipart part named "file" with the file name URL-encoded as UTF-8.
        val requestFileBody = RequestBody.create(MultipartBody.FORM, uploadedFile)
        requestFileBody.contentType()!!.charset(Charset.defaultCharset())
        val upload = MultipartBody.Part.createFormData(
            "file",
            URLEncoder.encode(uploadedFile.name, "utf-8"), requestFileBody
        )
        val mVideoEntity = mApi.uploadPic(upload)
        if (mVideoEntity != null && mVideoEntity.data != null) {
            // A response without data returns false, as uploadPic does.
            val entity = mVideoEntity.data!!
            val url = URL(entity.displayPicUrl)
            media.value = entity.displayPicUrl.replace("?${url.query}", "")
            return true
        }
        return false
    }

    /**
     * Like uploadFile but uses the info-collection upload endpoint and also sends the task id
     * (empty when no detail is loaded) and the item's field name as plain parts.
     */
    private suspend fun uploadPic(media: InfoCollectDetail.OptionBean, name: String): Boolean {
        val id = detailBean?.id ?: ""
        val mApi = getInstance().mApi as APIkt
        val uploadedFile = File(media.value)
        val requestFileBody = RequestBody.create(MultipartBody.FORM, uploadedFile)
        requestFileBody.contentType()!!.charset(Charset.defaultCharset())
        val upload = MultipartBody.Part.createFormData(
            "file",
            URLEncoder.encode(uploadedFile.name, "utf-8"),
            requestFileBody
        )
        LogUtils.d("上传图片，name：" + name + " , file:" + uploadedFile.name + ",time:" + System.currentTimeMillis())
        val convert = RequestBody.create(null, id)
        val file = RequestBody.create(null, name)
        val mImgEntity = mApi.infoCollectUpload(upload, convert, file)
        if (mImgEntity != null && mImgEntity.data != null) {
            val entity = mImgEntity.data!!
            val url = URL(entity.displayPicUrl)
            media.value = entity.displayPicUrl.replace("?${url.query}", "")
            return true
        }
        return false
    }


    /**
     * 单独保存信息，status 为 2 时是保存，为 3 时是提交
     */
    private suspend fun saveInfo(
        id: String,
        status: Int,
        dataList: ArrayList<InfoCollectDetail.TempBean>
    ): Boolean {
        // The list copy is shallow, so replacing option lists below also changes the caller's
        // items; only the removal of header items stays local.
        val list = ArrayList(dataList) as MutableList<InfoCollectDetail.TempBean>
        val headers = mutableListOf<InfoCollectDetail.TempBean>()
        for (bean in list) {
            if (bean.getViewType() == InfoCollectDetail.TYPE_HEADER) {
                headers.add(bean)
            }
            if (bean.option != null)
                // Null option slots are dropped before sending.
                bean.option = ArrayList(bean.option.filterNotNull())
        }
        list.removeAll(headers)
        val mApi = getInstance().mApi as APIkt

        val map = HashMap<String, Any?>()
        // The request carries the id, the save-or-submit status and the items without the header.
        map["id"] = id
        map["taskStatus"] = status
        map["temp"] = list
        val bodyMap = makeRequestBody(map)
        val mBaseEntity = mApi.saveInfoCollect(bodyMap)
        if (mBaseEntity != null) {
            // Only code "200" counts as success; the posted sentinel then depends on whether
            // status was the save or the commit value.
            if (mBaseEntity.code == "200") {
                if (status == TASK_STATUS_SAVE)
                    commitStatus.postValue("STATUS_SAVE_SUCCESS")
                if (status == TASK_STATUS_COMMIT)
                    commitStatus.postValue("STATUS_COMMIT_SUCCESS")
                return true
            } else {
                commitStatus.postValue("STATUS_UPLOAD_FAIL")
                ToastUtils.showShort(mBaseEntity.msg)
            }
        } else {
            commitStatus.postValue("STATUS_UPLOAD_FAIL")
            ToastUtils.showShort("网络竟然崩溃了")
        }
        return false
    }

    fun isFixedField(fieldName: String): Boolean {
        return allFixedFieldMap.containsKey(fieldName)
    }

    /**
     * Keys are associated store-name field names collected in getData.
     */
    fun isAssociateStoreNameFixedField(fieldName: String): Boolean {
        return storeNameFixedFieldMap.containsKey(fieldName);
    }

    /**
     *  检测固定字段，回调事件会使用 fixedCheckResultData
     */
    fun checkFixedField(name: String, value: String) {
        viewModelScope.launch {
            flowRequest(false) { mApi.checkField(name, value) }
                .catchError {

                    // Network failure is reported as a result with code "1" and a fixed message,
                    // so observers always receive a result.
                    fixedFileCheckResultData.postValue(
                        FixedFieldCheckResult(
                            "1",
                            null,
                            "网络请求异常"
                        )
                    )

                }
                .next {
                    // The message is set on every response, and observers decide from the result's
                    // other fields whether to show it.
                    it.data.showMsg = "输入不合法"
                    fixedFileCheckResultData.postValue(it.data)
                    val info = allFixedFieldMap[name]
                    //如果有关联name的话
                    if (!TextUtils.isEmpty(it.data.storeName) && !TextUtils.isEmpty(info?.associateFieldName)) {
                        val storeInfo = allFixedFieldMap[allFixedFieldMap[name]?.associateFieldName]
                        if (storeInfo != null) {
                            // Writes into the cached info object that allFixedFieldMap shares,
                            // then sends it to observers so the associated field can show the
                            // value.
                            storeInfo.associateValue = it.data.storeName
                            fixedStoreNameData.postValue(storeInfo)
                        }
                    }
                }
        }
    }
}
