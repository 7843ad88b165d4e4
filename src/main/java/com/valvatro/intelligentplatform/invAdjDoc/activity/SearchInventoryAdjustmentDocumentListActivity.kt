/*
 * Provides a keyword search screen: typing or picking a history entry sends the text to the
 * presenter, and the results come back through getDataCallBack into the same listView that
 * otherwise shows past searches. The list switches between style mode 1 (history, from
 * presenter.searchHistory) and style mode 0 (results, from the callback). presenter.searchHistory
 * is the one shared history list: every change to it is written back to SharedPreferences under
 * the same file and key, then redrawn through initSearchHistory. Deleting a result asks for
 * confirmation, calls the presenter, and then re-runs the current query.
 */
package com.valvatro.intelligentplatform.invAdjDoc.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity
import com.valvatro.intelligentplatform.databinding.ActivityInvAdjDocListSearchBinding
import com.valvatro.intelligentplatform.invAdjDoc.bean.InventGetAPPListBean
import com.valvatro.intelligentplatform.invAdjDoc.iview.IInventoryAdjustmentDocumentList
import com.valvatro.intelligentplatform.invAdjDoc.presenter.PInventoryAdjustmentDocumentList
import com.valvatro.intelligentplatform.invAdjDoc.view.InventoryAdjustmentDocumentList
import com.valvatro.minisolibrary.base.BaseBean
import com.valvatro.minisolibrary.utils.ListUtils
import com.valvatro.minisolibrary.utils.SharedPreferUtil

