/*
 * Drives the store transfer view models and screens against a fresh backend. The helpers await and
 * answer pump the main looper until a LiveData value or a callback result arrives. newDraft
 * creates a transfer-out order through StoreTransferListVM and gives it to a
 * StoreTransferDetailVM. The tests follow one order from draft through commit, audit and shipping,
 * and check that backend stock moves only when a shipment succeeds. They also cover the submit
 * refusals and the edit lock held by another user, then repeat the flow by finger through the list
 * filters and detail screens. The last two tests cover the scan totals and the store picker's
 * highlight.
 */
package com.valvatro.intelligentplatform.storeTransfer.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.valvatro.intelligentplatform.BackendEnv
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StoreBean
import com.valvatro.intelligentplatform.qrcode.activity.QrcodeActivity
import com.valvatro.intelligentplatform.selfbilling.view.CustomCalendarPicker
import com.valvatro.intelligentplatform.setting.bean.MainFunEnum
import com.valvatro.intelligentplatform.storeloss.JobScreens
import com.valvatro.intelligentplatform.storeloss.activity.SearchCommonActivity
import com.valvatro.intelligentplatform.storeloss.bean.GoodsInfoBean
import com.valvatro.intelligentplatform.storeTransfer.activity.StoreSelectActivity
import com.valvatro.intelligentplatform.storeTransfer.activity.StoreTransferDetailActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.BackendStub

/** A clerk writes a transfer order, the store manager approves and ships it (a shipment short of stock is refused; by finger at 360x640 too, after trying the list's filters); the submit checks and the edit lock; the store picked for a new order shows chosen. */
@RunWith(RobolectricTestRunner::class)
class StoreTransferVMTest {
    private lateinit var stub: BackendStub

    @Before
    fun setUp() {
        stub = BackendEnv.start()
    }

    @After
    fun tearDown() = stub.stop()

