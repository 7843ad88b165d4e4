/*
 * Holds the filters and paged results for a self-billing invoice list, and loads them through mApi
 * calls wrapped in flowRequest. The view sets type, the LiveData filters and pageNum, then calls
 * getNotApplyPage or getApplyPage. Each copies the filters that are set into a request map and
 * posts the page, or null on error, to invoiceBeansData. toApply submits an invoice request and on
 * success reloads page 1 of the list chosen by type. reset clears the filters, getCashRegisterList
 * fills selectListData once and reuses it, and getDetail fills detailData.
 */
package com.valvatro.intelligentplatform.selfbilling.viewmodel

import android.text.TextUtils
import androidx.annotation.IntDef
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.BaseViewModel
import com.valvatro.intelligentplatform.base.catchError
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.selfbilling.bean.SelfBillingBean
import com.valvatro.intelligentplatform.selfbilling.bean.SelfBillingDetailBean
import com.valvatro.intelligentplatform.storeloss.bean.PageBean
import java.util.Calendar
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SelfBillingListVM : BaseViewModel() {

    companion object {
        const val TYPE_NOT_INVOICE = 1
        const val TYPE_INVOICED = 2
    }

    /**
     * Chooses which list toApply reloads and which filter reset clears; it starts on the invoiced
     * list.
     */
    @SelfBillingType
    var type: Int = TYPE_INVOICED
    val selectListData = MutableLiveData<Array<String>>()

    // 选中的收银机
    val selectCashRegister = MutableLiveData<String>()

    // 选中的开发票状态
    val statusData = MutableLiveData<Int?>()

    var startTime = MutableLiveData<Long>()
    var endTime = MutableLiveData<Long>()
    /**
     * One-based page index; both page queries send it with a fixed pageSize of 20.
     */
    var pageNum: Int = 1
    var invoiceNoData = MutableLiveData<String?>()

    val invoiceBeansData = MutableLiveData<PageBean<SelfBillingBean>>()

    val detailData = MutableLiveData<SelfBillingDetailBean>()

    /**
     * Spans seven calendar days including today: start is now minus 6 × 24 × 3600 × 1000 =
     * 518,400,000 ms. Since the queries send only yyyy-MM-dd, an end on the 10th gives a start on
     * the 4th.
     */
    fun initTime() {
        val calendar = Calendar.getInstance()
        endTime.value = calendar.timeInMillis
        val start = calendar.timeInMillis - 3600L * 24 * 6 * 1000
        startTime.value = start
    }

    /**
     * The three optional buyer fields are sent as an empty string when null or empty, so their
     * keys are always in the body next to invoiceType, purchaserName and infos.
     */
    fun toApply(data: SelfBillingBean, infos: List<SelfBillingBean>) {
        val map = HashMap<String, Any?>()
        data.run {
            map["invoiceType"] = invoiceType
            map["purchaserName"] = purchaserName

            //非必传
            if (!TextUtils.isEmpty(purchaserTaxId)) {
                map["purchaserTaxId"] = purchaserTaxId
            } else {
                map["purchaserTaxId"] = ""
            }
            if (!TextUtils.isEmpty(purchaserPhone)) {
                map["purchaserPhone"] = purchaserPhone
            } else {
                map["purchaserPhone"] = ""
            }
            if (!TextUtils.isEmpty(purchaserEmail)) {
                map["purchaserEmail"] = purchaserEmail
            } else {
                map["purchaserEmail"] = ""
            }
        }
        map["infos"] = infos
        viewModelScope.launch {
            // After a successful submit the list restarts at page 1, so the next results replace
            // what was shown.
            flowRequest { mApi.toApply(makeRequestBody(map)) }.next {
                ToastUtils.showShort(R.string.self_billing_success)
                pageNum = 1
                if (type == TYPE_NOT_INVOICE) {
                    getNotApplyPage()
                } else {
                    getApplyPage()
                }
            }
        }
    }

    fun getCashRegisterList() {
        // When a non-empty list is already held it is posted again so observers fire once more,
        // and no request is made.
        if (selectListData.value.isNullOrEmpty().not()) {
            selectListData.postValue(selectListData.value)
            return
        }
        viewModelScope.launch {
            flowRequest { mApi.cashRegisterList() }.next {
                selectListData.postValue(it.data.toTypedArray())
            }
        }
    }

    /**
     * The invoice number and cash register are added only when non-empty. The date range is added
     * only when both bounds are set, so a single set bound is ignored.
     */
    fun getNotApplyPage() {
        val map = HashMap<String, Any?>()
        if (!TextUtils.isEmpty(invoiceNoData.value)) {
            map["invoiceNo"] = invoiceNoData.value!!
        }
        if (!TextUtils.isEmpty(selectCashRegister.value)) {
            map["cashRegisterNo"] = selectCashRegister.value!!
        }
        map["pageNum"] = pageNum
        map["pageSize"] = 20
        if (startTime.value != null && endTime.value != null) {
            val start = TimeUtils.millis2String(startTime.value!!, "yyyy-MM-dd")
            map["salesDateStart"] = start
            val end = TimeUtils.millis2String(endTime.value!!, "yyyy-MM-dd")
            map["salesDateEnd"] = end
        }
        viewModelScope.launch {
            flowRequest(false) { mApi.notApplyPage(makeRequestBody(map)) }
                    .catchError {
                        // On error null is posted, so observers of invoiceBeansData must treat
                        // null as a failed load.
                        invoiceBeansData.postValue(null)
                    }.collect {
                        invoiceBeansData.postValue(it.data as PageBean<SelfBillingBean>)
                    }
        }
    }


    /**
     * Same flow as getNotApplyPage, but it filters by statusData as "state" instead of by cash
     * register and calls appliedPage.
     */
    fun getApplyPage() {
        val map = HashMap<String, Any?>()
        if (!TextUtils.isEmpty(invoiceNoData.value)) {
            map["invoiceNo"] = invoiceNoData.value!!
        }
        if (statusData.value != null) {
            map["state"] = statusData.value!!
        }
        map["pageNum"] = pageNum
        map["pageSize"] = 20
        if (startTime.value != null && endTime.value != null) {
            val start = TimeUtils.millis2String(startTime.value!!, "yyyy-MM-dd")
            map["salesDateStart"] = start
            val end = TimeUtils.millis2String(endTime.value!!, "yyyy-MM-dd")
            map["salesDateEnd"] = end
        }
        viewModelScope.launch {
            flowRequest(false) { mApi.appliedPage(makeRequestBody(map)) }
                    .catchError { invoiceBeansData.postValue(null) }
                    .collect {
                        invoiceBeansData.postValue(it.data as PageBean<SelfBillingBean>)
                    }
        }
    }

    /**
     * The invoice is identified by three keys taken from bean: invoiceNo, storeCode and
     * cashRegisterNo.
     */
    fun getDetail(bean: SelfBillingBean) {
        val map = HashMap<String, Any?>()
        map["invoiceNo"] = bean.invoiceNo
        map["storeCode"] = bean.storeCode
        map["cashRegisterNo"] = bean.cashRegisterNo
        viewModelScope.launch {
            flowRequest { mApi.invoiceInfo(makeRequestBody(map)) }.next {
                detailData.postValue(it.data)
            }
        }
    }

    /**
     * Only the filter of the current type is cleared. Both time bounds become null, so later
     * queries send no date range until the bounds are set again. postValue applies values on the
     * main thread later, but pageNum changes at once, so a query run right after reset can still
     * read the old filters.
     */
    fun reset() {
        if (type == TYPE_NOT_INVOICE) {
            selectCashRegister.postValue(null)
        } else {
            statusData.postValue(null)
        }
        invoiceNoData.postValue(null)
        startTime.postValue(null)
        endTime.postValue(null)
        pageNum = 1
    }

    @MustBeDocumented
    @Target(
            AnnotationTarget.VALUE_PARAMETER,
            AnnotationTarget.FIELD,
            AnnotationTarget.FUNCTION
    )
    /**
     * Limits annotated ints to the two type constants; with source retention this is checked only
     * at build time.
     */
    @IntDef(TYPE_NOT_INVOICE, TYPE_INVOICED)
    @Retention(AnnotationRetention.SOURCE)
    annotation class SelfBillingType

}
