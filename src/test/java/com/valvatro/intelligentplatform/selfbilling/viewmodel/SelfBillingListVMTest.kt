package com.valvatro.intelligentplatform.selfbilling.viewmodel

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.valvatro.intelligentplatform.BackendEnv
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.selfbilling.adapter.SelfBillingAdapter
import com.valvatro.intelligentplatform.selfbilling.bean.SelfBillingBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.BackendStub

/** J19: sales of one cash register are invoiced together; the invoice is issued as a PDF, or fails on a bad tax id. */
@RunWith(RobolectricTestRunner::class)
class SelfBillingListVMTest {
    private lateinit var stub: BackendStub

    @Before
    fun setUp() {
        stub = BackendEnv.start()
        BackendEnv.signIn("manager01", "Pass@1234")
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

    private fun applied(header: SelfBillingBean, sales: List<SelfBillingBean>): List<SelfBillingBean> {
        val vm = SelfBillingListVM().apply { type = SelfBillingListVM.TYPE_INVOICED; initTime() }
        vm.toApply(header, sales)
        return await(vm.invoiceBeansData) { !it.list.isNullOrEmpty() }.list
    }

    @Test
    fun salesOfARegisterInvoicedWithAPdf() {
        val vm = SelfBillingListVM().apply { type = SelfBillingListVM.TYPE_NOT_INVOICE; initTime() }
        vm.getCashRegisterList()
        assertEquals(listOf("POS01", "POS02"), await(vm.selectListData).toList())
        vm.selectCashRegister.value = "POS01"
        vm.getNotApplyPage()
        val sales = await(vm.invoiceBeansData).list
        assertEquals(listOf("S20010001", "S20010002"), sales.map { it.invoiceNo })
        vm.getDetail(sales[0])
        assertEquals(2, await(vm.detailData).invoiceInfos.size)

        val header = SelfBillingBean(invoiceType = "1", purchaserName = "上海某某贸易有限公司", purchaserTaxId = "91310000MA1FL0XX1X")
        val rows = applied(header, sales)
        assertEquals(setOf("1"), rows.filter { it.invoiceNo in setOf("S20010001", "S20010002") }.map { it.state }.toSet())
        assertTrue(rows[0].eInvoice.endsWith("/files/invoice/${rows[0].invoiceNo}.pdf"))
        val adapter = SelfBillingAdapter().apply { setNewData(rows) }
        val row = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        assertEquals("开票", row.itemView.findViewById<TextView>(R.id.tv_invoice_header).text.toString()) // invoiced once: no 重新申请
    }

    @Test
    fun companyWithoutAValidTaxIdFails() {
        val sale = SelfBillingBean(invoiceNo = "S20010003")
        val row = applied(SelfBillingBean(invoiceType = "1", purchaserName = "某公司", purchaserTaxId = "123"), listOf(sale))
            .first { it.invoiceNo == "S20010003" }
        assertEquals("2", row.state)
        assertTrue(row.eInvoice.isEmpty())
    }
}
