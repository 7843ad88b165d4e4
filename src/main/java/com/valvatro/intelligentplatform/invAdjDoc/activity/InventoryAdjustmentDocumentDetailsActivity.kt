/*
 * Loads one inventory adjustment document by id, shows its header and detail rows, and lets the
 * user edit, save, submit, approve or delete rows, depending on role and status. onCreate reads
 * the id from the intent, wires the views and asks the presenter for the detail.
 * inventDetailCallBack fills the header type and reason, resolves each row's reason and loads the
 * adapter, and statusDispose decides whether anything is editable. Save, submit and both approval
 * choices all send presenter.inventSave an action code ("0", "1" or "2") with the adapter rows,
 * and inventSaveCallBack reacts to each code. Row deletion passes through currentDeleteItems,
 * which is filled before the request and consumed by inventDeleteProductCallBack. finish is
 * overridden: it first leaves batch-delete mode, then offers to save when checkEdit finds
 * differences from the presenter's mInventDetailBean.
 */
package com.valvatro.intelligentplatform.invAdjDoc.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.databinding.ActivityInventoryAdjustmentDocumentDetailsBinding
import com.valvatro.intelligentplatform.eventBus.InventoryAdjustmentDocumentEvent
import com.valvatro.intelligentplatform.invAdjDoc.adapter.InventoryGoodsAdapter
import com.valvatro.intelligentplatform.invAdjDoc.bean.InventDetailBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.InventoryAdjustmentDocumentStatus
import com.valvatro.intelligentplatform.invAdjDoc.bean.OrganizeGetInvent
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeDetailBean
import com.valvatro.intelligentplatform.invAdjDoc.iview.IInventoryAdjustmentDocumentDetails
import com.valvatro.intelligentplatform.invAdjDoc.presenter.PInventoryAdjustmentDocumentDetails
import com.valvatro.intelligentplatform.invAdjDoc.view.ExamineAndApprovePopup
import com.valvatro.intelligentplatform.invAdjDoc.view.MoreInvAdjDetailPopup
import com.valvatro.intelligentplatform.invAdjDoc.view.SortPopup
import com.valvatro.intelligentplatform.storeloss.view.SelectListPopup
import com.valvatro.intelligentplatform.utils.RecyclerViewUtils
import com.valvatro.intelligentplatform.utils.RichTextUtils
import com.valvatro.intelligentplatform.view.PopwinHandlerListener
import com.valvatro.intelligentplatform.view.TipsCenterPopwin
import com.valvatro.minisolibrary.base.BaseBean
import com.valvatro.minisolibrary.utils.ListUtils
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import java.math.RoundingMode

