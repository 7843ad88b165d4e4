/*
 * Holds the latest-version response as a BaseBean whose data carries version code, name,
 * description, download URL and force-update flag.
 */
package com.valvatro.intelligentplatform.bean.response

import com.valvatro.minisolibrary.base.BaseBean

class DistributeApiUpdateInfo : BaseBean() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var data: UpdateInfoData
    data class UpdateInfoData(
        val versionCode: String,
        val versionName: String,
        val versionDesc: String,
        val downloadUrl: String,
        val isForceUpdate: Boolean
    )
}
