/*
 * Exercises the self-billing view model and screens against the stub. The cases are listing one
 * register's sales, applying for an invoice, reading back invoiced rows, a finger-driven apply at
 * phone size, and opening an invoice PDF. View-model tests call its load methods and wait on its
 * LiveData with await, which runs the main looper between polls. applied builds an invoiced-type
 * view model, applies, and waits for a non-empty list. Rows are rendered by binding
 * SelfBillingAdapter by hand to a bare parent, and any edit or poll of the stub's store holds its
 * lock.
 */
package com.valvatro.intelligentplatform.selfbilling.viewmodel

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.valvatro.intelligentplatform.BackendEnv
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.channalGuide.fragment.PdfFragment
import com.valvatro.intelligentplatform.selfbilling.activity.PdfCommonActivity
import com.valvatro.intelligentplatform.selfbilling.adapter.SelfBillingAdapter
import com.valvatro.intelligentplatform.selfbilling.bean.SelfBillingBean
import com.valvatro.intelligentplatform.setting.bean.MainFunEnum
import com.valvatro.intelligentplatform.storeloss.JobScreens
import org.junit.After
import org.junit.Assert.assertEquals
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
import stubserver.BackendStub

/** Sales of one cash register are invoiced together; the invoice is issued as a PDF, or fails on a bad tax id; by finger at 360x640, the chosen sale and buyer type show. */
@RunWith(RobolectricTestRunner::class)
class SelfBillingListVMTest {
    /**
     * Set in setUp before every test and stopped in tearDown.
     */
    private lateinit var stub: BackendStub

    @Before
    fun setUp() {
        stub = BackendEnv.start()
        BackendEnv.signIn("manager01", "Pass@1234")
    }

    @After
    fun tearDown() = stub.stop()

