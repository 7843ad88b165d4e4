/*
 * Runs a paged search for template-type entries and lets the user delete entries, with a local
 * history of past search terms. When the field is blank or edited, listView shows the history from
 * presenter.searchHistory (style mode 1); results from getDataCallBack switch it to style mode 0.
 * page is shared by search, refresh, load-more and the callback, which decides from it whether to
 * replace or append. Every change to the history is written back with SharedPreferUtil.setList
 * under the same store and key.
 */
package com.valvatro.intelligentplatform.invAdjDoc.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity
import com.valvatro.intelligentplatform.databinding.ActivityTemplateTypeSearchBinding
import com.valvatro.intelligentplatform.invAdjDoc.bean.CreateTemplateBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeBean
import com.valvatro.intelligentplatform.invAdjDoc.iview.ITemplateType
import com.valvatro.intelligentplatform.invAdjDoc.presenter.PTemplateType
import com.valvatro.intelligentplatform.invAdjDoc.view.TemplateTypeList
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean
import com.valvatro.intelligentplatform.subclass.iview.ISubclassFeedbackDetailView
import com.valvatro.minisolibrary.base.BaseBean
import com.valvatro.minisolibrary.utils.ListUtils
import com.valvatro.minisolibrary.utils.SharedPreferUtil