class InventoryAdjustmentDocumentDetailsActivity :
    SPToolbarBaseActivity<PInventoryAdjustmentDocumentDetails>(),
    IInventoryAdjustmentDocumentDetails {
    lateinit var viewBinding: ActivityInventoryAdjustmentDocumentDetailsBinding
    /**
     * Detail last delivered to inventDetailCallBack; the type and reason pickers read their option
     * lists from it and do nothing while it is null.
     */
    var inventDetailBean: InventDetailBean? = null
    /**
     * Falls back to an empty string when the intent has no id, and is sent with every presenter
     * request.
     */
    var inventAdjustId: String = ""
    /**
     * Rows waiting for deletion, filled by delete or onDelete just before the request and removed
     * from the adapter when inventDeleteProductCallBack gets a non-null response.
     */
    var currentDeleteItems = ArrayList<TemplateTypeDetailBean.Detail>()
    /**
     * Header adjustment type, null until matched from the detail or picked; save, commit and
     * approval all stop with a toast while it is null.
     */
    var adjustmentType: InventDetailBean.AdjustTypeSelect? = null
    /**
     * Header reason, taken from adjustReasonSelectList under adjustmentType's code; it is also the
     * reason fixListInvAdjType copies onto rows.
     */
    var causeOverviewType: InventDetailBean.AdjustTypeSelect? = null
    private var mSelectListPopup: SelectListPopup? = null
    /**
     * True while rows show checkboxes and the delete button; while set, finish only leaves this
     * mode instead of closing the screen.
     */
    private var isBatchDelete = false
    /**
     * Created on first use and shown again on later sorts, so its listener is attached only once.
     */
    private var sortPopup: SortPopup? = null
    val mAdapter = InventoryGoodsAdapter(2)
    /**
     * Starts true, but statusDispose recomputes it from user role and document status; it gates
     * the header pickers, the remarks field, row editing and the bottom bar.
     */
    var isCanEdit = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate, so viewBinding is already set when
        // getBindingView hands its root to the base class.
        viewBinding = ActivityInventoryAdjustmentDocumentDetailsBinding.inflate(
            layoutInflater
        )
        super.onCreate(savedInstanceState)
        // The remarks extra is shown only until the detail arrives; inventDetailCallBack then
        // overwrites it with the server remark.
        val remark = intent.getStringExtra("remarks")
        val id = intent.getStringExtra("inventAdjustId")
        inventAdjustId = id ?: ""

        viewBinding.etRemarks.setText(remark)


        // The screen starts outside batch-delete mode, and the bottom bar stays hidden until
        // inventDetailCallBack knows whether the document is editable.
        viewBinding.llSelectAll.visibility = View.GONE
        viewBinding.ivSelectAll.setImageResource(R.drawable.icon_not_select)
        viewBinding.btnDelete.visibility = View.GONE
        viewBinding.llBottom.visibility = View.GONE
        viewBinding.listView.adapter = mAdapter
        RecyclerViewUtils.closeAnimate(viewBinding.listView)
        mAdapter.isShowSelect = false
        // A row tap refreshes the select-all state and totals through onSelect; a row's delete
        // action goes through onDelete's confirmation.
        mAdapter.mCallBack = object : InventoryGoodsAdapter.CallBack {
            override fun onItemClick(
                adapter: InventoryGoodsAdapter,
                bean: TemplateTypeDetailBean.Detail,
                position: Int
            ) {
                onSelect(position)
            }

            override fun delete(
                adapter: InventoryGoodsAdapter,
                bean: TemplateTypeDetailBean.Detail,
                position: Int
            ) {
                onDelete(bean)
            }

        }
        // The header pickers ignore taps on a read-only document.
        viewBinding.llAdjustmentType.setOnClickListener {
            if (!isCanEdit) {
                return@setOnClickListener
            }
            selectAdjType()
        }
        viewBinding.llCauseOverview.setOnClickListener {
            if (!isCanEdit) {
                return@setOnClickListener
            }
            selectReasonType()
        }
        viewBinding.llMore.setOnClickListener {
            morePopup()
        }

        // Every row gets the opposite of the current select-all flag, and then the flag itself
        // flips. Example: flag false, so all rows become checked, the flag becomes true and the
        // icon switches to selected.
        viewBinding.llSelectAll.setOnClickListener {
            for (datum in mAdapter.data) {
                datum.checked = !viewBinding.llSelectAll.isSelected
            }
            viewBinding.listView.adapter?.notifyDataSetChanged()
            viewBinding.llSelectAll.isSelected = !viewBinding.llSelectAll.isSelected
            viewBinding.ivSelectAll.setImageResource(if (viewBinding.llSelectAll.isSelected) R.drawable.icon_select else R.drawable.icon_not_select)
        }
        viewBinding.btnDelete.setOnClickListener {
            delete()
        }

        viewBinding.btnSave.setOnClickListener {
            save()
        }

        viewBinding.btnCommit.setOnClickListener {
            commit()
        }

        // Approval checks only the two header fields; it skips commit's row checks. Pass sends
        // action "1" and fail sends "2", both with the current rows.
        viewBinding.btnExamineAndApprove.setOnClickListener {
            if (adjustmentType == null) {
                ToastUtils.showShort("请选择调整类型")
                return@setOnClickListener
            }
            if (causeOverviewType == null) {
                ToastUtils.showShort("请选择原因概述")
                return@setOnClickListener
            }
            val popup = ExamineAndApprovePopup(this)
            XPopup.Builder(this).asCustom(popup).show()
            // The pass and fail listeners are attached 100 ms after the popup is shown, not at
            // construction.
            popup.postDelayed({
                popup.mBinding.tvFail.setOnClickListener {
                    popup.dismiss()
                    showLoading()
                    presenter.inventSave(
                        "2",
                        causeOverviewType!!.code,
                        adjustmentType!!.code,
                        inventAdjustId,
                        viewBinding.etRemarks.text.toString(),
                        mAdapter.data
                    )
                }
                popup.mBinding.tvPass.setOnClickListener {
                    popup.dismiss()
                    showLoading()
                    presenter.inventSave(
                        "1",
                        causeOverviewType!!.code,
                        adjustmentType!!.code,
                        inventAdjustId,
                        viewBinding.etRemarks.text.toString(),
                        mAdapter.data
                    )
                }
            }, 100)

        }
        // Initial load; inventDetailCallBack hides the loading view and fills the screen.
        showLoading()
        presenter.inventDetail(inventAdjustId)
    }

    /**
     * Returns true only when a save request was actually sent; finish stores this result in
     * presenter.saveAndFinish so the "0" callback closes the screen.
     */
    private fun save(): Boolean {
        if (adjustmentType == null) {
            ToastUtils.showShort("请选择调整类型")
            return false
        }
        if (causeOverviewType == null) {
            ToastUtils.showShort("请选择原因概述")
            return false
        }
        showLoading()
        presenter.inventSave(
            "0",
            causeOverviewType!!.code,
            adjustmentType!!.code,
            inventAdjustId,
            viewBinding.etRemarks.text.toString(),
            mAdapter.data
        )
        return true
    }

    /**
     * 提交
     */
    private fun commit() {
        if (adjustmentType == null) {
            ToastUtils.showShort("请选择调整类型")
            return
        }
        if (causeOverviewType == null) {
            ToastUtils.showShort("请选择原因概述")
            return
        }

        //高值品校验
        val skuSPUMap = ArrayMap<String, BigDecimal>()
        // Only rows with isHighValue == 1 are checked here. An empty count or empty designNum
        // stops the submit with a toast, before the reason check runs.
        for (datum in mAdapter.data) {
            if (datum.isHighValue == 1) {
                if (TextUtils.isEmpty(datum.adjustments)) {
                    ToastUtils.showShort("请输入" + datum.productSkuName.toString() + "的摸盘数")
                    return
                }
                if (TextUtils.isEmpty(datum.designNum)) {
                    ToastUtils.showShort("商品数据异常," + datum.productSkuName.toString() + "的SPU为空,请更新商品数据后重新提单")
                    return
                }
                // A non-numeric adjustments value asks for the count again and stops the submit.
                val adjustments = try {
                    BigDecimal(datum.adjustments)
                } catch (e: NumberFormatException) {
                    ToastUtils.showShort("请输入" + datum.productSkuName.toString() + "的摸盘数")
                    return
                }
                // An empty retail price counts as zero, so such a row adds nothing to its SPU's
                // sum.
                val price =
                    BigDecimal(if (TextUtils.isEmpty(datum.retailPrice)) "0" else datum.retailPrice)
                val tempValue = adjustments.multiply(price)
                // Values are summed per designNum. Example: +2 at 50 and -1 at 100 give 100 - 100
                // = 0 and pass; +2 at 50 and -1 at 80 give 20, and that SPU is reported below.
                var value = skuSPUMap[datum.designNum]
                if (value == null) {
                    value = BigDecimal.ZERO.add(tempValue)
                } else {
                    value = value.add(tempValue)
                }
                skuSPUMap[datum.designNum] = value
            }
        }
        //原因校验
        val errorReasonIndex = StringBuilder()
        // Collects the 1-based positions of rows without invAdjType, joined with "、". Example:
        // rows 2 and 5 lack a reason, giving "2、5".
        for (datum in mAdapter.data) {
            if (datum.invAdjType == null) {
                if (errorReasonIndex.isNotEmpty()) {
                    errorReasonIndex.append("、")
                }
                errorReasonIndex.append(mAdapter.data.indexOf(datum) + 1)
            }
        }
        if (errorReasonIndex.isNotEmpty()) {
            // The dialog's confirm action is empty; it only informs the user, and the submit
            // stops.
            XPopup.Builder(this)
                .asConfirm(
                    "",
                    "每个商品必须选择调整原因。序号" + errorReasonIndex + "的商品未选择原因"
                ) {

                }.show()
            return
        }

        //校验高值品摸盘不同的提醒
        val errorSkuIDs = StringBuilder()
        for (entry in skuSPUMap.entries) {
            // compareTo is used because BigDecimal.equals also compares scale, so 0.00 would not
            // equal ZERO; any non-zero sum adds one line naming its SPU.
            if (entry.value.compareTo(BigDecimal.ZERO) != 0) {
                errorSkuIDs.append("SPU:")
                errorSkuIDs.append(entry.key)
                errorSkuIDs.append("调整数量正负不相抵\n")
            }
        }
        if (errorSkuIDs.isNotEmpty()) {
            errorSkuIDs.append("请复核！！！")
            // The popup's only action dismisses it, and the submit stops, so unbalanced SPUs block
            // submission entirely.
            val tipsCenterPopwin = TipsCenterPopwin(this)
            tipsCenterPopwin.setTips(errorSkuIDs.toString())
            tipsCenterPopwin.setConfirmMode()
            tipsCenterPopwin.setRightBtnText(getString(R.string.confirm))
            tipsCenterPopwin.setHandlerListener(object : PopwinHandlerListener {
                override fun onConfirm() {
                    tipsCenterPopwin.dismiss()
                }

                override fun onCancel() {
                }
            })
            tipsCenterPopwin.show()
            return
        }
        // Every check has passed; the user still confirms before action "1" is sent.
        XPopup.Builder(this)
            .asConfirm(
                "",
                "确定要提交此库存调整单？"
            ) {
                showLoading()
                presenter.inventSave(
                    "1",
                    causeOverviewType!!.code,
                    adjustmentType!!.code,
                    inventAdjustId,
                    viewBinding.etRemarks.text.toString(),
                    mAdapter.data
                )
            }.show()

    }

    private fun delete() {
        // Checked rows are added to currentDeleteItems, which inventDeleteProductCallBack later
        // removes from the list and clears. Rows left from a cancelled confirm are dropped first.
        currentDeleteItems.clear()
        var hasSelect = false
        for (datum in mAdapter.data) {
            if (datum.checked) {
                hasSelect = true
                currentDeleteItems.add(datum)
            }
        }
        if (!hasSelect) {
            ToastUtils.showShort("请先选择商品")
            return
        }
        // The longer warning is chosen when the list holds exactly one row, whatever the number of
        // checked rows.
        val title = if (mAdapter.data.size == 1) {
            "确认要从此库存调整单删除所选商品吗？\n最后一个商品删除时，此库存调整单也将删除。"
        } else {
            "确认要从此库存调整单删除所选商品吗？"
        }
        XPopup.Builder(this)
            .asConfirm(
                "",
                title
            ) {
                showLoading()
                // The same list object is sent, so the callback can remove exactly these rows from
                // the adapter.
                presenter.inventDeleteProduct(currentDeleteItems)
            }.show()
    }

    override fun inventDetailCallBack(data: InventDetailBean?) {
        // A null response leaves the screen unchanged apart from the loading view, but
        // updateDetailInfo still runs at the end.
        hideLoading()
        if (data != null) {
            inventDetailBean = data
            viewBinding.tvStatus.text = data.data.inventAdjustName
            // The approve button is hidden by default; statusDispose shows it only for a shop
            // manager on a document under approval.
            viewBinding.btnExamineAndApprove.visibility = View.INVISIBLE
            statusDispose(data)
            if (!isCanEdit) {
                viewBinding.etRemarks.isEnabled = false
            }
            // The stored type code is matched against every option, and the last match wins. With
            // no match, adjustmentType keeps its earlier value (null on first load) and the label
            // shows nothing.
            if (!TextUtils.isEmpty(data.data.adjustType)) {
                for (select in data.data.adjustTypeSelectList) {
                    if (select.code == data.data.adjustType) {
                        adjustmentType = select
                    }
                }
                viewBinding.tvAdjustmentType.text = adjustmentType?.desc
            }

            // The header reason is looked up only among the reasons listed under the matched
            // type's code, so an unmatched type leaves the reason unresolved.
            if (!TextUtils.isEmpty(data.data.adjustReason) && adjustmentType != null) {
                val list = data.data.adjustReasonSelectList[adjustmentType!!.code]
                if (list != null) {
                    for (select in list) {
                        if (select.code == data.data.adjustReason) {
                            causeOverviewType = select
                        }
                    }
                }
                viewBinding.tvCauseOverview.text = causeOverviewType?.desc
            }
            // Each row's adjustReason code is turned into an invAdjType object the same way;
            // countAdjustments runs for every row, with or without a reason.
            for (datum in data.data.detailList) {
                if (!TextUtils.isEmpty(datum.adjustReason)) {
                    if (!data.data.adjustReasonSelectList.isNullOrEmpty() && adjustmentType != null) {
                        // A line reason stays unresolved while the header type is empty or
                        // unmatched.
                        val list = data.data.adjustReasonSelectList[adjustmentType!!.code]
                        if (list != null) {
                            for (select in list) {
                                if (datum.adjustReason == select.code) {
                                    datum.invAdjType = select
                                }
                            }
                        }
                    }
                }
                datum.countAdjustments()
            }
            viewBinding.etRemarks.setText(data.data.remark)

            // Editability is set on the adapter before the rows are handed to it.
            mAdapter.isEditableAll = isCanEdit

            mAdapter.setNewData(data.data.detailList)

            // Read-only documents hide save, submit and approve.
            viewBinding.llBottom.visibility = if (!isCanEdit) View.GONE else View.VISIBLE
        }
        updateDetailInfo()
    }

    /**
     * Appends the status description in brackets to the name, then rebuilds isCanEdit from
     * scratch. Shop managers may edit in UNDER_APPROVAL (which also shows the approve button), in
     * SAVED and in any status not listed; REPORTED, FINISHED, FAIL and LOSE_EFFECT are read-only.
     * Shop assistants may edit only in UNKNOWN, SAVED or FAIL. Any other role is read-only.
     */
    private fun statusDispose(data: InventDetailBean) {
        viewBinding.tvStatus.text =
            data.data.inventAdjustName + "[${InventoryAdjustmentDocumentStatus.getStatus(data.data.editStatus).des}]"
        isCanEdit = false

        when (ConfigComponent.getInstance().userRole) {
            UserRoleEnum.SHOP_MANAGER -> {
                when (InventoryAdjustmentDocumentStatus.getStatus(data.data.editStatus)) {
                    InventoryAdjustmentDocumentStatus.UNDER_APPROVAL -> {
                        viewBinding.btnExamineAndApprove.visibility = View.VISIBLE
                        isCanEdit = true
                    }
                    InventoryAdjustmentDocumentStatus.SAVED -> {
                        isCanEdit = true
                    }
                    InventoryAdjustmentDocumentStatus.REPORTED,
                    InventoryAdjustmentDocumentStatus.FINISHED,
                    InventoryAdjustmentDocumentStatus.FAIL,
                    InventoryAdjustmentDocumentStatus.LOSE_EFFECT -> {

                    }
                    else -> {
                        isCanEdit = true
                    }
                }
            }
            UserRoleEnum.SHOP_ASSISTANT -> {
                when (InventoryAdjustmentDocumentStatus.getStatus(data.data.editStatus)) {
                    InventoryAdjustmentDocumentStatus.UNKNOWN,
                    InventoryAdjustmentDocumentStatus.SAVED,
                    InventoryAdjustmentDocumentStatus.FAIL -> {
                        isCanEdit = true
                    }
                    else -> {}
                }
            }
            else -> {

            }
        }
    }

    /**
     * Refreshed stock is matched to rows by productSkuCode, and rows missing from the response
     * keep their values. A row is highlighted when its inventoryNum, inTransitInvent or
     * availableInvent changed; trialInvent and hqInvent are copied without affecting the
     * highlight. This method sets isHighLight to 1 but never clears it.
     */
    override fun inventGetAPPInventCallBack(data: OrganizeGetInvent?) {
        hideLoading()
        data?.let {
            var isChanged = false
            for (datum in mAdapter.data) {
                val newInventoryItemBean = data.data[datum.productSkuCode] ?: continue
                if (datum.inventoryNum != newInventoryItemBean.inventoryNum
                    || datum.inTransitInvent != newInventoryItemBean.inTransitInvent
                    || datum.availableInvent != newInventoryItemBean.availableInvent
                ) {
                    datum.isHighLight = 1
                    isChanged = true
                }
                datum.inTransitInvent = newInventoryItemBean.inTransitInvent
                datum.trialInvent = newInventoryItemBean.trialInvent
                datum.inventoryNum = newInventoryItemBean.inventoryNum
                datum.availableInvent = newInventoryItemBean.availableInvent
                datum.hqInvent = newInventoryItemBean.hqInvent
            }
            mAdapter.notifyDataSetChanged()
            // Any change opens a dialog asking the user to recheck counts and adjustments; no
            // change only shows a toast saying the stock is current.
            if (isChanged) {
                XPopup.Builder(this)
                    .asConfirm(
                        "",
                        "库存数已刷新，请再次确认摸盘数和调整数",
                        "",
                        "",
                        {

                        }, {

                        },
                        true
                    ).show()
            } else {
                ToastUtils.showShort("当前库存为最新数据")
            }
            updateDetailInfo()
        }
    }

    override fun inventDeleteProductCallBack(data: BaseBean?) {
        hideLoading()
        data?.let {
            // Removes the rows gathered by delete or onDelete, then clears the list for the next
            // deletion.
            mAdapter.data.removeAll(currentDeleteItems)
            viewBinding.listView.adapter?.notifyDataSetChanged()
            currentDeleteItems.clear()
            updateDetailInfo()
            // When the last row is gone, isBatchDelete is cleared first so the finish override
            // closes the screen instead of only leaving batch mode. The caller gets
            // RESULT_CANCELED and listeners get event 1.
            if (mAdapter.data.isEmpty()) {
                isBatchDelete = false
                //商品全部删除了，编辑界面返回上个界面
                setResult(RESULT_CANCELED)
                EventBus.getDefault().post(InventoryAdjustmentDocumentEvent(1))
                finish()
            }
        }
    }

    override fun inventSaveCallBack(actionType: String, data: BaseBean?) {
        hideLoading()
        data?.let {
            // For every action, the result carries the SKU codes of the current rows under "data".
            val resultProductList = ArrayList<String>()
            for (datum in mAdapter.data) {
                resultProductList.add(datum.productSkuCode)
            }
            setResult(
                RESULT_OK,
                Intent().putExtra("data", resultProductList)
            )
            when (actionType) {
                "0" -> {
                    ToastUtils.showShort("已保存")
                    // The status label is updated by replacing the unsaved wording in its text,
                    // not by reloading the detail.
                    viewBinding.tvStatus.text =
                        viewBinding.tvStatus.text.toString().replace("未保存", "已保存")
                    // saveAndFinish is set by finish's save prompt, so a save started there also
                    // closes the screen.
                    if (presenter.saveAndFinish) {
                        finish()
                    }
                }
                "1" -> {
                    // The approval toast appears only when the approve button is visible, that is,
                    // when a shop manager passed it rather than submitted.
                    if (viewBinding.btnExamineAndApprove.visibility == View.VISIBLE) {
                        ToastUtils.showShort("审批已通过！")
                    }
                    // Setting saveAndFinish makes finish skip the unsaved-changes prompt; the
                    // template type detail screen is closed as well.
                    presenter.saveAndFinish = true
                    ActivityUtils.finishActivity(TemplateTypeDetailActivity::class.java)
                    finish()
                    EventBus.getDefault().post(InventoryAdjustmentDocumentEvent(1))
                }
                "2" -> {
                    // Rejection also bypasses the unsaved-changes prompt and notifies listeners,
                    // but leaves the template type detail screen open.
                    presenter.saveAndFinish = true
                    ToastUtils.showShort("审批不通过！")
                    finish()
                    EventBus.getDefault().post(InventoryAdjustmentDocumentEvent(1))
                }
            }
        }
    }

    /**
     * Deletes one row after confirmation. The row is marked checked and becomes the sole entry of
     * currentDeleteItems, so the delete callback removes exactly it. The warning text depends on
     * the list holding one row.
     */
    fun onDelete(itemData: TemplateTypeDetailBean.Detail) {
        val title = if (mAdapter.data.size == 1) {
            "确认要从此库存调整单删除【" + itemData.productSkuName + "】吗？\n最后一个商品删除时，此库存调整单也将删除。"
        } else {
            "确认要从此库存调整单删除【" + itemData.productSkuName + "】吗？"
        }
        XPopup.Builder(this)
            .asConfirm(
                "",
                title
            ) {
                showLoading()
                itemData.checked = true
                currentDeleteItems.clear()
                currentDeleteItems.add(itemData)
                presenter.inventDeleteProduct(arrayListOf(itemData))
            }.show()
    }

    /**
     * The select-all flag is true only when every row is checked; for an empty list the loop never
     * clears isAll, so it stays true. Totals are recomputed afterwards.
     */
    fun onSelect(position: Int) {
        checkListReason()
        var isAll = true
        for (datum in mAdapter.data) {
            if (!datum.checked) {
                isAll = false
            }
        }
        viewBinding.ivSelectAll.setImageResource(if (isAll) R.drawable.icon_select else R.drawable.icon_not_select)
        viewBinding.llSelectAll.isSelected = isAll
        updateDetailInfo()
    }

    /**
     * Each row's adjustments is recomputed and parsed; a row whose value is empty or not a number
     * is skipped entirely, prices included. Retail value adds retailPrice × adjustments.
     */
    fun updateDetailInfo() {
        var totalAdjustments = BigDecimal.ZERO
        var totalRetailValue = BigDecimal.ZERO
        var totalTagValue = BigDecimal.ZERO
        if (mAdapter.data.isNotEmpty()) {
            for (datum in mAdapter.data) {
                datum.countAdjustments()
                val adjustments = try {
                    BigDecimal(datum.adjustments)
                } catch (e: Exception) {
                    null
                } ?: continue
                totalAdjustments = totalAdjustments.add(adjustments)
                if (!TextUtils.isEmpty(datum.retailPrice)) {
                    totalRetailValue =
                        totalRetailValue.add(BigDecimal(datum.retailPrice) * adjustments)
                }
                if (!TextUtils.isEmpty(datum.tagPrice) && !TextUtils.isEmpty(datum.tagValue)) {
                    // Tag value divides tagPrice by tagValue to 3 decimals, half up, before
                    // multiplying. Example: 10 / 3 = 3.333, and with adjustments 2 this adds
                    // 6.666.
                    totalTagValue =
                        totalTagValue.add(
                            BigDecimal(datum.tagPrice).divide(BigDecimal(datum.tagValue), 3, RoundingMode.HALF_UP)
                                .multiply(adjustments)
                        )
                }
            }
        }
        // The SKU count is the row count, including rows skipped in the totals.
        viewBinding.tvSkuCount.text =
            getString(R.string.inventory_sku_count, mAdapter.data.size.toString())
        viewBinding.tvDetailInfo.text =
            getString(
                R.string.inventory_adjust_detail_info_text,
                totalAdjustments.toString(),
                RichTextUtils.getStringA(totalRetailValue.toPlainString()),
                RichTextUtils.getStringA(totalTagValue.toPlainString())
            )
    }

    /**
     * Sort, refresh and batch delete each refuse an empty list with a toast and leave the popup
     * open. Listeners are attached 100 ms after the popup is shown.
     */
    private fun morePopup() {
        val popup = MoreInvAdjDetailPopup(this)
        XPopup.Builder(this)
            .asCustom(popup).show()

        popup.postDelayed({
            popup.mBinding.tvSort.setOnClickListener {
                if (checkListEmpty()) {
                    return@setOnClickListener
                }
                popup.dismiss()
                sortPopup()
            }

            popup.mBinding.tvRefresh.setOnClickListener {
                if (checkListEmpty()) {
                    return@setOnClickListener
                }
                popup.dismiss()
                showLoading()
                presenter.inventGetAPPInvent(inventAdjustId)
            }

            popup.mBinding.tvDeleteGoodsInBatch.setOnClickListener {
                if (checkListEmpty()) {
                    return@setOnClickListener
                }
                popup.dismiss()
                // Batch mode hides save, submit and the more button, and shows the select-all
                // control, the delete button and row checkboxes; finish reverses all of this.
                isBatchDelete = true
                tvw_title.text = "批量删除"
                viewBinding.btnSave.visibility = View.GONE
                viewBinding.btnCommit.visibility = View.GONE
                viewBinding.llMore.visibility = View.GONE
                viewBinding.llSelectAll.visibility = View.VISIBLE
                viewBinding.btnDelete.visibility = View.VISIBLE
                mAdapter.isShowSelect = isBatchDelete
                viewBinding.listView.adapter?.notifyDataSetChanged()
            }

            popup.mBinding.tvInvAdjMoreCancel.setOnClickListener {
                popup.dismiss()
            }
        }, 100)
    }

    /**
     * Re-checks for an empty list, then reuses the existing popup, whose result listener was
     * attached when it was first created.
     */
    private fun sortPopup() {
        if (checkListEmpty()) {
            return
        }
        if (sortPopup != null) {
            sortPopup!!.show()
            return
        }
        sortPopup = SortPopup(this)

        XPopup.Builder(this)
            .asCustom(sortPopup!!).show()
        sortPopup!!.onResultListener = object : SortPopup.OnResultListener {
            override fun onResult(sortType: Int, sortSequence: Int) {
                sort(sortType, sortSequence)
            }

        }
    }

    /**
     * sortType 1 to 8 picks the field to compare; any other value leaves both keys empty, so every
     * pair compares as equal. sortSequence 5 keeps ascending order, and any other value swaps the
     * keys, giving descending order.
     */
    fun sort(sortType: Int, sortSequence: Int) {
        mAdapter.data.sortWith(Comparator { item1, item2 ->
            var value1: String? = ""
            var value2: String? = ""
            when (sortType) {
                1 -> {
                    value1 = item1.designNum
                    value2 = item2.designNum
                }
                2 -> {
                    value1 = item1.retailPrice
                    value2 = item2.retailPrice
                }
                3 -> {
                    value1 = item1.adjustments
                    value2 = item2.adjustments
                }
                4 -> {
                    value1 = item1.enterNum
                    value2 = item2.enterNum
                }
                5 -> {
                    value1 = item1.bigCategoryCode
                    value2 = item2.bigCategoryCode
                }
                6 -> {
                    value1 = item1.mediumCategoryCode
                    value2 = item2.mediumCategoryCode
                }
                7 -> {
                    value1 = item1.leastCategoryCode
                    value2 = item2.leastCategoryCode
                }
                8 -> {
                    value1 = item1.sapSmallCategoryCode
                    value2 = item2.sapSmallCategoryCode
                }
            }
            if (sortSequence != 5) {
                // Kotlin swap idiom: also runs with value2's old value, sets value2 to value1
                // inside the block, then assigns that old value to value1.
                value1 = value2.also {
                    value2 = value1
                }
            }
            when {
                // Empty keys sort before non-empty ones in ascending order; after the swap they
                // end up last.
                TextUtils.isEmpty(value1) -> {
                    if (TextUtils.isEmpty(value2)) {
                        0
                    } else {
                        -1
                    }
                }
                TextUtils.isEmpty(value2) -> {
                    1
                }
                else -> {
                    // Keys are compared as numbers, and non-numeric keys count as zero. Example:
                    // "9" comes before "12", unlike a string comparison, and category codes with
                    // letters all tie at zero and keep their relative order.
                    try {
                        BigDecimal(value1)
                    } catch (e: Exception) {
                        BigDecimal.ZERO
                    }.compareTo(try {
                        BigDecimal(
                            value2
                        )
                    } catch (e: Exception) {
                        BigDecimal.ZERO
                    })
                }
            }
        })
        viewBinding.listView.adapter?.notifyDataSetChanged()
        // After sorting, the list is scrolled back to its first row.
        viewBinding.listView.scrollToPosition(0)
    }

    private fun checkListEmpty(): Boolean {
        if (ListUtils.isEmptyList(mAdapter.data)) {
            ToastUtils.showShort("暂无商品")
            return true
        }
        return false
    }

    private fun checkListReason() {

    }

    /**
     * Options are the types with isSelected == 1; list and desList use the same filter, so a
     * tapped position indexes both. Changes are applied only after the list popup has dismissed.
     */
    private fun selectAdjType() {
        KeyboardUtils.hideSoftInput(viewBinding.etRemarks)
        if (inventDetailBean == null) {
            return
        }
        if (inventDetailBean?.data?.adjustTypeSelectList.isNullOrEmpty()) {
            return
        }
        val list =
            inventDetailBean!!.data.adjustTypeSelectList.filter { it.isSelected == 1 }
        val desList =
            inventDetailBean!!.data.adjustTypeSelectList.filter { it.isSelected == 1 }
                .map { it.desc } as MutableList
        mSelectListPopup =
            SelectListPopup(
                this,
                desList,
                null,
                BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                    mSelectListPopup?.dismissWith {
                        KeyboardUtils.hideSoftInput(viewBinding.etRemarks)
                        adjustmentType = list[position]
                        viewBinding.tvAdjustmentType.text = adjustmentType?.desc
                        // A previously chosen reason is kept only if it belongs to the new type.
                        val matchCauseOverviewList =
                            inventDetailBean?.data?.adjustReasonSelectList?.get(adjustmentType?.code)
                                ?: ArrayList()
                        // a single matching reason is picked automatically
                        if (matchCauseOverviewList.size == 1) {
                            causeOverviewType = matchCauseOverviewList[0]
                            viewBinding.tvCauseOverview.text = causeOverviewType?.desc
                            // Only the automatic single-reason case copies the reason onto rows;
                            // when the reason is cleared instead, rows keep their existing
                            // reasons.
                            fixListInvAdjType()
                        } else if (matchCauseOverviewList.none { it.code == causeOverviewType?.code }) {
                            causeOverviewType = null
                            viewBinding.tvCauseOverview.text = ""
                        }
                    }
                })
        mSelectListPopup!!.show()
    }

    private fun selectReasonType() {
        KeyboardUtils.hideSoftInput(viewBinding.etRemarks)
        if (inventDetailBean == null) {
            return
        }
        // This requires a non-empty type label rather than checking adjustmentType itself.
        if (TextUtils.isEmpty(viewBinding.tvAdjustmentType.text.toString())) {
            ToastUtils.showShort("请先选择调整类型")
            return
        }
        val list =
            inventDetailBean?.data?.adjustReasonSelectList?.get(adjustmentType?.code)
                ?: ArrayList()
        val desList = list.map { it.desc }.toMutableList()
        mSelectListPopup =
            SelectListPopup(
                this,
                desList as MutableList<String>,
                null,
                BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                    val select = list[position]
                    // Switching to a different reason runs only after confirmation, since
                    // fixListInvAdjType will overwrite row reasons; only that confirm action
                    // dismisses the list. The first choice, or choosing the same reason again,
                    // applies at once.
                    if (causeOverviewType != null && causeOverviewType!!.code != select.code) {
                        XPopup.Builder(this)
                            .asConfirm(
                                "",
                                "修改单头原因会将明细行已有原因置为默认，是否继续？"
                            ) {
                                mSelectListPopup?.dismissWith {
                                    causeOverviewType = select
                                    viewBinding.tvCauseOverview.text = causeOverviewType?.desc
                                    fixListInvAdjType()
                                }
                            }.show()
                    } else {
                        mSelectListPopup?.dismissWith {
                            causeOverviewType = select
                            viewBinding.tvCauseOverview.text = causeOverviewType?.desc
                            fixListInvAdjType()
                        }
                    }
                })
        mSelectListPopup?.show()
    }

    //类型变化，明细内的原因也跟着赋值
    fun fixListInvAdjType() {
        // The reason's num picks the rows: 2 applies to all rows, 1 to rows whose adjustments is
        // zero or more, and 0 to rows below zero. Rows with an empty adjustments value, and all
        // rows for any other num or a null reason, keep their current invAdjType. Example: num 1
        // with adjustments "3", "-2" and "" sets only the first row.
        if (causeOverviewType != null && causeOverviewType!!.num == 2) {
            for (datum in mAdapter.data) {
                datum.invAdjType = causeOverviewType
            }
        } else if (causeOverviewType != null && causeOverviewType!!.num == 1) {
            for (datum in mAdapter.data) {
                if (!TextUtils.isEmpty(datum.adjustments) && datum.adjustments.toDouble() >= 0.0) {
                    datum.invAdjType = causeOverviewType
                }
            }
        } else if (causeOverviewType != null && causeOverviewType!!.num == 0) {
            for (datum in mAdapter.data) {
                if (!TextUtils.isEmpty(datum.adjustments) && datum.adjustments.toDouble() < 0.0) {
                    datum.invAdjType = causeOverviewType
                }
            }
        }
        viewBinding.listView.adapter?.notifyDataSetChanged()
    }

    override fun getResLayout(): Int {
        // Returns -1 because the layout comes from getBindingView.
        return -1
    }

    override fun getBindingView(): View {
        return viewBinding.root
    }

    override fun getTitleName(): String {
        return "库存调整单详情"
    }

    override fun getPresenter(): PInventoryAdjustmentDocumentDetails {
        return PInventoryAdjustmentDocumentDetails(this)
    }

    /**
     * Closing goes through three paths. In batch mode it only restores the normal buttons and
     * title and stays on the screen. With unsaved changes it asks to save: confirming calls save()
     * and stores its result in saveAndFinish, so the "0" callback closes the screen, while a
     * failed header check leaves the user here; declining closes at once. Otherwise it closes
     * directly.
     */
    override fun finish() {
        if (isBatchDelete) {
            isBatchDelete = false
            tvw_title.text = "库存调整单详情"
            viewBinding.btnSave.visibility = View.VISIBLE
            viewBinding.btnCommit.visibility = View.VISIBLE
            viewBinding.btnDelete.visibility = View.GONE
            viewBinding.llSelectAll.visibility = View.GONE
            viewBinding.llMore.visibility = View.VISIBLE
            mAdapter.isShowSelect = isBatchDelete
            mAdapter.notifyDataSetChanged()
            return
        }
        if (!presenter.saveAndFinish && checkEdit()) {
            XPopup.Builder(this)
                .asConfirm(
                    "",
                    "库存调整单有修改，是否要保存？",
                    {
                        presenter.saveAndFinish = save()
                    },
                    {
                        super.finish()
                    }
                ).show()
        } else {
            super.finish()
        }
    }

    /**
     * Compares the screen with the presenter's mInventDetailBean. With no detail loaded, nothing
     * counts as changed, and editStatus 0 always counts as changed. Header type and reason count
     * only when a current value is set.
     */
    fun checkEdit(): Boolean {
        if (presenter.mInventDetailBean == null) {
            return false
        }
        if (presenter.mInventDetailBean?.data?.editStatus == 0) {
            return true
        }
        if (adjustmentType != null
            && adjustmentType!!.code != presenter.mInventDetailBean?.data?.adjustType
        ) {
            return true
        }
        if (causeOverviewType != null && causeOverviewType!!.code != presenter.mInventDetailBean?.data?.adjustReason) {
            return true
        }
        if (viewBinding.etRemarks.text.toString() != presenter.mInventDetailBean?.data?.remark) {
            return true
        }
        // A different row count means a change. Otherwise every row must find a detail row with
        // the same productSkuCode and the same adjustReason and enterNum.
        if (mAdapter.data.size != presenter.mInventDetailBean!!.data.detailList.size) {
            return true
        }
        for (datum in mAdapter.data) {
            var exist = false
            for (datum1 in presenter.mInventDetailBean!!.data.detailList) {
                if (datum1.productSkuCode == datum.productSkuCode) {
                    if (datum.adjustReason != datum1.adjustReason) {
                        return true
                    }
                    if (datum.enterNum != datum1.enterNum) {
                        return true
                    }
                    exist = true
                }
            }
            if (!exist) {
                return true
            }
        }
        return false
    }


    companion object {
        /**
         * The caller gets RESULT_OK with the SKU list under "data" after a save or approval, or
         * RESULT_CANCELED when every row has been deleted.
         */
        const val REQUEST_CODE = 356
        /**
         * Passes only the document id; no remarks extra is set here, so the remarks field waits
         * for the detail.
         */
        fun open(activity: Activity, inventAdjustId: String) {
            activity.startActivityForResult(
                Intent(
                    activity,
                    InventoryAdjustmentDocumentDetailsActivity::class.java
                )
                    .putExtra("inventAdjustId", inventAdjustId),
                REQUEST_CODE
            )
        }
    }
}
