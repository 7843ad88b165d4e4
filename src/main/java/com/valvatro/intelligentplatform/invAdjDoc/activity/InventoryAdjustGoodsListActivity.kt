/*
 * Lets the user pick goods for an inventory adjustment document by filtering with a search keyword
 * and up to four category levels, then confirming a multi-selection. The view model takes the
 * launch parameters and offline flag from the intent and loads categories, goods and search
 * history; its LiveData observers then update the list and loading state and finish the screen.
 * Category choices live in mSelectCategoryMap under keys 0 to 3. Both the search button state and
 * the query are built from that map plus the keyword. Confirmed goods go back through a static
 * holder that getOfflineGoodsData reads once, with an offline flag in the result intent.
 */
package com.valvatro.intelligentplatform.invAdjDoc.activity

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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.KeyboardUtils
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.databinding.ActivityInventoryAdjustGoodsListBinding
import com.valvatro.intelligentplatform.databinding.MergeGoodsListCategoryViewBinding
import com.valvatro.intelligentplatform.invAdjDoc.adapter.InventoryGoodsAdapter
import com.valvatro.intelligentplatform.invAdjDoc.bean.CategoryBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeDetailBean.Detail
import com.valvatro.intelligentplatform.invAdjDoc.view.ClassificationScreeningPopup
import com.valvatro.intelligentplatform.invAdjDoc.vm.InventoryAdjustGoodsListActivityVM
import com.valvatro.intelligentplatform.storeloss.activity.SearchCommonActivity
import com.valvatro.intelligentplatform.utils.RecyclerViewUtils
import com.valvatro.intelligentplatform.view.PopwinHandlerListener
import com.valvatro.intelligentplatform.view.TipsCenterPopwin
import com.valvatro.minisolibrary.base.BasePresenter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.io.File

/**
 * 库存调整单 - 商品列表
 */
class InventoryAdjustGoodsListActivity : SPToolbarBaseActivity<BasePresenter<Any,Any,Any>>()  {

    lateinit var viewBinding: ActivityInventoryAdjustGoodsListBinding
    lateinit var categoryViewBinding: MergeGoodsListCategoryViewBinding
    lateinit var viewModel: InventoryAdjustGoodsListActivityVM
    lateinit var launcher : ActivityResultLauncher<Intent>

    var categoryPopup: ClassificationScreeningPopup? = null

    override fun getBindingView(): View {
        viewBinding =  ActivityInventoryAdjustGoodsListBinding.inflate(LayoutInflater.from(this))
        // The category filter bar is a merge layout, so it is bound onto the same root view
        // instead of being inflated separately.
        categoryViewBinding =  MergeGoodsListCategoryViewBinding.bind(viewBinding.root)
        return viewBinding.root
    }

    /**
     * No layout resource id is used, because the view comes from getBindingView.
     */
    override fun getResLayout(): Int {
        return -1
    }
    /**
     * This screen has no presenter; all data work goes through the view model.
     */
    override fun getPresenter(): BasePresenter<Any,Any,Any>? {
        return null
    }