class TemplateTypeSearchActivity : SPToolbarBaseActivity<PTemplateType>(),
    ISubclassFeedbackDetailView, ITemplateType, TextWatcher,
    TemplateTypeList.OnItemChildClickListener {

    /**
     * 1-based page number, sent to the presenter as a string; search and pull-to-refresh reset it
     * to 1.
     */
    private var page: Int = 1
    lateinit var viewBinding: ActivityTemplateTypeSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewBinding is assigned before super.onCreate because it is lateinit and getBindingView
        // reads it; reading it before this line would throw.
        viewBinding = ActivityTemplateTypeSearchBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        viewBinding.ivClean.visibility = View.GONE
        viewBinding.ivClean.setOnClickListener { viewBinding.etInput.setText("") }
        viewBinding.etInput.addTextChangedListener(this)
        viewBinding.listView.onItemChildClickListener = this
        viewBinding.etInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty search key press is consumed with a toast, so no request is sent.
                    if (TextUtils.isEmpty(viewBinding.etInput.text.toString())) {
                        ToastUtils.showShort("请输入摸盘类型名称")
                        return true
                    }
                    KeyboardUtils.hideSoftInput(viewBinding.etInput)
                    search(viewBinding.etInput.text.toString())
                    return true
                }
                // Other editor actions return false, so they keep their default handling.
                return false
            }
        })
        viewBinding.refreshLayout.setOnRefreshListener {
            page = 1
            presenter.getData(page.toString(), viewBinding.etInput.text.toString())
        }
        // page moves ahead before the request, and getDataCallBack appends whenever page > 1.
        // Load-more stays off while the history rows are shown; getDataCallBack turns it on with
        // results.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setOnLoadMoreListener {
            // Example: with page at 2, a load-more asks for page 3; if the response or its data is
            // null, getDataCallBack steps page back to 2.
            page++
            presenter.getData(page.toString(), viewBinding.etInput.text.toString())
        }
        viewBinding.tvCleanHistory.setOnClickListener {
            // Clears the shared history list and the list view's rows, then persists the now-empty
            // list.
            presenter.searchHistory.clear()
            viewBinding.listView.getDataList().clear()
            viewBinding.listView.getAdapter()?.notifyDataSetChanged()
            viewBinding.tvSearchHistory.visibility = View.GONE
            viewBinding.tvCleanHistory.visibility = View.GONE
            SharedPreferUtil.setList(
                "SP_MINISO",
                "KEY_TEMPLATE_TYPE_HISTORY",
                presenter.searchHistory
            )
        }
        initSearchHistory()
    }

    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, TemplateTypeSearchActivity::class.java))
        }
    }

    /**
     * Matching on searchName is exact and case-sensitive; a term already in history returns early,
     * so it is neither saved again nor moved to the top.
     */
    fun saveHistory() {
        var search = viewBinding.etInput.text.toString()
        presenter.searchHistory.forEach {
            if (it.searchName == search) {
                return
            }
        }
        // History holds at most 10 entries, newest first
        if (presenter.searchHistory.size == 10) {
            // Example: with 10 entries, index 9 is dropped and the new term goes in at index 0,
            // leaving 10.
            val lastIndex = presenter.searchHistory.size - 1
            presenter.searchHistory.removeAt((lastIndex))
        }
        presenter.searchHistory.add(0, TemplateTypeBean.ListBean(search))
        SharedPreferUtil.setList(
            "SP_MINISO",
            "KEY_TEMPLATE_TYPE_HISTORY",
            presenter.searchHistory
        )
    }

    /**
     * position must be a valid index into presenter.searchHistory, or removeAt throws; the history
     * rows are rebuilt afterwards.
     */
    fun removeHistory(position: Int) {
        presenter.searchHistory.removeAt(position)
        SharedPreferUtil.setList(
            "SP_MINISO",
            "KEY_TEMPLATE_TYPE_HISTORY",
            presenter.searchHistory
        )
        initSearchHistory()
    }

    fun search(text: String) {
        showLoading()
        // setText fires afterTextChanged, which switches the list back to history rows and turns
        // load-more off until getDataCallBack runs.
        viewBinding.etInput.setText(text)
        page = 1
        presenter.getData(page.toString(), viewBinding.etInput.text.toString())
        // The term is saved only after the request is started, so it is recorded even if the
        // request fails.
        saveHistory()
    }

    private fun initSearchHistory() {
        // Header and clear-history button show only when the history holds at least one entry.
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

    override fun getResLayout(): Int {
        return -1
    }

    override fun getPresenter(): PTemplateType {
        return PTemplateType(this)
    }

    override fun getTitleName(): String {
        return "摸盘类型搜索"
    }

    /**
     * Callbacks this screen takes no action on are left empty.
     */
    override fun getDetailList(subclassFeedbackListBean: SubclassFeedbackDetailListBean?) {
    }

    override fun getDataCallBack(data: TemplateTypeBean?) {
        hideLoading()
        // Both indicators are finished on every callback, whichever one started the request.
        viewBinding.refreshLayout.finishRefresh()
        viewBinding.refreshLayout.finishLoadMore()
        // Undoes the increment made by the load-more listener when nothing came back, so the next
        // load-more asks for the same page again.
        if ((data == null || data.data == null) && page > 1) {
            page--
        }
        viewBinding.tvSearchHistory.visibility = View.GONE
        viewBinding.tvCleanHistory.visibility = View.GONE
        // A null response leaves the current list and style mode as they are; only the history
        // headers are hidden.
        if (data != null) {
            viewBinding.listView.setStyleMode(0)
            viewBinding.refreshLayout.setEnableLoadMore(true)
            if (page > 1) {
                // Page 2 onward appends to the rows already shown; page 1 replaces them and
                // scrolls to the top.
                viewBinding.listView.addList(data.data?.list)
            } else {
                viewBinding.listView.refreshData(data.data?.list)
                viewBinding.listView.smoothScrollToPosition(0)
                if (ListUtils.isEmptyList(data.data?.list)) {
                    ToastUtils.showShort("暂未搜索到相关摸盘类型")
                }
            }
        }
    }

    override fun createCallBack(data: CreateTemplateBean?) {
    }

    override fun batchDeleteCallBack(success: Boolean) {
    }

    override fun onDelete(itemData: TemplateTypeBean.ListBean) {
        // Deletion happens only after the user confirms; loading stays up until
        // organizeDeleteCallBack.
        XPopup.Builder(this).asConfirm("", "确定要删除${itemData.organizeName}?", {
            showLoading()
            presenter.organizeDelete(itemData.id, itemData.organizeName)
        }).show()
    }

    override fun organizeDeleteCallBack(data: BaseBean?) {
        hideLoading()
        // autoRefresh reloads from page 1 with the current field text so the removed entry drops
        // out of the list.
        viewBinding.refreshLayout.autoRefresh()
    }

    override fun getTypeCallBack(type: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // The clear button shows only while the field has text.
        viewBinding.ivClean.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
        // Any edit shows the history rows again, so load-more goes off until results come back; an
        // empty field also turns off refresh and clears results.
        if (TextUtils.isEmpty(s)) {
            // With an empty field there is nothing to refresh, so pull-to-refresh is disabled and
            // old results are cleared before the history is shown.
            viewBinding.refreshLayout.setEnableRefresh(false)
            viewBinding.refreshLayout.setEnableLoadMore(false)
            viewBinding.listView.refreshData(ArrayList())
        } else {
            viewBinding.refreshLayout.setEnableRefresh(true)
            viewBinding.refreshLayout.setEnableLoadMore(false)
        }
        initSearchHistory()
    }

    override fun getBindingView(): View {
        return viewBinding.root
    }

    override fun saveOrCommitResult(actionType: Int, isSuccess: Boolean) {
    }
}
