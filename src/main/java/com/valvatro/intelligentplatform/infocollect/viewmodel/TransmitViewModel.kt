/*
 * Loads the recipient tree for forwarding an info-collection task, along with the list of earlier
 * senders, and posts both through LiveData. It also forwards a chosen selection to the server.
 * Before each tree is posted, initTransmitTaskObject walks it to set depth levels and parent
 * links. For store tasks it also fills in store counts. taskId must be set before getSenderList or
 * share runs, and taskType before any walk while fragmentType is 0. The endpoint called and the
 * request-body key both depend on the current user role.
 */
package com.valvatro.intelligentplatform.infocollect.viewmodel

import android.text.TextUtils
import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import com.valvatro.intelligentplatform.base.BaseViewModel
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum
import com.valvatro.intelligentplatform.base.catchError
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.infocollect.bean.TaskObjectBean
import com.valvatro.intelligentplatform.infocollect.bean.TaskRecipientTypeEnum
import kotlinx.coroutines.launch

class TransmitViewModel : BaseViewModel() {

    /**
     * Holds the walked role tree, or null when the request fails, so observers must handle null.
     */
    val taskObjectData = MutableLiveData<TaskObjectBean?>()

    val sendObjectData = MutableLiveData<MutableList<TaskObjectBean>>()

    val sendFinishData = MutableLiveData<Boolean>()


    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var taskId: String

    /**
     * Only 0 turns on store-task counting in initTransmitTaskObject; the default -1 leaves counts
     * alone.
     */
    var fragmentType = -1

    lateinit var taskType: TaskRecipientTypeEnum

    fun getTaskObject() {

        viewModelScope.launch {
            // The role-specific request runs inside flowRequest, so its failures are caught below
            flowRequest {
                when (ConfigComponent.getInstance()?.userRole) {
                    UserRoleEnum.SHOP_MANAGER, UserRoleEnum.SHOP_ASSISTANT -> mApi.taskObjectStore()
                    UserRoleEnum.AREA_MANAGER -> mApi.taskObjectArea()
                    UserRoleEnum.BIG_AREA_MANAGER -> mApi.taskObjectAssociate()
                    else -> mApi.taskObjectGroup()
                }
            }.catchError {
                taskObjectData.postValue(null)
            }.next {
                // Top-level children start at level 1; the root itself is not walked.
                if (!it.data.children.isNullOrEmpty()) {
                    it.data.children!!.forEach { bean ->
                        initTransmitTaskObject(bean, 1)
                    }
                }
                taskObjectData.postValue(it.data)
            }
        }
    }

    fun share(data: List<TaskObjectBean>) {

        viewModelScope.launch {

            val map = ArrayMap<String, Any>()
            map["id"] = taskId
            // Only fields carrying Gson's @Expose annotation are written into the JSON.
            val dataJson = GsonBuilder().apply {
                excludeFieldsWithoutExposeAnnotation()
            }.create().toJson(data)

            // The key follows the same role grouping as getTaskObject, and any other role falls
            // through to the group key.
            when (ConfigComponent.getInstance().userRole) {

                UserRoleEnum.SHOP_ASSISTANT,
                UserRoleEnum.SHOP_MANAGER -> map["storeManagerTaskObject"] = dataJson

                UserRoleEnum.AREA_MANAGER -> map["areaEconomicTaskObject"] = dataJson

                UserRoleEnum.BIG_AREA_MANAGER -> map["associateTaskObject"] = dataJson

                else -> map["groupTaskObject"] = dataJson
            }

            flowRequest {
                mApi.infoCollectForward(map.makeRequestBody())
            }.next {
                // Posts true only after the forward request succeeds.
                sendFinishData.postValue(true)
            }
        }
    }

    fun getSenderList() {
        // taskId is read before launching, so an unset value throws on the caller's thread.
        val id = taskId
        viewModelScope.launch {
            flowRequest {
                mApi.senderList(id)
            }.next {
                if (!it.data.isNullOrEmpty()) {
                    it.data.forEach { bean ->
                        initTransmitTaskObject(bean, 1)
                    }
                }
                sendObjectData.postValue(it.data)
            }
        }
    }

    /**
     * 初始化发送对象 ，计算层级数据
     */
    fun initTransmitTaskObject(data: TaskObjectBean, level: Int) {
        // Example: a region holding two stores gets level 1, and the stores get level 2; under the
        // store rule the region's count becomes 2.
        data.mLevel = level
        if (fragmentType == 0) {
            //店铺任务 -- 店务管理
            if (taskType == TaskRecipientTypeEnum.STORE) {
                // A node with a store code becomes a leaf: its children are dropped and it counts
                // as one store.
                if (!TextUtils.isEmpty(data.storeCode)) {
                    data.children = null
                    data.count = 1
                    return
                }
            }
        }
        // The recursion is depth-first, so each child's count is final before it is added here.
        var childCount = 0
        if (data.children != null) {
            data.children?.forEach {
                it.parentBean = data
                initTransmitTaskObject(it, level + 1)
                childCount += it.count
            }
        }
        if (fragmentType == 0) {
            //店铺任务 -- 店务管理
            if (taskType == TaskRecipientTypeEnum.STORE) {
                // Outside this case count keeps its previous value, and childCount goes unused.
                data.count = childCount
            }
        }
    }

}
