package com.valvatro.intelligentplatform.storeTransfer.viewmodel

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.valvatro.intelligentplatform.BackendEnv
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.storeTransfer.adapter.StoreTransferListAdapter
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferOrderBean
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferOrderGoodsBean
import com.valvatro.intelligentplatform.storeTransfer.bean.TransferOrderStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.BackendStub

/** J18: a clerk writes a transfer order, the store manager approves and ships it (a shipment short of stock is refused); the submit checks and the edit lock. */
@RunWith(RobolectricTestRunner::class)
class StoreTransferVMTest {
    private lateinit var stub: BackendStub

    @Before
    fun setUp() {
        stub = BackendEnv.start()
    }

    @After
    fun tearDown() = stub.stop()

    private fun <T> await(data: LiveData<T>, accept: (T) -> Boolean = { true }): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.takeIf(accept)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no value arrived")
    }

    private fun newDraft(): Pair<StoreTransferListVM, StoreTransferDetailVM> {
        val list = StoreTransferListVM().apply { type = StoreTransferListVM.TYPE_TRANSFER_OUT }
        list.create(TransferOrderBean.TRANSFER_TYPE_NORMAL)
        val detail = StoreTransferDetailVM()
        detail.transferOrderData.value = await(list.orderDetailData)
        return list to detail
    }

    private fun answer(call: ((Boolean) -> Unit) -> Unit): Boolean {
        var result: Boolean? = null
        call { result = it }
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            result?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun draftSubmittedApprovedAndShipped() {
        BackendEnv.signIn("clerk01", "Pass@1234")
        val (list, detail) = newDraft()
        val order = detail.transferOrderData.value!!
        assertEquals(TransferOrderStatus.SAVE.code, order.status)
        assertTrue(order.auth!!.canEdit)

        detail.getStoreList()
        val area = await(detail.storeData)!!.firstAreaList!!.first { it.firstName == "华东一区" }
        val store = area.children!![0].children!!.first { it.firstName == "上海徐家汇店" }
        detail.getReason()
        order.transferInStoreCode = store.storeCode
        order.transferReason = await(detail.reasonData)!!.reasonList[0].reasonCode
        order.itemList = mutableListOf(TransferOrderGoodsBean().apply { code = "2010000001"; transferNum = 4 },
                TransferOrderGoodsBean().apply { code = "2020000001"; transferNum = 8 })
        assertTrue(answer { detail.renewedAuthority(it) })
        assertTrue(answer { detail.saveOrCommit(5, it) })
        assertEquals(3, await(detail.transferOrderData) { it.status != 2 }.status)

        BackendEnv.signIn("manager01", "Pass@1234")
        list.getDetail(order)
        val manager = StoreTransferDetailVM()
        manager.transferOrderData.value = await(list.orderDetailData) { it.status == 3 }
        manager.audit(6)
        await(manager.actionResultData) { it == 6 }
        val earbuds = stub.store.where("stock") { it["storeCode"].asString == "CN0001" && it["skuCode"].asString == "2020000001" }[0]
        earbuds.addProperty("qty", 7) // one sold meanwhile: the shipment is refused and takes no stock
        val toasts = ShadowToast.shownToastCount()
        manager.shipTransferOrder(8)
        assertTrue(BackendEnv.waitFor { ShadowToast.shownToastCount() > toasts })
        assertEquals(24, stub.store.where("stock") { it["storeCode"].asString == "CN0001" && it["skuCode"].asString == "2010000001" }[0]["qty"].asInt)
        earbuds.addProperty("qty", 8)
        manager.shipTransferOrder(8)
        await(manager.actionResultData) { it == 8 }
        manager.refreshStock()
        assertEquals("20", await(manager.stockData)!![0].availableInvent)

        list.requestList()
        val rows = await(list.orderListData).list
        assertEquals(TransferOrderStatus.SHIPPED.code, rows[0].status)
        val adapter = StoreTransferListAdapter().apply { setNewData(rows) }
        val row = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0).also { adapter.bindViewHolder(it, 0) }
        assertEquals(order.transferOrderNo, row.itemView.findViewById<TextView>(R.id.tv_title).text.toString()) // the row (and the confirm texts) name the order
    }

    @Test
    fun submitChecksAndTheLockOfAnotherUser() {
        BackendEnv.signIn("clerk01", "Pass@1234")
        val (_, detail) = newDraft()
        val order = detail.transferOrderData.value!!
        assertFalse(answer { detail.saveOrCommit(5, it) })
        order.transferInStoreCode = "CN0002"
        order.transferReason = "01"
        order.itemList = mutableListOf(TransferOrderGoodsBean().apply { code = "2020000001"; transferNum = 9 })
        assertFalse("more than the 8 in stock", answer { detail.saveOrCommit(5, it) })

        BackendEnv.signIn("manager01", "Pass@1234")
        val list = StoreTransferListVM().apply { type = StoreTransferListVM.TYPE_TRANSFER_OUT }
        list.getDetail(order)
        val seen = await(list.orderDetailData)
        assertFalse(seen.auth!!.canEdit)
        assertEquals("张敏", seen.auth!!.authUserName)
        val other = StoreTransferDetailVM()
        other.transferOrderData.value = seen
        assertFalse(answer { other.renewedAuthority(it) })
    }
}