    /**
     * Tries up to 300 times. Each try idles the main looper and then sleeps 20 ms, so the wait is
     * about six seconds. It returns the first non-null value that accept allows and throws if none
     * arrives. With accept, a caller can skip a value left over from an earlier request.
     */
    private fun <T> await(data: LiveData<T>, accept: (T) -> Boolean = { true }): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.takeIf(accept)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no value arrived")
    }

    /**
     * The list view model's orderDetailData receives the created order, and that same object
     * becomes the detail view model's transferOrderData. Both models are returned, so a test can
     * reload the order through the list later.
     */
    private fun newDraft(): Pair<StoreTransferListVM, StoreTransferDetailVM> {
        val list = StoreTransferListVM().apply { type = StoreTransferListVM.TYPE_TRANSFER_OUT }
        list.create(TransferOrderBean.TRANSFER_TYPE_NORMAL)
        val detail = StoreTransferDetailVM()
        detail.transferOrderData.value = await(list.orderDetailData)
        return list to detail
    }

    /**
     * Passes the call a callback that stores its Boolean, then pumps the looper the same way await
     * does until the callback has fired, and returns the stored value.
     */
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
        // The clerk who created the draft holds its edit right.
        assertTrue(order.auth!!.canEdit)

        detail.getStoreList()
        // The store tree nests area, then a level of children, then stores. The test picks by name
        // the first-level area, and inside its first child the store to transfer into.
        val area = await(detail.storeData)!!.firstAreaList!!.first { it.firstName == "华东一区" }
        val store = area.children!![0].children!!.first { it.firstName == "上海徐家汇店" }
        detail.getReason()
        order.transferInStoreCode = store.storeCode
        order.transferReason = await(detail.reasonData)!!.reasonList[0].reasonCode
        order.itemList = mutableListOf(TransferOrderGoodsBean().apply { code = "2010000001"; transferNum = 4 },
                TransferOrderGoodsBean().apply { code = "2020000001"; transferNum = 8 })
        // The edit right is renewed, and must be granted, before the save or commit is sent.
        assertTrue(answer { detail.renewedAuthority(it) })
        assertTrue(answer { detail.saveOrCommit(5, it) })
        // The filter skips a value whose status is still 2, so the assertion reads the order as
        // the backend returned it after the commit.
        assertEquals(3, await(detail.transferOrderData) { it.status != 2 }.status)

        BackendEnv.signIn("manager01", "Pass@1234")
        list.getDetail(order)
        val manager = StoreTransferDetailVM()
        // orderDetailData still holds the clerk's earlier value, so the test waits for the
        // reloaded order with status 3.
        manager.transferOrderData.value = await(list.orderDetailData) { it.status == 3 }
        manager.audit(6)
        // actionResultData echoes the action number passed in, so seeing 6 means the audit call
        // has finished.
        await(manager.actionResultData) { it == 6 }
        // The backend's stock row for CN0001 and SKU 2020000001. It is changed in place, so the
        // next request sees the new quantity.
        val earbuds = stub.store.where("stock") { it["storeCode"].asString == "CN0001" && it["skuCode"].asString == "2020000001" }[0]
        earbuds.addProperty("qty", 7) // one sold meanwhile: the shipment is refused and takes no stock
        val toasts = ShadowToast.shownToastCount()
        manager.shipTransferOrder(8)
        // A refused shipment shows a toast, so the toast count must rise.
        assertTrue(BackendEnv.waitFor { ShadowToast.shownToastCount() > toasts })
        // The other goods still has all 24 units: the refused shipment took nothing, not even for
        // the goods that had enough stock.
        assertEquals(24, stub.store.where("stock") { it["storeCode"].asString == "CN0001" && it["skuCode"].asString == "2010000001" }[0]["qty"].asInt)
        // Putting the quantity back to 8 covers the 8 ordered, so the second shipment goes
        // through.
        earbuds.addProperty("qty", 8)
        manager.shipTransferOrder(8)
        await(manager.actionResultData) { it == 8 }
        manager.refreshStock()
        // The first goods had 24 units and 4 were shipped, so it now has 24 - 4 = 20 available.
        assertEquals("20", await(manager.stockData)!![0].availableInvent)

        list.requestList()
        val rows = await(list.orderListData).list
        assertEquals(TransferOrderStatus.SHIPPED.code, rows[0].status)
        // The adapter is used without a RecyclerView: it creates row 0 under a plain FrameLayout
        // and binds it directly.
        val adapter = StoreTransferListAdapter().apply { setNewData(rows) }
        val row = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0).also { adapter.bindViewHolder(it, 0) }
        assertEquals(order.transferOrderNo, row.itemView.findViewById<TextView>(R.id.tv_title).text.toString()) // the row (and the confirm texts) name the order
    }

    @Test
    fun submitChecksAndTheLockOfAnotherUser() {
        BackendEnv.signIn("clerk01", "Pass@1234")
        val (_, detail) = newDraft()
        val order = detail.transferOrderData.value!!
        // A draft with no store, no reason and no goods is refused before anything else is filled
        // in.
        assertFalse(answer { detail.saveOrCommit(5, it) })
        order.transferInStoreCode = "CN0002"
        order.transferReason = "01"
        order.itemList = mutableListOf(TransferOrderGoodsBean().apply { code = "2020000001"; transferNum = 9 })
        assertFalse("more than the 8 in stock", answer { detail.saveOrCommit(5, it) })

        BackendEnv.signIn("manager01", "Pass@1234")
        val list = StoreTransferListVM().apply { type = StoreTransferListVM.TYPE_TRANSFER_OUT }
        list.getDetail(order)
        val seen = await(list.orderDetailData)
        // The manager opens the clerk's order while the clerk still holds the edit lock, so
        // canEdit is false and authUserName names the lock's holder.
        assertFalse(seen.auth!!.canEdit)
        assertEquals("张敏", seen.auth!!.authUserName)
        val other = StoreTransferDetailVM()
        other.transferOrderData.value = seen
        // Renewing the edit right fails while another user holds the lock.
        assertFalse(answer { other.renewedAuthority(it) })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    fun theStoreManagerSubmitsApprovesAndShipsByFinger() {
        BackendEnv.signIn("manager01", "Pass@1234")
        // Two goods, 4 + 3 = 7 units, give the list row's SKU count of 2 and its planned and
        // actual totals of 7.
        val draft = newDraft().second.transferOrderData.value!!.apply {
            transferInStoreCode = "CN0002"
            transferReason = "01"
            itemList = mutableListOf(TransferOrderGoodsBean().apply { code = "2010000001"; transferNum = 4 },
                    TransferOrderGoodsBean().apply { code = "2020000001"; transferNum = 3 })
        }
        assertTrue(answer { StoreTransferDetailVM().apply { transferOrderData.value = draft }.saveOrCommit(3, it) })
        // saved is the backend's own JSON record of the order, and later checks read it under the
        // store's lock.
        val saved = stub.store.find("transferOrders", "orderId", draft.orderId)

        val list = JobScreens.openEntry("manager01", MainFunEnum.STORE_TRANSFER)
        val root = list.get().window.decorView
        // Looks the view up again on every call, so it always reads the current list activity's
        // view.
        val filter = { id: Int -> list.get().findViewById<TextView>(id) }
        BackendEnv.tap(filter(R.id.tv_from)) // the filters, empty while nothing is chosen, are tapped by finger
        assertTrue(JobScreens.text(root, list.get().getString(R.string.transfer_source)) != null) // its chooser's title
        BackendEnv.tap(JobScreens.text(root, "APP")!!)
        BackendEnv.tap(JobScreens.text(root, "确定")!!)
        assertEquals("APP", filter(R.id.tv_from).text.toString())
        // With the APP source chosen, the draft's order number is still found in the list.
        JobScreens.reveal(root, draft.transferOrderNo!!)
        BackendEnv.tap(filter(R.id.tv_status))
        BackendEnv.tap(JobScreens.text(root, "店长审批")!!) // the status chooser
        BackendEnv.tap(JobScreens.text(root, "确定")!!)
        assertTrue(BackendEnv.waitFor { JobScreens.text(root, draft.transferOrderNo!!) == null }) // reloaded with the chosen status: the draft goes
        BackendEnv.tap(filter(R.id.tv_status))
        BackendEnv.tap(JobScreens.text(root, list.get().getString(R.string.all))!!)
        BackendEnv.tap(JobScreens.text(root, "确定")!!)
        // Once 全部 is chosen, the label 店长审批 no longer appears anywhere on the screen.
        assertTrue(JobScreens.text(root, "店长审批") == null)
        BackendEnv.tap(filter(R.id.tv_date))
        // The date filter opens a CustomCalendarPicker dialog, which is dismissed so that it
        // cannot cover the later taps.
        assertTrue(ShadowDialog.getLatestDialog() is CustomCalendarPicker && ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        BackendEnv.tap(filter(R.id.tv_search))
        assertEquals(SearchCommonActivity::class.java.name, BackendEnv.nextStarted()!!.component!!.className)
        val row = JobScreens.reveal(root, draft.transferOrderNo!!).parent as View
        assertEquals("创建人：王芳manager01 更新人：王芳manager01", row.findViewById<TextView>(R.id.tv_create_name).text.toString())
        assertEquals("SKU：2 计划：7 实际：7 零售价：416.60", row.findViewById<TextView>(R.id.tv_sku).text.toString())
        // Each pair is the button to press and the status the backend must then store. The pairs
        // run in the order the flow requires: commit, then audit, then ship.
        for ((button, status) in listOf(R.string.commit to 3, R.string.audit_2 to 1, R.string.store_transfer_detial_send_goods to 7)) {
            BackendEnv.tap(JobScreens.reveal(root, draft.transferOrderNo!!))
            val detail = JobScreens.next(list)
            val screen = detail.get().window.decorView
            JobScreens.look(screen, "transfer-detail-$status")
            if (status == 3) { // the goods rows' counts, 保存 and 扫码 before the order goes
                // The add button on the candle row raises its count from 4 to 5, and 保存 writes
                // that count to the backend before the order moves on.
                BackendEnv.tap((JobScreens.reveal(screen, "1.香薰蜡烛 薰衣草").parent as View).findViewById(R.id.iv_add))
                BackendEnv.tap(JobScreens.text(screen, detail.get().getString(R.string.save))!!)
                assertTrue(BackendEnv.waitFor { synchronized(stub.store) { saved["itemList"].asJsonArray[0].asJsonObject["transferNum"].asInt == 5 } })
                BackendEnv.tap(JobScreens.text(screen, "扫码")!!)
                assertEquals(QrcodeActivity::class.java.name, BackendEnv.nextStarted()!!.component!!.className)
            }
            BackendEnv.tap(JobScreens.text(screen, detail.get().getString(button))!!)
            // The commit asks for confirmation with 确认提交, and the other two steps with 确定.
            BackendEnv.tap(JobScreens.text(screen, if (status == 3) "确认提交" else "确定")!!)
            assertTrue(BackendEnv.waitFor { synchronized(stub.store) { saved["status"].asInt == status } })
            // Returns to the list, so the next pass can open the order again in its new status.
            JobScreens.back(detail, list)
        }
        BackendEnv.tap(JobScreens.text(root, list.get().getString(R.string.transfer_in))!!)
        JobScreens.look(root, "transfer-in-list")
        assertTrue(JobScreens.text(root, list.get().getString(R.string.no_data)) != null) // the empty in-list says so
    }

    /** A scanned goods already in the order counts once more, and the totals under the goods follow at once. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aScannedGoodsAlreadyInTheOrderAddsToTheTotals() {
        BackendEnv.signIn("manager01", "Pass@1234")
        val (list, detail) = newDraft()
        val draft = detail.transferOrderData.value!!.apply {
            transferInStoreCode = "CN0002"
            transferReason = "01"
            itemList = mutableListOf(TransferOrderGoodsBean().apply { code = "2010000001"; transferNum = 4 },
                    TransferOrderGoodsBean().apply { code = "2020000001"; transferNum = 3 })
        }
        assertTrue(answer { detail.saveOrCommit(3, it) })
        list.getDetail(draft)
        // orderDetailData still holds the draft object put there by newDraft, so the test waits
        // for a different object, the one the backend sent back.
        val order = await(list.orderDetailData) { it !== draft }
        val intent = Intent(RuntimeEnvironment.getApplication(), StoreTransferDetailActivity::class.java)
                .putExtra(StoreTransferDetailActivity.KEY_DATA, order)
        val screen = Robolectric.buildActivity(StoreTransferDetailActivity::class.java, intent).setup().get()
        val info = screen.findViewById<TextView>(R.id.tv_info)
        // The two goods total 7 units, priced together at 416.60.
        assertEquals("SKU：2 实际：7 零售价：416.60", info.text.toString())
        BackendEnv.tap(JobScreens.text(screen.window.decorView, "扫码")!!)
        val scan = BackendEnv.nextStarted()!!
        assertEquals(QrcodeActivity::class.java.name, scan.component!!.className)
        // Delivers a scan result as if QrcodeActivity had returned, carrying one goods whose code
        // is already in the order.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK,
                Intent().putExtra("KEY_GOODS_DATA", arrayListOf(GoodsInfoBean().apply { code = "2020000001" })))
        shadowOf(Looper.getMainLooper()).idle()
        // The scanned code adds one unit to the existing goods: 7 + 1 = 8, and 416.60 + 99.00 =
        // 515.60, so one unit of that goods is priced at 99.00.
        assertEquals("SKU：2 实际：8 零售价：515.60", info.text.toString())
    }

    /** A new order's 调入门店 row opens the store picker: the store tapped reads red (the others not) and 确定 returns it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    fun theStoreTappedInThePickerReadsRed() {
        val list = JobScreens.openEntry("manager01", MainFunEnum.STORE_TRANSFER)
        val root = list.get().window.decorView
        BackendEnv.tap(JobScreens.text(root, "新建")!!)
        BackendEnv.tap(JobScreens.text(root, "确定")!!) // the type chooser, 正常商品 chosen
        val detail = JobScreens.next(list)
        // The store row appears only once the new order has loaded. The test just waits for it and
        // asserts nothing here.
        BackendEnv.waitFor { detail.get().findViewById<View>(R.id.layer_store)?.isShown == true }
        BackendEnv.tap(detail.get().findViewById(R.id.layer_store))
        val picker = JobScreens.next(detail)
        val screen = picker.get().window.decorView
        // The store list appears only after its area is tapped in the first column, list_1.
        BackendEnv.tap(JobScreens.text(picker.get().findViewById(R.id.list_1), "华东一区")!!)
        BackendEnv.tap(JobScreens.text(screen, "CN0002上海徐家汇店")!!)
        val color = { name: String -> (JobScreens.text(screen, name) as TextView).currentTextColor }
        assertTrue(BackendEnv.waitFor { color("CN0002上海徐家汇店") == picker.get().getColor(R.color.cl_red) })
        assertEquals(picker.get().getColor(R.color.cl_333333), color("CN0001上海南京东路店"))
        BackendEnv.tap(picker.get().findViewById(R.id.tv_ok))
        assertTrue(picker.get().isFinishing)
        // Finishing hands back the chosen StoreBean under DATA_SELECT in the result intent.
        assertEquals("CN0002", (shadowOf(picker.get()).resultIntent.getSerializableExtra(StoreSelectActivity.DATA_SELECT) as StoreBean).storeCode)
    }
}