class SearchInventoryAdjustmentDocumentListActivity : SPToolbarBaseActivity<PInventoryAdjustmentDocumentList>(),
    IInventoryAdjustmentDocumentList, TextWatcher,
    InventoryAdjustmentDocumentList.OnItemChildClickListener{

    companion object {
        fun open(context: Context) {
            val intent = Intent(context, SearchInventoryAdjustmentDocumentListActivity::class.java)
            context.startActivity(intent)
        }
    }

    lateinit var viewBinding: ActivityInvAdjDocListSearchBinding

    override fun getBindingView(): View = viewBinding.root

    override fun getPresenter(): PInventoryAdjustmentDocumentList {
        return PInventoryAdjustmentDocumentList(this)
    }

    /**
     * getBindingView reads the lateinit viewBinding, so inflating before super.onCreate keeps it
     * set for any call made during the base setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewBinding = ActivityInvAdjDocListSearchBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        viewBinding.ivClean.visibility = View.GONE
        viewBinding.ivClean.setOnClickListener { viewBinding.etInput.setText("") }
        viewBinding.etInput.addTextChangedListener(this)
        viewBinding.listView.onItemChildClickListener = this
        // Only the IME search action is consumed. Empty input shows a toast and sends no query,
        // but still returns true.
        viewBinding.etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 点击搜索的时候隐藏软键盘
                if (TextUtils.isEmpty(viewBinding.etInput.text.toString())) {
                    ToastUtils.showShort("请输入摸盘类型名称")
                } else {
                    KeyboardUtils.hideSoftInput(viewBinding.etInput)
                    search(viewBinding.etInput.text.toString())
                }
                true
            } else false
        }

        // A pull-to-refresh repeats the query with whatever text is in the field at that moment.
        viewBinding.refreshLayout.setOnRefreshListener {
            presenter.getData(viewBinding.etInput.text.toString())
        }
        viewBinding.refreshLayout.setEnableLoadMore(false)

        // Empties the in-memory history and the shown list, then persists the empty list so the
        // history stays cleared on the next visit.
        viewBinding.tvCleanHistory.setOnClickListener {
            presenter.searchHistory.clear()
            viewBinding.listView.dataList.clear()
            viewBinding.listView.adapter?.notifyDataSetChanged()
            viewBinding.tvSearchHistory.visibility = View.GONE
            viewBinding.tvCleanHistory.visibility = View.GONE
            SharedPreferUtil.setList(
                    "SP_MINISO",
                    "KEY_INVENTORY_ADJUSTMENT_DOCUMENT_HISTORY",
                    presenter.searchHistory
            )
        }
        initSearchHistory()
    }

    override fun getTitleName(): String  = "库存调整单搜索"

    override fun getResLayout(): Int = -1

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * Empty text disables refresh and load-more and blanks the list, but the final
     * initSearchHistory call refills the list with history in mode 1. So clearing the field always
     * returns the screen to history view.
     */
    override fun afterTextChanged(s: Editable?) {
        viewBinding.ivClean.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
        if (TextUtils.isEmpty(s)) {
            viewBinding.refreshLayout.setEnableRefresh(false)
            viewBinding.refreshLayout.setEnableLoadMore(false)
            viewBinding.listView.refreshData(mutableListOf())
        } else {
            viewBinding.refreshLayout.setEnableRefresh(true)
            viewBinding.refreshLayout.setEnableLoadMore(true)
        }
        initSearchHistory()
    }

    /**
     * Skips names already in the history. The list is capped at 10 with the newest first: with 10
     * entries, a new name drops index 9 (the oldest) and is inserted at 0, so the size stays 10.
     */
    private fun saveHistory() {
        val name = viewBinding.etInput.text.toString()
        for (data in presenter.searchHistory) {
            // 已存在历史记录中的进行过滤
            if (data.searchName == name) {
                return
            }
        }
        if (presenter.searchHistory.size == 10) {
            presenter.searchHistory.removeAt(presenter.searchHistory.size - 1)
        }
        presenter.searchHistory.add(
            0,
            InventGetAPPListBean.Data(
                searchName = name
            )
        )
        SharedPreferUtil.setList(
            "SP_MINISO",
            "KEY_INVENTORY_ADJUSTMENT_DOCUMENT_HISTORY",
            presenter.searchHistory
        )
    }

    /**
     * 移除搜索历史
     * @param position : Int
     */
    fun removeHistory(position: Int) {
        // The position must be a valid index into searchHistory, or removeAt throws.
        presenter.searchHistory.removeAt(position)
        SharedPreferUtil.setList(
            "SP_MINISO",
            "KEY_INVENTORY_ADJUSTMENT_DOCUMENT_HISTORY",
            presenter.searchHistory
        )
        initSearchHistory()
    }

    /**
     * setText fires afterTextChanged, which briefly redraws the history. getDataCallBack later
     * switches the list to results. saveHistory runs after the request and reads the field, so it
     * stores the same text that was queried.
     */
    fun search(text: String) {
        showLoading()
        viewBinding.etInput.setText(text)
        presenter.getData(viewBinding.etInput.text.toString())
        saveHistory()
    }

    /**
     * Rebinds the list to presenter.searchHistory itself, which is why the clear-history handler
     * also clears listView.dataList.
     */
    private fun initSearchHistory() {
        // 1: 搜索历史样式
        viewBinding.listView.setStyleMode(1)
        viewBinding.listView.refreshData(presenter.searchHistory)
        if (ListUtils.isEmptyList(presenter.searchHistory)) {
            viewBinding.tvSearchHistory.visibility = View.GONE
            viewBinding.tvCleanHistory.visibility = View.GONE
        } else {
            viewBinding.tvSearchHistory.visibility = View.VISIBLE
            viewBinding.tvCleanHistory.visibility = View.VISIBLE
        }
    }

    /**
     * Both refresh and load-more are finished whichever one started the request. With null data
     * the history headers stay hidden and the list keeps its previous contents and mode.
     */
    override fun getDataCallBack(data: InventGetAPPListBean?) {
        hideLoading()
        viewBinding.refreshLayout.finishRefresh()
        viewBinding.refreshLayout.finishLoadMore()
        viewBinding.tvSearchHistory.visibility = View.GONE
        viewBinding.tvCleanHistory.visibility = View.GONE
        data?.let {
            // 0: 搜索结果样式
            viewBinding.listView.setStyleMode(0)
            viewBinding.listView.refreshData(it.data)
            viewBinding.listView.smoothScrollToPosition(0)
            if (ListUtils.isEmptyList(it.data)) {
                ToastUtils.showShort("暂未搜索到相关库存调整单")
            }
        }
    }

    /**
     * autoRefresh triggers the refresh listener, which re-queries with the current text, so the
     * deleted document disappears from the results.
     */
    override fun inventDeleteCallBack(data: BaseBean?) {
        hideLoading()
        viewBinding.refreshLayout.autoRefresh()
    }

    /**
     * The delete only runs from the confirm button of the dialog. The loading indicator shown here
     * is hidden in inventDeleteCallBack.
     */
    override fun onDelete(itemData: InventGetAPPListBean.Data) {
        XPopup
            .Builder(this)
            .asConfirm("", "确定要删除【${itemData.adjustName}】?"){
                showLoading()
                presenter.inventDelete(itemData.id)
            }
            .show()
    }
}
