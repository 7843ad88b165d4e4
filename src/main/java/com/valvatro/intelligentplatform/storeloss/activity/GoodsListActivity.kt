/*
 * Shows a paged, filterable list of goods that the user ticks and returns to the screen that
 * opened it. A caller launches it through start with a type and extras, and onCreate copies them
 * into the view model before building views and observers. The search button, pull-to-refresh and
 * load-more go through search, which turns the chosen category levels in mSelectCategoryMap into
 * request filters for viewModel.queryGoods, and the mGoodsData observer fills the adapter. Ticks
 * live on each item's selected flag, with selectList holding the ticked positions, and confirming
 * returns every ticked item as the "KEY_GOODS_DATA" extra.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.util.KeyboardUtils
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.databinding.ActivityGoodsListBinding
import com.valvatro.intelligentplatform.invAdjDoc.bean.CategoryBean
import com.valvatro.intelligentplatform.invAdjDoc.view.ClassificationScreeningPopup
import com.valvatro.intelligentplatform.storeloss.adapter.GoodsListAdapter
import com.valvatro.intelligentplatform.storeloss.bean.GoodsInfoBean
import com.valvatro.intelligentplatform.storeloss.viewmodel.GoodsListActivityVM
import com.valvatro.intelligentplatform.utils.BigImageUtils
import com.valvatro.intelligentplatform.view.PopwinHandlerListener
import com.valvatro.intelligentplatform.view.TipsCenterPopwin
import com.valvatro.minisolibrary.base.BasePresenter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.io.Serializable

class GoodsListActivity : SPToolbarBaseActivity<BasePresenter<Any, Any, Any>>() {

    companion object {
        const val TYPE_STORE_LOSS_REPORT = 1                        //门店损溢申报
        const val TYPE_STORE_TRANSFER = 2                        //门店调拨申报

        const val KEY_TYPE = "KEY_TYPE"
        const val KEY_STORE_CODE = "KEY_STORE_CODE"

        /**
         * Writes the type into the given bundle (a new one by default) and launches for a result
         * through the caller's launcher. For a loss report the bundle must also hold
         * KEY_STORE_CODE, and for a transfer "KEY_TRANSFER_ORDER_ID", because onCreate reads them
         * with !! and throws if they are missing.
         */
        fun start(context: Context, type: Int, launcher: ActivityResultLauncher<Intent>, bundle: Bundle = Bundle()) {
            bundle.putInt(KEY_TYPE, type)
            NavigationComponent(context).readyGoForResult2(GoodsListActivity::class.java, bundle, launcher)
        }
    }

    val goodsAdapter = GoodsListAdapter()
    /**
     * Adapter positions of ticked rows; initView and the observers compare its size with the
     * adapter's row count to decide the state of the select-all icon.
     */
    val selectList = HashSet<Int>()
    lateinit var viewModel: GoodsListActivityVM
    var categoryPopup: ClassificationScreeningPopup? = null
    lateinit var viewBinding: ActivityGoodsListBinding
    lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Level index 0 to 3 of the category filter last opened; onResult reads it to know which key
     * of mSelectCategoryMap to write.
     */
    private var selectCategoryType = 3                              //当前选择分类层级
    var selectCategoryItem: ArrayList<CategoryBean.Children>? = null
    /**
     * Chosen categories per level, keyed 0 to 3; read by search, updateCategoryStatus and the
     * popup's preselection.
     */
    val mSelectCategoryMap = ArrayMap<Int, ArrayList<CategoryBean.Children>>()

    val colorCCCCCC = Color.parseColor("#CCCCCC")
    val colorCC2821 = Color.parseColor("#cc2821")

    override fun getResLayout(): Int {
        return -1
    }

    override fun getPresenter(): BasePresenter<Any, Any, Any>? {
        return null
    }

    override fun getBindingView(): View {
        viewBinding = ActivityGoodsListBinding.inflate(LayoutInflater.from(this))
        return viewBinding.root
    }

    override fun getTitleName(): String {
        return getString(R.string.goods_list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(GoodsListActivityVM::class.java)
        // With no type extra this screen behaves as a loss report.
        viewModel.type = intent.getIntExtra(KEY_TYPE, TYPE_STORE_LOSS_REPORT)//1门店2调拨
        goodsAdapter.pagetType = viewModel.type
        if (viewModel.type == TYPE_STORE_LOSS_REPORT) {
            viewModel.storeCode = intent.getStringExtra(KEY_STORE_CODE)!!
        } else if (viewModel.type == TYPE_STORE_TRANSFER) {
            viewModel.transferOrderId = intent.getStringExtra("KEY_TRANSFER_ORDER_ID")!!
        } else {
            finish()
        }
        initView()
        initOb()
        // Registered in onCreate so the search field's click can use it; the search screen returns
        // its text as "DATA_SEARCH". Setting that text only toggles the clear icon, and no query
        // runs until search or refresh.
        launcher = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val intent = result.data
                val result = intent?.getStringExtra("DATA_SEARCH")
                viewBinding.etSearch.setText(result)
            }
        }
    }

    private fun initView() {
        // The head-office and store stock filters are shown only in loss-report mode.
        if (viewModel.type == TYPE_STORE_LOSS_REPORT) {
            viewBinding.layerSample.visibility = View.VISIBLE
        } else {
            viewBinding.layerSample.visibility = View.GONE
        }
        viewBinding.tvCategoryBig.setOnClickListener {
            getCategoryData(0)
        }
        viewBinding.tvCategoryMiddle.setOnClickListener {
            getCategoryData(1)
        }
        viewBinding.tvCategorySmall.setOnClickListener {
            getCategoryData(2)
        }

        viewBinding.tvCategoryThin.setOnClickListener {
            getCategoryData(3)
        }
        viewBinding.includeTitle.viewLine.root.visibility = View.GONE
        viewBinding.includeTitle.viewBack.setOnClickListener {
            onBackPressed()
        }

        viewBinding.ivSelectAll.setOnClickListener {
            onSelectAllClick()
        }
        viewBinding.tvSelectAll.setOnClickListener {
            onSelectAllClick()
        }
        goodsAdapter.selectMode = true
        // The select icon toggles the row like a row tap, and the image opens a large preview only
        // when the item has a pic.
        goodsAdapter.setOnItemChildClickListener { _, view, position ->
            val goodsInfoBean = goodsAdapter.data[position]
            when (view.id) {
                R.id.iv_select -> {
                    itemClick(goodsInfoBean, position)
                }
                R.id.iv_goods -> {
                    goodsInfoBean?.pic?.let {
                        BigImageUtils.openBigImageDialog(
                            this, it,
                            view as ImageView
                        )
                    }
                }
                else -> {
                }
            }

        }
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            val goodsInfoBean = goodsAdapter.data[position]
            itemClick(goodsInfoBean, position)
        }
        viewBinding.rv.layoutManager = LinearLayoutManager(this)
        viewBinding.rv.adapter = goodsAdapter
        // Clears every category level, recolours the level labels, empties the search text and
        // posts 0 to both stock filters; it does not run a new query.
        viewBinding.tvReset.setOnClickListener {
            mSelectCategoryMap.clear()
            updateCategoryStatus()
            viewBinding.etSearch.setText("")
            viewModel.hqInventFilterData.postValue(0)
            viewModel.trialInventFilterData.postValue(0)
        }

        // showLoading is paired with hideLoading in the mGoodsData observer, which fires when the
        // query result arrives.
        viewBinding.tvSearchBtn.setOnClickListener {
            showLoading()
            search(true)
        }
        // Refresh passes true and load-more passes false; the observer treats viewModel.pageNum ==
        // 1 as a fresh first page.
        viewBinding.srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                search(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                search(false)
            }
        })

        // With nothing ticked only a toast is shown; otherwise a dialog states the count, cancel
        // just dismisses it, and confirm returns the ticked list and closes this screen.
        viewBinding.tvSelectAllButton.setOnClickListener {
            val selectGoods = getSelectGoods()
            if (selectGoods.isEmpty()) {
                ToastUtils.showShort(R.string.no_select_goods_tip)
                return@setOnClickListener
            }

            val tipsCenterPopwin = TipsCenterPopwin(this)
            tipsCenterPopwin.setTips(
                getString(
                    R.string.confirm_goods_select,
                    selectGoods.size.toString()
                )
            )
            tipsCenterPopwin.setLeftBtnText(getString(R.string.cancel))
            tipsCenterPopwin.setRightBtnText(getString(R.string.confirm))
            tipsCenterPopwin.setHandlerListener(object : PopwinHandlerListener {
                override fun onCancel() {
                    tipsCenterPopwin.dismiss()
                }

                override fun onConfirm() {
                    setResult(
                        RESULT_OK, Intent().putExtra(
                            "KEY_GOODS_DATA",
                            selectGoods as Serializable
                        )
                    )
                    finish()
                }
            })
            tipsCenterPopwin.show()
        }
        // Taps on the field open the shared search screen tagged "TYPE_GOODS_LIST_SEARCH", and its
        // answer comes back through launcher.
        viewBinding.etSearch.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("TYPE", "TYPE_GOODS_LIST_SEARCH")
            NavigationComponent(this)
                .readyGoForResult2(
                    SearchCommonActivity::class.java,
                    bundle,
                    launcher
                )
        }

        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBinding.ivClear.visibility =
                    if (TextUtils.isEmpty(s)) View.GONE
                    else View.VISIBLE
            }
        })

        viewBinding.ivClear.setOnClickListener {
            viewBinding.etSearch.setText("")
        }

        // Posts 1 when the label is not yet selected and 0 when it is; the hqInventFilterData
        // observer then sets isSelected and the check icon, so the label follows the LiveData
        // value and changes after postValue delivers it on the main thread.
        viewBinding.tvSampleStockHeadOffice.setOnClickListener {
            val headOfficeData = if (!viewBinding.tvSampleStockHeadOffice.isSelected) 1 else 0
            viewModel.hqInventFilterData
                .postValue(headOfficeData)
        }

        viewBinding.tvSampleStockStore.setOnClickListener {
            val storeData = if (!viewBinding.tvSampleStockStore.isSelected) 1 else 0
            viewModel.trialInventFilterData
                .postValue(storeData)
        }
    }

    /**
     * Builds the result from each item's selected flag rather than from selectList.
     */
    fun getSelectGoods(): ArrayList<GoodsInfoBean> {
        val selectGoods = ArrayList<GoodsInfoBean>()
        goodsAdapter.data.forEach {
            if (it.selected) selectGoods.add(it)
        }
        return selectGoods
    }

    /**
     * Flips the icon, then rebuilds selectList as every index or as empty. Only rows whose flag
     * differs are updated and redrawn; for example with 5 rows and 2 ticked, selecting all sets 3
     * flags and sends 3 notifyItemChanged calls.
     */
    fun onSelectAllClick() {
        viewBinding.ivSelectAll.isSelected = !viewBinding.ivSelectAll.isSelected
        if (viewBinding.ivSelectAll.isSelected) {
            selectList.clear()
            for (index in 0 until (goodsAdapter.data.size)) {
                selectList.add(index)
            }

        } else {
            selectList.clear()
        }
        for (index in 0 until (goodsAdapter.data.size)) {
            val item = goodsAdapter.data[index]
            if (item.selected != viewBinding.ivSelectAll.isSelected) {
                item.selected = viewBinding.ivSelectAll.isSelected
                goodsAdapter.notifyItemChanged(index)
            }
        }

    }

    /**
     * Toggles one row and keeps selectList in step. The select-all icon turns on only when the set
     * holds as many positions as there are rows, e.g. ticking the third of 3 rows makes 3 == 3.
     */
    fun itemClick(goodsInfoBean: GoodsInfoBean, position: Int) {
        val isChoose = goodsInfoBean.selected
        goodsInfoBean.selected = !isChoose
        goodsAdapter.notifyItemChanged(position)
        if (goodsInfoBean.selected) {
            selectList.add(position)
        } else {
            selectList.remove(position)
        }
        viewBinding.ivSelectAll.isSelected = selectList.size == goodsAdapter.data.size
    }

    /**
     * Builds one map per chosen category with keys "categoryType" and "categoryCode", from the
     * finest level down to the coarsest. For example with A at level 0 and B, C at level 2, the
     * list is {3,B}, {3,C}, {1,A}.
     */
    private fun search(isRefresh: Boolean) {
        var searchCode = viewBinding.etSearch.text.toString()
        val mCategoryList = ArrayList<ArrayMap<String, String?>>()
        // map keys 0..3 are the category levels; the request expects them 1-based
        for (i in 4 downTo 1) {
            val categories = mSelectCategoryMap[i - 1]
            if (!categories.isNullOrEmpty()) {
                mSelectCategoryMap[i - 1]!!.forEach {
                    val category = ArrayMap<String, String?>()
                    category["categoryType"] = i.toString()
                    category["categoryCode"] = it.ctgCode
                    mCategoryList.add(category)
                }
            }
        }
        viewModel.queryGoods(isRefresh, searchCode, mCategoryList as ArrayList<Map<String, String>>)
    }

    private fun initOb() {
        // A null value closes any open popup; otherwise the category popup opens for the level in
        // selectCategoryType.
        viewModel.categoryData.observe(this) {
            if (it == null) {
                categoryPopup?.dismiss()
                return@observe
            }
            showCategoryDialog()
        }
        // Every result hides loading and stops both refresh and load-more animations. A first page
        // clears the old rows, shows a toast when the returned list is empty and resets
        // select-all. Load-more stays enabled only while hasNextPage is true.
        viewModel.mGoodsData.observe(this) {
            hideLoading()
            viewBinding.srl.finishLoadMore()
            viewBinding.srl.finishRefresh()
            if (viewModel.pageNum == 1) {
                goodsAdapter.data.clear()
                if (it != null && it.list?.isEmpty() == true) {
                    ToastUtils.showShort(R.string.store_loss_report_goods_empty)
                }
                viewBinding.ivSelectAll.isSelected = false
            }
            viewBinding.srl.setEnableLoadMore(it != null && it.hasNextPage)
            if (it != null && !it.list.isNullOrEmpty()) {
                // New rows take the select-all state, so rows appended while all are ticked arrive
                // ticked.
                it.list.forEach { goodsInfoBean ->
                    goodsInfoBean.selected = viewBinding.ivSelectAll.isSelected
                }
                goodsAdapter.addData(it.list)
            } else {
                // With no new rows this still redraws, so a first page that cleared the data shows
                // the empty list.
                goodsAdapter.notifyDataSetChanged()
            }

        }

        // Any value other than 1, including null, unselects the label and hides its check icon.
        viewModel.hqInventFilterData.observe(this) {
            viewBinding.tvSampleStockHeadOffice.isSelected = it == 1
            viewBinding.ivHeadOfficeSelected.visibility =
                if (it == null || it != 1) View.GONE
                else View.VISIBLE
        }

        viewModel.trialInventFilterData.observe(this) {
            viewBinding.tvSampleStockStore.isSelected = it == 1
            viewBinding.ivStoreSelected.visibility =
                if (it == null || it != 1) View.GONE
                else View.VISIBLE
        }
    }

    /**
     *  0、1、2、3
     */
    private fun getCategoryData(type: Int) {
        // Categories are fetched once; later calls reuse the cached LiveData value, and after the
        // first fetch the categoryData observer opens the popup.
        selectCategoryType = type
        if (viewModel.categoryData.value != null) {
            showCategoryDialog()
        } else {
            showLoading()
            viewModel.getGoodsCategory()
        }
    }

    /**
     * Returns quietly when the tree is missing or empty. Every node is unticked before the popup
     * is built, so ticks from an earlier popup do not carry over, and only this level's list from
     * mSelectCategoryMap is passed in as preselection.
     */
    private fun showCategoryDialog() {
        hideLoading()
        val mCategory = viewModel.categoryData.value ?: return
        if (mCategory.data.isNullOrEmpty()) return
        mCategory.data!!.forEach {
            setUnSelect(it)
        }
        categoryPopup = ClassificationScreeningPopup(
            this, mCategory,
            selectCategoryType, 999, mSelectCategoryMap[selectCategoryType]
        )
        categoryPopup?.onResultListener = (object : ClassificationScreeningPopup.OnResultListener {
            override fun onResult(selectItem: ArrayList<CategoryBean.Children>) {
                selectCategoryItem = selectItem
                // selectCategoryType is only changed in getCategoryData, so this writes under the
                // level the popup was opened for.
                mSelectCategoryMap[selectCategoryType] = selectCategoryItem!!
                updateCategoryStatus()
            }
        })
        categoryPopup!!.show()
    }

    /**
     * Each level label uses colorCC2821 when that level has at least one chosen category and
     * colorCCCCCC when it has none or no entry.
     */
    fun updateCategoryStatus() {
        val codeList0 = mSelectCategoryMap[0]
        if (codeList0.isNullOrEmpty()) {
            viewBinding.tvCategoryBig.setTextColor(colorCCCCCC)
        } else {
            viewBinding.tvCategoryBig.setTextColor(colorCC2821)
        }

        val codeList1 = mSelectCategoryMap[1]
        if (codeList1.isNullOrEmpty()) {
            viewBinding.tvCategoryMiddle.setTextColor(colorCCCCCC)
        } else {
            viewBinding.tvCategoryMiddle.setTextColor(colorCC2821)
        }
        val codeList2 = mSelectCategoryMap[2]
        if (codeList2.isNullOrEmpty()) {
            viewBinding.tvCategorySmall.setTextColor(colorCCCCCC)
        } else {
            viewBinding.tvCategorySmall.setTextColor(colorCC2821)
        }
        val codeList3 = mSelectCategoryMap[3]
        if (codeList3.isNullOrEmpty()) {
            viewBinding.tvCategoryThin.setTextColor(colorCCCCCC)
        } else {
            viewBinding.tvCategoryThin.setTextColor(colorCC2821)
        }
    }

    /**
     * Clears isSelect depth-first through the whole subtree, stopping at nodes with no children.
     */
    fun setUnSelect(item: CategoryBean.Children) {
        item.isSelect = false
        if (item.children.isNullOrEmpty()) return
        item.children.forEach {
            setUnSelect(it)
        }
    }

    /**
     * On each finger-down, hides the keyboard when the focused view is an EditText and the touch
     * falls outside it; the event is still passed on as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null && isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(v!!)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isShouldHideKeyboard(v: View, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            // Bounds are strict, so a touch on the edge counts as outside. For a field at left 100
            // with width 200 (right 300), rawX 150 inside vertically keeps the keyboard, while
            // rawX 300 hides it.
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }
        // 如果焦点不是EditText则忽略
        return false
    }
}
