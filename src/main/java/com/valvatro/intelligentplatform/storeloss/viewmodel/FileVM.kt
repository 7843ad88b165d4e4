/*
 * Downloads a file through mApi, writes the response body to a local path and uploads a file as
 * multipart form data, each step exposed as a Flow. downloadFileAndSaveFlow chains the download
 * and save stages with flatMapConcat, so saving starts only after the response is emitted. Each
 * stage calls showLoading when the method is called, before collection, and calls hideLoading in
 * onCompletion, where any failure is rethrown as the value catchException returns. uploadFile
 * launches the upload in viewModelScope and posts the returned picture URL.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.valvatro.intelligentplatform.base.BaseViewModel
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.bean.BaseResponse
import com.valvatro.intelligentplatform.bean.response.SetShelfInfoUpdatePicRes
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URLEncoder
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

open class FileVM : BaseViewModel() {
    val downloadFileData = MutableLiveData<File>()

    fun downloadFileAndSaveFlow(
        needLoading: Boolean = true,
        url: String,
        saveFilePath: String
    ): Flow<File> {
        // When chained, loading is shown once per stage and hidden once per stage, since both
        // stages receive the same needLoading.
        return downloadFileFlow(needLoading, url).flatMapConcat { res ->
            saveFileFlow(needLoading, res, saveFilePath)
        }
    }

    fun downloadFileFlow(
        needLoading: Boolean = true,
        url: String,
    ): Flow<Response<ResponseBody>> {
        if (needLoading) showLoading()
        return flow {
            // The network call runs on Dispatchers.IO because of flowOn, and the flow emits
            // exactly one response.
            val response = mApi.downloadFile(url)
            emit(response)
        }.flowOn(Dispatchers.IO)
            .onCompletion {
                if (needLoading) hideLoading()
                it?.let {
                    throw catchException(it)
                }
            }
    }

    fun saveFileFlow(
        needLoading: Boolean = true,
        res: Response<ResponseBody>,
        saveFilePath: String
    ): Flow<File> {
        // A response with no body, such as a failed HTTP status, gives a flow that throws only
        // when it is collected.
        return res.body()?.let { saveFileFlow(needLoading, it, saveFilePath) } ?: flow {
            throw Exception("下载数据失败")
        }
    }

    fun saveFileFlow(
        needLoading: Boolean = true,
        res: ResponseBody,
        saveFilePath: String
    ): Flow<File> {
        if (needLoading) showLoading()
        return flow<File> {
            // Any existing file at the path is deleted first, so the new content never mixes with
            // old bytes.
            if (FileUtils.isFileExists(saveFilePath)) {
                FileUtils.delete(saveFilePath)
            }
            val file = File(saveFilePath)
            val ins = res.byteStream()
            res.contentLength()
            if (!file.exists()) {
                // mkdirs creates every missing directory level above the file.
                if (!file.parentFile.exists()) file.parentFile.mkdirs()
                try {
                    file.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            var os: OutputStream? = null
            try {
                os = BufferedOutputStream(FileOutputStream(file))
                val buffer = ByteArray(sBufferSize)
                var len = 0
                // Each pass reads up to sBufferSize bytes and stores the count in len, stopping at
                // -1. For example, a 20000-byte body is read as 8192, 8192 and 3616 bytes.
                while (ins.read(buffer, 0, sBufferSize).also { len = it } != -1) {
                    os.write(buffer, 0, len)
                }
                os.flush()
                // The file is emitted only after flush, so a collector sees it only once all bytes
                // are written.
                emit(file)
            } catch (e: IOException) {
                e.printStackTrace()
                // The exception is rethrown so onCompletion receives it, while the finally block
                // still closes both streams.
                throw e
            } finally {
                try {
                    ins.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    os?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.flowOn(Dispatchers.IO)
            .onCompletion {
                if (needLoading) hideLoading()
                it?.let {
                    throw catchException(it)
                }
            }
    }

    fun uploadFile(file: File, urlData: MutableLiveData<String>) {
        viewModelScope.launch {
            uploadFileFlow(file).next {
                // postValue may be called from any thread, and a null data field posts null.
                urlData.postValue(it.data?.displayPicUrl)
            }
        }
    }

    suspend fun uploadFileFlow(
        file: File,
        needLoading: Boolean = true,
    ): Flow<BaseResponse<SetShelfInfoUpdatePicRes>> {
        // 创建 RequestBody，用于封装构建 RequestBody
        val requestFile = RequestBody.create(MultipartBody.FORM, file)
        requestFile.contentType()!!.charset(Charset.defaultCharset())
        // The form field is named "file", and the file name is URL-encoded as UTF-8 so that
        // non-ASCII names can be carried in the part header.
        val body = MultipartBody.Part.createFormData(
            "file",
            URLEncoder.encode(file.name, "utf-8"),
            requestFile
        )
        return flowRequest(needLoading) {
            mApi.uploadPic(body)
        }
    }

    companion object {
        /**
         * 读写缓冲区大小
         */
        const val sBufferSize = 8192
    }
}
