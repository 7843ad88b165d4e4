/*
 * Writes the reason picked in a list popup into the first adapter item, treated as the transfer
 * order, once the popup has closed.
 */
package com.valvatro.intelligentplatform.storeTransfer.activity

import com.lxj.xpopup.core.BasePopupView
import com.valvatro.intelligentplatform.storeTransfer.bean.Reason
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferOrderBean
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferReasonBean
import com.valvatro.intelligentplatform.storeTransfer.view.CommonListSelectPopwin

class ReasonSelectCallBack(private val activity: StoreTransferDetailActivity) :
    CommonListSelectPopwin.CallBack() {
    override fun onConfirm(popupView: BasePopupView, obj: Int) {
        popupView.dismissWith {
            (activity.mAdapter.data[0] as TransferOrderBean).transferReason =activity.viewModel.reasonData.value!!.reasonList[obj].reasonCode
            (activity.mAdapter.data[0] as TransferOrderBean).transferReasonDes =activity.viewModel.reasonData.value!!.reasonList[obj].reasonName
            // Redraws only row 0 so the new reason shows.
            activity.mAdapter.notifyItemChanged(0)
        }
    }
}
