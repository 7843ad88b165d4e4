/*
 * Shows one self-billing record that arrives as a serializable intent extra. The view has a title
 * made from the register and invoice numbers, a list of its invoice infos and a line of totals.
 * start stores the bean under KEY_DATA. onCreate reads it back after super.onCreate and then fills
 * the views from it in initView. No presenter is used.
 */
package com.valvatro.intelligentplatform.selfbilling.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.databinding.ActivitySelfBillingDetailBinding
import com.valvatro.intelligentplatform.selfbilling.adapter.SelfBillingDetailInfoAdapter
import com.valvatro.intelligentplatform.selfbilling.bean.SelfBillingDetailBean
import com.valvatro.minisolibrary.activity.BaseActivity
import com.valvatro.minisolibrary.base.BasePresenter
import com.valvatro.minisolibrary.utils.StatusTitleUtils

class SelfBillingDetailActivity : BaseActivity<BasePresenter<Any, Any, Any>?>() {

    lateinit var viewBinding: ActivitySelfBillingDetailBinding;
    /**
     * The adapter fills the invoice-info list. initView gives it the data and sets it on the
     * RecyclerView.
     */
    var adapter = SelfBillingDetailInfoAdapter()

    lateinit var data: SelfBillingDetailBean;

    companion object {
        /**
         * start writes the bean under this key and onCreate reads it back.
         */
        val KEY_DATA = "KEY_DATA";
        fun start(context: Context, bean: SelfBillingDetailBean) {
            val bundle = Bundle()
            bundle.putSerializable(KEY_DATA, bean)
            NavigationComponent(context).readyGo(SelfBillingDetailActivity::class.java, bundle)
        }
    }

    override fun getBindingView(): View {
        viewBinding = ActivitySelfBillingDetailBinding.inflate(LayoutInflater.from(this));
        return viewBinding.root;
    }

    /**
     * The base class accepts a nullable presenter, so this screen runs without one.
     */
    override fun getPresenter(): BasePresenter<Any, Any, Any>? {
        return null;
    }

    override fun getResLayout(): Int {
        return -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar colour is set before super.onCreate runs.
        StatusTitleUtils.setStatuesColor(this, resources.getColor(R.color.white), true)
        super.onCreate(savedInstanceState)
        data = intent.extras?.getSerializable(KEY_DATA) as SelfBillingDetailBean
        if (data == null) {
            finish();
        }
        // initView dereferences data, so data must be assigned before this call.
        initView()
        initOb()
    }

    private fun initView() {
        viewBinding.includeTitle.viewBack.setOnClickListener { onBackPressed() }
        // For example, register "R1" and invoice "001" give the title "R1[001]".
        viewBinding.includeTitle.tvwTitle.setText(data.cashRegisterNo + "[" + data.invoiceNo + "]");
        viewBinding.includeTitle.viewLine.root.visibility = View.GONE;
        viewBinding.rv.adapter = adapter
        adapter.setNewData(data.invoiceInfos)
        // The string resource is formatted with actual sales price, SKU count and SKU sales
        // volume, in that order.
        viewBinding.tvTotalInfo.setText(
            getString(
                R.string.self_billing_detail_total_info,
                data.actualSalesPrice,
                data.skuCount,
                data.skuSalesVolume
            )
        )
    }

    private fun initOb() {}
}
