/*
 * Backs a personal page: it measures and deletes the files under the app's external data folder
 * and an external "Miniso" folder, logs out, checks the server version against the fixed "2.6.1",
 * and uploads a new avatar before saving its URL on the employee record. Results reach the UI only
 * through the MutableLiveData fields and the isLoading flag inherited from BaseViewModel. Network
 * calls run in viewModelScope coroutines. The cache scan runs directly on the calling thread.
 */
package com.valvatro.intelligentplatform.mainpage.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.base.BaseViewModel
import com.valvatro.intelligentplatform.base.catchError
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.base.http.APIkt
import com.valvatro.intelligentplatform.bean.response.SetShelfInfoUpdatePicRes
import com.valvatro.intelligentplatform.component.UpdateComponent
import com.valvatro.intelligentplatform.mainpage.bean.UpdateUser
import com.valvatro.minisolibrary.http.instance
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.io.IOException
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.Charset
import java.text.DecimalFormat

class MeFragmentVM : BaseViewModel() {

    /**
     * Set to true once the logout request has finished, and never reset to false here.
     */
    val logoutStatus: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * 检查版本
     */
    val hasNewVersion: MutableLiveData<Boolean> = MutableLiveData(false)

    // 头像
    val headerImage: MutableLiveData<String> = MutableLiveData()

    // 清除缓存标识
    val cleanCache: MutableLiveData<Boolean> = MutableLiveData(false)

    // 缓存大小
    val cacheSize: MutableLiveData<String> = MutableLiveData()

    /**
     * 刷新缓存文件大小
     */
    fun refreshCacheSize() {
        // 应用私有目录
        val all: MutableList<File> = FileUtils.listFilesInDir(PathUtils.getExternalAppDataPath(), true)
        // 应用沙盒外目录
        val outAll: MutableList<File> = FileUtils.listFilesInDir(PathUtils.getExternalStoragePath() + "/Miniso", true)
        // Both listings are recursive, so the combined list holds the files of every subfolder as
        // well as the subfolders themselves.
        all.addAll(outAll)

        var childSize = 0L
        // Folders are skipped and only file lengths in bytes are added, so an empty or missing
        // folder adds 0.
        for (child in all) {
            if (child.isFile) {
                childSize += child.length()
            }
        }

        // Uses setValue, so this must be called on the main thread, unlike the postValue calls
        // elsewhere.
        cacheSize.value = convertSize(childSize)
    }

    private fun convertSize(size: Long): String {
        var returnSize: String
        val df = DecimalFormat("0.00") // 构造方法的字符格式这里如果小数不足2位,会以0补足.
        // Integer division picks the largest unit that is at least 1: 1023 gives "1023B", 2048
        // gives "2.00k", and 1,572,864 gives "1.50M".
        when {
            size / (1024 * 1024 * 1024) >= 1 -> {
                returnSize = df.format(
                        (size.toFloat() / (1024 * 1024 * 1024).toFloat()).toDouble()
                ) + "G"
            }
            size / (1024 * 1024) >= 1 -> {
                returnSize = df.format(
                        (size.toFloat() / (1024 * 1024).toFloat()).toDouble()
                ) + "M"
            }
            size / 1024 >= 1 -> {
                returnSize = df.format((size.toFloat() / 1024.toFloat()).toDouble()) + "k"
            }
            else -> {
                returnSize = size.toString() + "B"
            }
        }
        return returnSize
    }

    /**
     * 退出登录
     */
    fun logout() {
        viewModelScope.launch {
            next(
                flowRequest { logout(2) }) {
            }
            // Posted after the answer, whether the request succeeded or failed.
            logoutStatus.postValue(true)
        }
    }