    /**
     * Makes up to 300 rounds about 20 ms apart, roughly six seconds in all. Each round runs
     * pending main-thread work, then returns the current value if it is non-null and passes
     * accept; otherwise it keeps waiting, and after the last round it fails with AssertionError.
     */
    private fun <T> await(data: LiveData<T>, accept: (T) -> Boolean = { true }): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // The return inside let leaves await itself, because repeat's lambda is inline.
            data.value?.takeIf(accept)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no value arrived")
    }

    private fun applied(header: SelfBillingBean, sales: List<SelfBillingBean>): List<SelfBillingBean> {
        // Typed as the invoiced list, with initTime called as in the other list tests; the wait
        // accepts only a non-empty list.
        val vm = SelfBillingListVM().apply { type = SelfBillingListVM.TYPE_INVOICED; initTime() }
        vm.toApply(header, sales)
        return await(vm.invoiceBeansData) { !it.list.isNullOrEmpty() }.list
    }

    @Test
    fun salesOfARegisterInvoicedWithAPdf() {
        val vm = SelfBillingListVM().apply { type = SelfBillingListVM.TYPE_NOT_INVOICE; initTime() }
        vm.getCashRegisterList()
        // toList makes the comparison ignore which collection type selectListData holds.
        assertEquals(listOf("POS01", "POS02"), await(vm.selectListData).toList())
        vm.selectCashRegister.value = "POS01"
        // Only the chosen register's sales load, here two of them.
        vm.getNotApplyPage()
        val sales = await(vm.invoiceBeansData).list
        assertEquals(listOf("S20010001", "S20010002"), sales.map { it.invoiceNo })
        vm.getDetail(sales[0])
        // The first sale's detail carries two invoice lines in the stub.
        assertEquals(2, await(vm.detailData).invoiceInfos.size)

        // An invoice type of 1 with a full-length tax id, the case that succeeds.
        val header = SelfBillingBean(invoiceType = "1", purchaserName = "上海某某贸易有限公司", purchaserTaxId = "91310000MA1FL0XX1X")
        val rows = applied(header, sales)
        // Filtering by number ignores any other invoiced rows the stub holds; both applied sales
        // must have state 1.
        assertEquals(setOf("1"), rows.filter { it.invoiceNo in setOf("S20010001", "S20010002") }.map { it.state }.toSet())
        // The PDF link ends with the row's own invoice number under the stub's files path.
        assertTrue(rows[0].eInvoice.endsWith("/files/invoice/${rows[0].invoiceNo}.pdf"))
        val adapter = SelfBillingAdapter().apply { setNewData(rows) }
        // The holder is created against a bare FrameLayout and bound by hand, so the row renders
        // without a RecyclerView.
        val row = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        assertEquals("开票", row.itemView.findViewById<TextView>(R.id.tv_invoice_header).text.toString()) // invoiced once: no 重新申请
    }

    @Test
    fun companyWithoutAValidTaxIdFails() {
        val sale = SelfBillingBean(invoiceNo = "S20010003")
        // A three-character tax id fails; the row is still returned, carrying state 2.
        val row = applied(SelfBillingBean(invoiceType = "1", purchaserName = "某公司", purchaserTaxId = "123"), listOf(sale))
            .first { it.invoiceNo == "S20010003" }
        assertEquals("2", row.state)
        // A failed invoice carries an empty PDF link rather than a missing one.
        assertTrue(row.eInvoice.isEmpty())
    }

    /** A sale whose sales date and invoice time come as dates without a time of day: its invoiced row shows them whole. */
    @Test
    fun datesWithoutATimeShowInTheInvoicedRow() {
        // Invoices the sale first so that it shows up in the invoiced list; its stub record is
        // then given date-only values under the store's lock.
        applied(SelfBillingBean(invoiceType = "0", purchaserName = "李雷"), listOf(SelfBillingBean(invoiceNo = "S20010002")))
        synchronized(stub.store) {
            val sale = stub.store.list("sales").first { it["invoiceNo"].asString == "S20010002" }
            sale.addProperty("salesDate", "2023-05-01")
            sale.addProperty("drawBillTime", "2023-05-02")
        }
        // A fresh view model reads the list again, so the edited dates come through.
        val vm = SelfBillingListVM().apply { type = SelfBillingListVM.TYPE_INVOICED }
        vm.getApplyPage()
        val rows = await(vm.invoiceBeansData).list
        val adapter = SelfBillingAdapter().apply { setNewData(rows) }
        val at = rows.indexOfFirst { it.invoiceNo == "S20010002" }
        val row = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(at)).also { adapter.bindViewHolder(it, at) }
        // endsWith and contains check that each date is printed as given, with no time part added
        // and nothing cut off.
        assertTrue(row.itemView.findViewById<TextView>(R.id.tv_store_code_cash_register_date).text.endsWith("日期：2023-05-01"))
        assertTrue(row.itemView.findViewById<TextView>(R.id.tv_info).text.contains("开票时间：2023-05-02"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    fun aChosenSaleIsInvoicedToAPersonByFinger() {
        val list = JobScreens.openEntry("manager01", MainFunEnum.SELF_BILLING)
        val root = list.get().window.decorView
        BackendEnv.tap(JobScreens.text(root, list.get().getString(R.string.cash_register))!!)
        BackendEnv.tap(JobScreens.text(root, "POS01")!!)
        BackendEnv.tap(JobScreens.text(root, "搜索")!!)
        // runCatching turns reveal's failure into false until the sale's row can be found, which
        // happens once the sales have loaded.
        assertTrue(BackendEnv.waitFor { runCatching { JobScreens.reveal(root, "1.S20010001") }.isSuccess }) // the sales load
        // Looked up anew on each use, so the mark's current drawable is read after every tap.
        val mark = { no: String -> (JobScreens.reveal(root, no).parent as View).findViewById<ImageView>(R.id.iv_select) }
        BackendEnv.tap(mark("1.S20010001"))
        val red = list.get().getColor(R.color.cl_cc2821)
        // The chosen mark is filled red, while the other sale's mark keeps a different fill.
        assertEquals(red, (mark("1.S20010001").drawable.current as GradientDrawable).color!!.defaultColor) // chosen
        assertTrue((mark("2.S20010002").drawable.current as GradientDrawable).color!!.defaultColor != red)

        BackendEnv.tap(JobScreens.text(root, list.get().getString(R.string.invoice_header))!!)
        BackendEnv.tap(JobScreens.text(root, "个人")!!)
        JobScreens.look(root, "self-billing-apply")
        // The chosen buyer type's text turns red, and the other type's does not.
        assertEquals(red, (JobScreens.text(root, "个人") as TextView).currentTextColor) // the type chosen
        assertTrue((JobScreens.text(root, "企业") as TextView).currentTextColor != red)
        root.findViewById<EditText>(R.id.et_customer_name).setText("李雷")
        root.findViewById<EditText>(R.id.et_purchaser_phone).setText("13800138000")
        BackendEnv.tap(JobScreens.text(root, "确定")!!)
        // The record is found once; the poll below reads its state under the lock until the apply
        // call has stored 1.
        val sale = stub.store.list("sales").first { it["invoiceNo"].asString == "S20010001" }
        assertTrue(BackendEnv.waitFor { synchronized(stub.store) { sale.has("state") && sale["state"].asString == "1" } })
        // Choosing 个人 stores invoice type 0.
        assertEquals("0", sale["invoiceType"].asString)
    }

    @Test
    fun anInvoiceLinkWithADotInItsQueryOpens() {
        val app = RuntimeEnvironment.getApplication()
        // The query holds a dot after the path's .pdf; the title passed last is the name the saved
        // file takes.
        PdfCommonActivity.startActivity(app, stub.baseUrl() + "files/invoice/S20010001.pdf?v=1.0", "POS01[S20010001]", "电子发票S20010001")
        // Built from the intent that startActivity recorded, so the extras are the ones
        // PdfCommonActivity put in.
        val pdf = Robolectric.buildActivity(PdfCommonActivity::class.java, BackendEnv.nextStarted()).setup().get()
        val fragment = pdf.supportFragmentManager.fragments.filterIsInstance<PdfFragment>().first()
        assertTrue(fragment.getPdfFilePath().endsWith("/电子发票S20010001.pdf")) // the extension comes from the path, not the query
    }
}