    override fun getTitleName(): String {
        return getString(R.string.goods_list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(InventoryAdjustGoodsListActivityVM::class.java)
        // The view model must get these intent values before the views are set up and the history
        // or goods are loaded, because those calls depend on them.
        viewModel.organizeOrderId = intent.getStringExtra(KEY_ORGANIZE_ORDER_ID)?:""
        viewModel.mOffLineMode = intent.getBooleanExtra(KEY_OFFLINE, false)
        viewModel.inventoryGoodsRangeCode = intent.getStringExtra(KEY_INVENTORY_GOODS_RANGE_CODE)?:""

        initView()
        initOb()
        checkCanSearch()
        viewModel.getHistory()

        // The result handler fills the search field with the text that the search screen sends
        // back under "DATA_SEARCH". Setting that text runs the text watcher, which shows the clear
        // icon and updates the search button.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == RESULT_OK) {
                val name = it.data?.getStringExtra("DATA_SEARCH")
                categoryViewBinding.etSearch.setText(name)
            }
        }
    }

    /**
     * Zero is passed as the adapter's mode argument; the adapter keeps the current selections in
     * selectBeanMap.
     */
    val goodsAdapter =  InventoryGoodsAdapter(0)

    /**
     * Toggles the select-all icon. When it turns on, it rebuilds selectBeanMap from every loaded
     * row, keyed by productSkuBarCode, and redraws rows. When it turns off, it empties the map and
     * redraws the whole list.
     */
    fun onSelectAllClick() {
        viewBinding.ivSelectAll.isSelected = !viewBinding.ivSelectAll.isSelected
        val oldSelect = goodsAdapter.selectBeanMap
        if(viewBinding.ivSelectAll.isSelected) {
            goodsAdapter.selectBeanMap = ArrayMap()
            goodsAdapter.data.forEach {
                goodsAdapter.selectBeanMap[it.productSkuBarCode] = it
            }
            for (i in 0 until goodsAdapter.data.size) {
                if(oldSelect[goodsAdapter.data[i].inventDetailId] == null) {
                    goodsAdapter.notifyItemChanged(i)
                }
            }
        }else {
            goodsAdapter.selectBeanMap.clear()
            goodsAdapter.notifyDataSetChanged()
        }
    }

    private fun initView() {
        // Indexes 0 to 3 (big, middle, small, thin) are the keys used in mSelectCategoryMap and
        // passed to the popup as the category level.
        categoryViewBinding.tvCategoryBig.setOnClickListener {
            getCategoryData(0)
        }
        categoryViewBinding.tvCategoryMiddle.setOnClickListener {
            getCategoryData(1)
        }
        categoryViewBinding.tvCategorySmall.setOnClickListener {
            getCategoryData(2)
        }
        categoryViewBinding.tvCategoryThin.setOnClickListener {
            getCategoryData(3)
        }

        viewBinding.includeTitle.viewLine.root.visibility = View.GONE
        viewBinding.includeTitle.viewBack.setOnClickListener {
            this.onBackPressed()
        }

        viewBinding.ivSelectAll.setOnClickListener {
            onSelectAllClick()
        }
        viewBinding.tvSelectAll.setOnClickListener {
            onSelectAllClick()
        }

        goodsAdapter.isShowSelect = true
        // Only the row click is handled; it keeps the select-all icon in step with the selection.
        goodsAdapter.mCallBack = object : InventoryGoodsAdapter.CallBack {
            override fun onItemClick(adapter: InventoryGoodsAdapter,bean: Detail, position: Int) {
                itemClick(bean,position)
            }

            override fun delete(
                adapter: InventoryGoodsAdapter,
                bean: Detail,
                position: Int
            ) {
            }
        }
        goodsAdapter.mOnItemClickCallBack = object : InventoryGoodsAdapter.OnItemClickCallBack {
            // Forwards the tap to the adapter so that it can toggle that row's selection.
            override fun click(position: Int, bean: Detail) {
                goodsAdapter.onItemClick(position,goodsAdapter.data.get(position))
            }
        }
        viewBinding.rv.layoutManager  = LinearLayoutManager(this)
        viewBinding.rv.adapter = goodsAdapter
        // Item animations are turned off, probably to avoid flicker when single rows are redrawn
        // after a selection toggle.
        RecyclerViewUtils.closeAnimate(viewBinding.rv)


        // Reset clears every category level, greys out all four labels and empties the keyword.
        categoryViewBinding.tvReset.setOnClickListener {
            mSelectCategoryMap.clear()
            updateCategoryStatus()
            categoryViewBinding.etSearch.setText("")
        }
        categoryViewBinding.tvSearchBtn.setOnClickListener {
            search(true)
        }

        // Loading more is turned off, so only pull-to-refresh starts a search. It searches without
        // the loading dialog, because the refresh header already shows progress.
        viewBinding.srl.setEnableLoadMore(false)
        viewBinding.srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                search(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                search(false)
            }
        })

        viewBinding.tvSelectAllButton.setOnClickListener {
            val selectCount = goodsAdapter.selectBeanMap
            if (selectCount.isEmpty()) {
                ToastUtils.showShort(R.string.no_select_goods_tip)
                return@setOnClickListener
            }

            // The selection is copied into a list now, so later changes to the adapter's map do
            // not change what gets confirmed.
            val selectDetailList = ArrayList(goodsAdapter.selectBeanMap.values)
            val showPop = TipsCenterPopwin(this)
            showPop.setTips(getString(R.string.confirm_goods_select,selectDetailList.size.toString()))
            showPop.setLeftBtnText(getString(R.string.cancel))
            showPop.setRightBtnText(getString(R.string.confirm))
            showPop.setHandlerListener(object : PopwinHandlerListener {
                override fun onCancel() {
                    showPop.dismiss()
                }
                override fun onConfirm() {
                    // The static holder is filled in both modes. In offline mode the caller reads
                    // it through getOfflineGoodsData. Online, the view model adds the SKUs, and
                    // the mAddSkuData observer finishes the screen with the offline flag set to
                    // false.
                    offlineGoodsData = selectDetailList
                    if (viewModel.mOffLineMode) {
                        setResult(RESULT_OK, Intent().putExtra(KEY_OFFLINE, true))
                        finish()
                        return
                    }
                    showPop.dismissWith {
                        viewModel.addSku(selectDetailList)
                    }
                }
            })
            showPop.show()
        }

        // The field acts as a button: tapping it opens the shared search screen, and the chosen
        // text comes back through the launcher.
        categoryViewBinding.etSearch.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("TYPE", "TYPE_GOODS_LIST_SEARCH")
            NavigationComponent(this).readyGoForResult2(SearchCommonActivity::class.java,bundle,launcher)
        }
        categoryViewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                categoryViewBinding.ivClear.visibility = if(TextUtils.isEmpty(s))View.GONE else View.VISIBLE
                checkCanSearch()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        categoryViewBinding.ivClear.visibility =  View.GONE
        categoryViewBinding.ivClear.setOnClickListener {
            categoryViewBinding.etSearch.setText("")
        }
    }

    /**
     * Turns the search button on (full opacity) if the keyword is not blank or any category level
     * has at least one item. Otherwise the button is dimmed to 0.55 alpha and turned off. The
     * return value says which case applied.
     */
    fun checkCanSearch() :Boolean{
        if(!TextUtils.isEmpty(categoryViewBinding.etSearch.text.toString())) {
            categoryViewBinding.tvSearchBtn.alpha = 1f
            categoryViewBinding.tvSearchBtn.isEnabled = true
            return true
        }

        if(!mSelectCategoryMap.isEmpty()) {
            val iterator = mSelectCategoryMap.values.iterator()
            while (iterator.hasNext()) {
                if(iterator.next().size > 0) {
                    categoryViewBinding.tvSearchBtn.alpha = 1f
                    categoryViewBinding.tvSearchBtn.isEnabled = true
                    return true
                }
            }
        }

        categoryViewBinding.tvSearchBtn.alpha = 0.55f
        categoryViewBinding.tvSearchBtn.isEnabled = false
        return false
    }

    /**
     * Marks select-all only when every loaded row is selected. For example, 5 rows with 5 selected
     * turns it on, and 4 of 5 turns it off.
     */
    fun itemClick(bean: Detail, position: Int) {
        viewBinding.ivSelectAll.isSelected = goodsAdapter.selectBeanMap.size == goodsAdapter.data.size
    }

    /**
     * Offers a switch to offline mode when there is no network, offline mode is off and the local
     * data file for the goods range exists. On confirm, it sets the flag and runs the same search
     * again. If the user declines, nothing is searched.
     */
    private fun search(isShowLoading :Boolean) {
        if(!NetworkUtils.isConnected() && !viewModel.mOffLineMode
            && File(TemplateTypeDetailActivity.getLocalDataPath(viewModel.inventoryGoodsRangeCode)).exists()) {
            XPopup.Builder(this).asConfirm("", getString(R.string.auto_switch_offline_mode_tip)) {
                viewModel.mOffLineMode = true
                search(isShowLoading)
            }.show()
            return
        }

        val searchContent = categoryViewBinding.etSearch.text.toString()
        var searchCategoryMap = ArrayList<Map<String,String>>()

        // Builds one entry per chosen category, from the thin level down to the big one.
        // categoryType is the map key plus one, so a big-level pick stored under key 0 is sent as
        // categoryType "1", and a thin pick under key 3 as "4".
        for (i in 4 downTo 1) {
            val list = mSelectCategoryMap.get(i-1)
            if(!list.isNullOrEmpty()) {
                list.forEach { children ->
                    val categoryMap = ArrayMap<String,String>()
                    categoryMap.put("categoryType",i.toString())
                    categoryMap.put("categoryCode",children.ctgCode)
                    searchCategoryMap.add(categoryMap)
                }
            }
        }

        // With no keyword and no category there is nothing to query. The refresh indicators must
        // still be stopped, or a pull-to-refresh would keep spinning.
        if(TextUtils.isEmpty(searchContent) && searchCategoryMap.isEmpty()) {
            ToastUtils.showShort("请添加搜索条件")
            viewBinding.srl.finishLoadMore()
            viewBinding.srl.finishRefresh()
            return
        }


        if(isShowLoading) {
            showLoading()
        }
        // History is saved only for category searches; a keyword-only search is not recorded.
        if (searchCategoryMap.isNotEmpty()) {
            viewModel.saveHistory(mSelectCategoryMap)
        }
        viewModel.queryGoods(searchContent, searchCategoryMap)
    }

    private fun initOb() {
        // A null category result closes any open popup; otherwise the popup is built from the
        // newly loaded data.
        viewModel.categoryData.observe(this){
            if(it == null) {
                categoryPopup?.dismiss()
                return@observe
            }
            showCategoryDialog()
        }

        // Each new goods result ends the loading and refresh states and turns off the select-all
        // icon before the rows are replaced.
        viewModel.mGoodsData.observe(this){
            hideLoading()
            viewBinding.srl.finishLoadMore()
            viewBinding.srl.finishRefresh()
            viewBinding.ivSelectAll.isSelected = false
            if(it?.isEmpty() == true) {
                ToastUtils.showShort(R.string.store_loss_report_goods_empty)
            }
            goodsAdapter.setNewData(it)
        }
        viewModel.isLoading.observe(this){
            if(it) {
                showLoading()
            }else {
                hideLoading()
            }
        }
        // The history line is hidden when the view model has no saved category history text.
        viewModel.mHistoryCategoryData.observe(this){
            if(TextUtils.isEmpty(it)) {
                viewBinding.etvHistory.visibility = View.GONE
            }else {
                viewBinding.etvHistory.visibility = View.VISIBLE
                viewBinding.etvHistory.setExpandableText("历史已搜索分类：$it")
            }
        }
        // The adding of SKUs succeeded online, so the screen returns to the caller with the
        // offline flag set to false.
        viewModel.mAddSkuData.observe(this){
            if(it) {
                setResult(RESULT_OK,Intent().putExtra(KEY_OFFLINE, false))
                finish()
            }
        }
    }

    /**
     * The category level that the next popup shows and writes into; a label click sets it, and it
     * starts at 3.
     */
    private var selectCategoryType = 3
    /**
     * Maps a category level (0 to 3) to the items chosen at that level; a missing or empty entry
     * means no filter at that level.
     */
    val mSelectCategoryMap = ArrayMap<Int,ArrayList<CategoryBean.Children>>()

    /**
     * Category data that is already loaded is reused. Otherwise it is fetched, with the same offer
     * to go offline that search makes when there is no network but local data exists.
     */
    private fun getCategoryData(type: Int) {
        selectCategoryType = type
        if (viewModel.categoryData.value != null) {
            showCategoryDialog()
        } else {

            if (!NetworkUtils.isConnected() && !viewModel.mOffLineMode
                && File(TemplateTypeDetailActivity.getLocalDataPath(viewModel.inventoryGoodsRangeCode))
                    .exists()
            ) {
                XPopup.Builder(this)
                    .asConfirm("", getString(R.string.auto_switch_offline_mode_tip)) {
                        viewModel.mOffLineMode = true
                        //执行离线
                        viewModel.getGoodsCategory()
                    }.show()
                return
            }
            viewModel.getGoodsCategory()
        }
    }

    /**
     * Clears the isSelect flag across the whole category tree before every popup. The popup then
     * marks only the items stored for the current level, instead of marks left over from another
     * level.
     */
    private fun showCategoryDialog() {
        hideLoading()
        viewModel.categoryData.value?.let { data ->
            val list = data.data
            if (list?.isNotEmpty() == true) {
                list.forEach {
                    setUnSelect(it)
                }
                val selectList = mSelectCategoryMap.get(selectCategoryType)
                categoryPopup = ClassificationScreeningPopup(this, data, selectCategoryType,999,selectList)
                categoryPopup?.onResultListener = object : ClassificationScreeningPopup.OnResultListener {
                    override fun onResult(selectItem: ArrayList<CategoryBean.Children>) {
                        // The popup's result replaces the whole list for this level, so an empty
                        // result removes that level's filter.
                        mSelectCategoryMap.put(selectCategoryType,selectItem)
                        updateCategoryStatus()
                        checkCanSearch()
                    }
                }
                categoryPopup?.show()
            }
        }
    }

    /**
     * Labels for levels that have a selection turn red, and the others stay grey.
     */
    fun updateCategoryStatus() {
        if(mSelectCategoryMap.get(0).isNullOrEmpty()) {
            categoryViewBinding.tvCategoryBig.setTextColor(colorCCCCCC)
        }else {
            categoryViewBinding.tvCategoryBig.setTextColor(colorCC2821)
        }
        if(mSelectCategoryMap.get(1).isNullOrEmpty()) {
            categoryViewBinding.tvCategoryMiddle.setTextColor(colorCCCCCC)
        }else {
            categoryViewBinding.tvCategoryMiddle.setTextColor(colorCC2821)
        }
        if(mSelectCategoryMap.get(2).isNullOrEmpty()) {
            categoryViewBinding.tvCategorySmall.setTextColor(colorCCCCCC)
        }else {
            categoryViewBinding.tvCategorySmall.setTextColor(colorCC2821)
        }
        if(mSelectCategoryMap.get(3).isNullOrEmpty()) {
            categoryViewBinding.tvCategoryThin.setTextColor(colorCCCCCC)
        }else {
            categoryViewBinding.tvCategoryThin.setTextColor(colorCC2821)
        }
    }

    /**
     * Walks the category tree depth-first and clears isSelect on each node down to the leaves.
     */
    fun setUnSelect(item:CategoryBean.Children) {
        item.isSelect = false
        if(item.children.isNullOrEmpty()) {
            return
        }else {
            item.children?.forEach {
                setUnSelect(it)
            }
        }
    }


    /**
     * On each touch-down, hides the soft keyboard if the focused view is an EditText and the touch
     * falls outside it. The event is still passed on normally afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (v?.let { isShouldHideKeyboard(it, ev) } == true) {
                KeyboardUtils.hideSoftInput(v)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Compares the touch's raw screen coordinates with the field's on-screen bounds. Because the
     * comparisons are strict, a touch exactly on an edge counts as outside.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText && v != null) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationOnScreen(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }
        return false
    }

    val colorCCCCCC = Color.parseColor("#CCCCCC")
    val colorCC2821 = Color.parseColor("#cc2821")

    companion object {
        const val KEY_ORGANIZE_ORDER_ID = "KEY_organizeOrderId"
        const val KEY_OFFLINE = "isOffline"
        const val KEY_INVENTORY_GOODS_RANGE_CODE = "inventoryGoodsRangeCode"
        const val KEY_IMPORT_CATEGORY = "KEY_IMPORT_CATEGORY"

        // Static, so it outlives this activity and the caller can read it after finish.
        // getOfflineGoodsData returns the list and clears it, so a second read returns null.
        private var offlineGoodsData: List<Detail>? = null
        fun getOfflineGoodsData(): List<Detail>? {
            val data = offlineGoodsData
            offlineGoodsData = null
            return data
        }
    }

}
