/*
 * Drives the store loss report view models and screens as manager01 against a fresh backend, with
 * the shared loss reason holder emptied before each test. One test creates a report through
 * StoreLossReportListVM and submits it through StoreLossReportDetailVM. The first submit is
 * answered with error 601 and the codes of the goods involved, and sending it again with the last
 * argument true goes through, after which the list shows the report. Another test checks the
 * errors for an empty report and for a loss larger than the stock. The finger test creates a
 * report from the list screen and finds it under the all tab, then changes its type on the detail
 * screen.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import android.view.View
import android.widget.TextView
import com.valvatro.intelligentplatform.BackendEnv
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.setting.bean.MainFunEnum
import com.valvatro.intelligentplatform.storeloss.JobScreens
import com.valvatro.intelligentplatform.storeloss.activity.StoreLossReportDetailActivity
import com.valvatro.intelligentplatform.storeloss.activity.StoreLossReportListActivity
import com.valvatro.intelligentplatform.storeloss.bean.GoodsInfoBean
import com.valvatro.intelligentplatform.storeloss.handle.LossReasonHandle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.BackendStub

/** A store manager creates a loss report, submits it past the alarm answer (601) and finds it in the list (by finger at 360x640 too). */
@RunWith(RobolectricTestRunner::class)
class StoreLossReportVMTest {
    private lateinit var stub: BackendStub

    @Before
    fun setUp() {
        stub = BackendEnv.start()
        BackendEnv.signIn("manager01", "Pass@1234")
        // The reason holder is one shared instance, so clearing it means only this test's
        // createReport can have filled it.
        LossReasonHandle.instance.clear()
    }

    @After
    fun tearDown() = stub.stop()

    /**
     * Polls up to 300 times, idling the looper and sleeping 20 ms on each try, and returns the
     * first non-null value that accept allows.
     */
    private fun <T> await(data: LiveData<T>, accept: (T) -> Boolean = { true }): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.takeIf(accept)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no value arrived")
    }

    @Test
    fun createSubmitPastAlarmAndList() {
        val list = StoreLossReportListVM()
        list.createReport()
        val report = await(list.reportDetailData)
        assertEquals("01", report.status)
        // Creating a report also loads the loss reasons into the shared holder.
        assertNotNull(LossReasonHandle.instance.getReasonData())

        // reason R01 raises the alarm at 10: 12 of the 24 candles in stock
        report.reportedTypeCode = "T01"
        report.playFlagCode = "P01"
        report.reportedReasonCode = "R01"
        report.storeReportLossGoodsReqs = arrayListOf(GoodsInfoBean().apply { code = "2010000001"; goodReportedLossQty = "12" })
        val detail = StoreLossReportDetailVM()
        detail.saveOrCommitReport("submit", report, {}, false)
        val error = await(detail.mCommitErrorData)
        assertEquals("601", error.code)
        assertEquals(listOf("2010000001"), error.msg.content)

        var done = false
        // Sends the same report again with the last argument true. The success callback sets done.
        detail.saveOrCommitReport("submit", report, { done = true }, true)
        // isLoading is only used to keep the looper turning: the filter ignores its value and
        // waits for done to become true.
        await(detail.isLoading) { done }

        list.init(StoreLossReportListVM.TYPE_ALL, StoreLossReportListVM.TYPE_UPDATE_DATE, 2)
        val page = await(list.totalListData)
        // The first page holds only this report, now with status "04".
        assertEquals(1, page.list.size)
        assertEquals("04", page.list[0].status)
    }

    @Test
    fun submitBreakingStockOrEmptyIsAnsweredWithItsError() {
        val list = StoreLossReportListVM()
        list.createReport()
        val report = await(list.reportDetailData)
        val detail = StoreLossReportDetailVM()

        detail.saveOrCommitReport("submit", report, {}, false)
        // A report with no reason and no goods is answered with error 604.
        assertEquals("604", await(detail.mCommitErrorData).code)

        report.reportedReasonCode = "R01"
        report.storeReportLossGoodsReqs = arrayListOf(GoodsInfoBean().apply { code = "2020000001"; goodReportedLossQty = "9" })
        detail.saveOrCommitReport("submit", report, {}, true)
        // mCommitErrorData may still hold the 604 error, so the test waits for 602, caused here by
        // a loss of 9 units when the stock holds 8.
        val error = await(detail.mCommitErrorData) { it.code == "602" }
        assertEquals(listOf("2020000001"), error.msg.content)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    fun aReportCreatedByFingerShowsUnderAllWithItsCreatorAndStore() {
        val list = JobScreens.openEntry("manager01", MainFunEnum.STORE_REPORT_LOST)
        val root = list.get().window.decorView
        BackendEnv.tap(JobScreens.text(root, list.get().getString(R.string.store_loss_report_create))!!)
        val detail = JobScreens.next(list)
        // Leaving the detail screen at once still leaves the report created, so the backend's
        // lossReports list has it.
        BackendEnv.tap(detail.get().findViewById(R.id.view_back))
        JobScreens.back(detail, list)

        BackendEnv.tap(JobScreens.text(root, list.get().getString(R.string.all))!!) // the page made before the report reloads
        JobScreens.look(root, "loss-list-all")
        // The bill id comes from the backend's first stored report, because the screen never
        // showed it before this point.
        val billId = stub.store.list("lossReports")[0]["billId"].asString
        // A row's title joins the bill id, 报损单 and the store name.
        val row = JobScreens.reveal(root, billId + "报损单上海南京东路店").parent as View
        // Walks up the row's ancestors to prove that the row sits in the view of fragment 1, the
        // tab just chosen.
        assertTrue(generateSequence(row) { it.parent as? View }.any { it === (list.get() as StoreLossReportListActivity).mFragments[1].view })
        assertEquals("创建人：王芳 manager01", row.findViewById<TextView>(R.id.tv_create_name).text.toString())
        BackendEnv.tap(row.findViewById(R.id.tv_watch))
        BackendEnv.waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // peek leaves the intent in the queue, so JobScreens.next can still build the started
        // screen from it.
        assertEquals(StoreLossReportDetailActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().component!!.className)
        val report = JobScreens.next(list)
        val screen = report.get().window.decorView
        BackendEnv.tap(report.get().findViewById(R.id.layer_type)) // the header's first row, 报损类型, opens its chooser
        BackendEnv.tap(JobScreens.text(screen, "报损")!!)
        BackendEnv.tap(JobScreens.text(screen, "确定")!!)
        JobScreens.look(screen, "loss-detail-type")
        assertEquals("报损", report.get().findViewById<TextView>(R.id.tv_type_content).text.toString())
    }
}