    /**
     * 检查版本
     */
    fun checkVersion() {
        viewModelScope.launch {
            catchError(flowRequest { getVersionInfo("1") }) {
            }.collect {
                // A response without data shows the check-failed toast and leaves hasNewVersion
                // unchanged.
                if (it.data != null) {
                    try {
                        // Splits both versions at the dots and compares them part by part as
                        // numbers, with missing parts counted as 0; e.g. "2.6.10" is newer than "2.6.1".
                        if (UpdateComponent.compareVersions(it.data?.currentVersion.toString(), "2.6.1") > 0) {
                            hasNewVersion.postValue(true)
                        } else {
                            ToastUtils.showShort("已是最新版本")
                        }
                    } catch (e: Exception) {
                        // A version with a part that is not a number throws here; then
                        // any string that differs from "2.6.1" counts as a new version, even an
                        // older one.
                        e.printStackTrace()
                        if ("2.6.1" != it.data?.currentVersion) {
                            hasNewVersion.postValue(true)
                        } else {
                            ToastUtils.showShort("已是最新版本")
                        }
                    }
                } else {
                    ToastUtils.showShort("版本检查失败")
                }
            }
        }
    }

    /**
     * 上传头像
     */
    fun updateHeaderImage(path: String) {
        viewModelScope.launch {
            // The finally block clears the loading flag on every exit path, including the early
            // return after a failed upload.
            isLoading.postValue(true)
            try {
            // 上传文件，获取地址，
            val imgUrl = uploadFile(path)
            // uploadFile returns an empty string when the upload response is not a success.
            if (TextUtils.isEmpty(imgUrl)) {
                ToastUtils.showShort("头像更新失败")
                isLoading.postValue(false)
                return@launch
            }
            // 更新
            val body = makeRequestBody(UpdateUser(imgUrl))
            // The employee update body carries only the new image URL, and the avatar LiveData
            // changes only if this call succeeds.
            if (checkResponseSuccess((instance.mApi as APIkt).updateEmployee(body))) {
                headerImage.postValue(imgUrl)
                ToastUtils.showShort("上传成功")
            } else {
                ToastUtils.showShort("头像更新失败")
            }
            } catch (e: IOException) {
                ToastUtils.showShort("头像更新失败")
            } finally {
            isLoading.postValue(false)
            }
        }
    }

    private suspend fun uploadFile(path: String): String {
        val file = File(path)
        // The file is sent as the form-data part "file", with its name URL-encoded as UTF-8.
        val body = RequestBody.create(MultipartBody.FORM, file)
        body.contentType()!!.charset(Charset.defaultCharset())
        val multipart = MultipartBody.Part.createFormData(
                "file", URLEncoder.encode(file.name, "utf-8"), body)
        val response = (instance.mApi as APIkt).uploadPic(multipart)
        if (checkResponseSuccess(response)) {
            // Assumes a successful upload response carries SetShelfInfoUpdatePicRes data.
            val result = response.data as SetShelfInfoUpdatePicRes
            val url = URL(result.displayPicUrl)
            // Removes the query string from the display URL, so a URL ending in "a.png?sig=1"
            // becomes the same URL ending in "a.png".
            return result.displayPicUrl.replace("?${url.query}", "")
        }
        return ""
    }

    fun cleanCache() {
        // Posted before the coroutine starts, so the loading state shows while the scan is
        // running.
        isLoading.postValue(true)
        viewModelScope.launch {
            // 应用私有目录
            val all: MutableList<File> = FileUtils.listFilesInDir(PathUtils.getExternalAppDataPath(), true)
            // 应用沙盒外目录
            val outAll: MutableList<File> = FileUtils.listFilesInDir(PathUtils.getExternalStoragePath() + "/Miniso", true)
            all.addAll(outAll)

            // Only files are deleted and the folders stay in place. The result of delete is not
            // checked, so cleanCache is still posted if some files remain.
            for (item in all) {
                if (item.isFile) {
                    item.delete()
                }
            }
            // cacheSize is not updated here and shows the new total only after refreshCacheSize
            // runs again.
            cleanCache.postValue(true)
            isLoading.postValue(false)
        }
    }
}
