/*
 * Downloads a file named by a URL from the web page, saves it on the device and opens a share
 * action for it. saveScheduling runs a flow that fetches the URL through mApi on the IO
 * dispatcher. It then builds a target path from the URL's last path segment and checks that the
 * path stays inside the save folder. downloadFile streams the body to disk, and the finished file
 * is passed to NavigationComponent.shareFile. Errors are reported only as toasts. The IBridge
 * callback methods return fixed values and keep no state.
 */
package com.valvatro.intelligentplatform.jsbridge

import android.content.Context
import android.net.Uri
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.base.catchError
import com.valvatro.intelligentplatform.base.http.APIkt
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.utils.FileUtils as AppFileUtils
import com.valvatro.minisolibrary.http.getInstance
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response

class SchedulingJsBridge(val context: Context): IBridge {




    @JavascriptInterface
    fun saveScheduling(url: String) {
        GlobalScope.launch {

            flow {
                ToastUtils.showShort("开始下载排班")
                val response = mApi.downloadFile(url)
                emit(response)
            }.flowOn(Dispatchers.IO)
                .onCompletion {
                    if (it != null) {
                        ToastUtils.showShort("下载排班失败! Exception:${it.message}")
                    }
                }
                .flatMapConcat {
                    val uri = Uri.parse(url)
                    // For a URL ending in /week1.xlsx this yields week1.xlsx, which is then
                    // appended to saveDir by plain string concatenation.
                    val fileName = uri.lastPathSegment
                    val saveDir = AppFileUtils.getSavePath("/Miniso/com.valvatro.intelligentplatform/shceduling/info/")
                    val filePath = "$saveDir$fileName"
                    // Throws IOException before anything is written, so an unsafe name ends in the
                    // catchError toast rather than in a file.
                    requireInsideFolder(saveDir, filePath)
                    downloadFile(it, filePath)
                }
                .catchError {
                    ToastUtils.showShort("下载排班失败! Exception:${it.message}")
                }.collect {
                    // shareFile
                    NavigationComponent.shareFile(context, it.absolutePath)
                }
        }
    }

    /**
     * Resolved on first access, which happens inside the IO flow when the first download starts.
     */
    val mApi: APIkt by lazy {
        getInstance().mApi as APIkt
    }

    /**
     * canonicalPath resolves ".." segments, so base/../x becomes a path outside base and is
     * rejected. Requiring a separator after base also rejects sibling folders such as base2/x and
     * the base folder itself.
     */
    private fun requireInsideFolder(baseDir: String, filePath: String) {
        val basePath = File(baseDir).canonicalPath
        val targetPath = File(filePath).canonicalPath
        if (!targetPath.startsWith(basePath + File.separator)) {
            throw IOException("Invalid file name: $filePath")
        }
    }

    /**
     * Replaces any existing file at the path and emits the file once the whole body has been
     * copied. IOExceptions are logged and rethrown so the caller's error handling still sees them.
     */
    private fun downloadFile(res: Response<ResponseBody>, fileName: String): Flow<File> = flow {
        var ins: InputStream? = null
        var outs: OutputStream? = null
        try {
            val isDelete = FileUtils.isFileExists(fileName)
            if (isDelete) {
                FileUtils.delete(fileName)
            }
            val file = File(fileName)
            ins = res.body()?.byteStream()
            res.body()?.contentLength()
            if (!file.exists()) {
                val parentPath = file.parentFile
                // mkdir creates only the immediate parent, not any missing ancestors.
                if (!parentPath!!.exists()) parentPath!!.mkdir()
                try {
                    file.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            outs = BufferedOutputStream(FileOutputStream(file))
            val bytes = ByteArray(8192)
            // read returns -1 at end of stream, and each write copies only the len bytes actually
            // read.
            var len = ins!!.read(bytes, 0, 8192)
            while (len != -1) {
                outs.write(bytes, 0, len)
                len = ins!!.read(bytes, 0, bytes.size)
            }
            emit(file)
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        } finally {
            // Each stream is closed in its own try, so a failure closing one does not skip closing
            // the other.
            try {
                ins!!.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                outs?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getBridgeTag(): String {
        return BRIDGE_TAG;
    }

    /**
     * The bridge claims no request codes, exposes no JS callback and ignores the callback it is
     * given.
     */
    override fun checkRequestCode(code: Int): Boolean {
        return false
    }

    override fun getJsCallBackFunc(resquestCode: Int): String {
        return ""
    }

    override fun setCallBack(callBack: IBridge.CallBack?) {

    }


    companion object {
        val BRIDGE_TAG = "scheduling";
    }

}
