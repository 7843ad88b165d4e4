/*
 * Asks the backend for a template download address, downloads that file to local storage and posts
 * the result, and separately fetches a default template name for a code. Both requests run in
 * viewModelScope and deliver results through LiveData. The download shows loading before its
 * request and hides it on error or on each emitted result.
 */
package com.valvatro.intelligentplatform.invAdjDoc.vm

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valvatro.intelligentplatform.base.catchError
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateCreateDefaultNameBean
import com.valvatro.intelligentplatform.storeloss.viewmodel.FileVM
import com.valvatro.intelligentplatform.utils.FileUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.launch

class TemplateViewModel : FileVM() {
    val templateDefaultNameData = MutableLiveData<TemplateCreateDefaultNameBean>()

    fun downloadTemplate(ids:List<String>){
        viewModelScope.launch {
            val params = hashMapOf<String, Any>("ids" to ids)
            flowRequest {
                showLoading()
                mApi.downloadTemplateExcelPage(params.makeRequestBody())
            }.flatMapConcat {
                val downloadUrl = it.data
                // The saved file takes the URL's last path segment as its name, so a URL ending in
                // /a/t.xlsx is saved as t.xlsx in the lossReport/info directory.
                val fileName = Uri.parse(downloadUrl).lastPathSegment
                val localPath = "${FileUtils.getSavePath("/Miniso/com.valvatro.intelligentplatform/lossReport/info/")}${fileName}"
                downloadFileAndSaveFlow(false,downloadUrl,localPath)
            }.catchError {
                hideLoading()
            }.collect {
                // Runs for every value the download flow emits, not only at its end.
                hideLoading()
                downloadFileData.postValue(it)
            }
        }
    }

    fun getTemplateDefaultName(code:String){
        viewModelScope.launch {
            flowRequest {
                mApi.getRangeListAndDefaultName(code)
            }.next{
                // Copies the argument onto the bean before posting, so observers receive the
                // inventory code together with the default name.
                it.data.inventoryCode = code
                templateDefaultNameData.postValue(it.data)
            }
        }
    }
}
