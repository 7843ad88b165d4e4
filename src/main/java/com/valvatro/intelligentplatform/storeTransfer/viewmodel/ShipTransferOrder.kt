/*
 * Builds the ship request for the detail view model's current transfer order and chains a success
 * handler given the same action.
 */
package com.valvatro.intelligentplatform.storeTransfer.viewmodel

import com.valvatro.intelligentplatform.base.next

/**
 * ship transfer order
 */
suspend fun StoreTransferDetailVM.shipTransferOrder(action: Int) {
    val params = HashMap<String, Any>()
    params["action"] = action
    params["orderId"] = transferOrderData.value!!.orderId!!
    flowRequest(request = ShipTransferOrderRequest(this, params)).next(ShipTransferOrderSuccessHandler(this, action))
}
