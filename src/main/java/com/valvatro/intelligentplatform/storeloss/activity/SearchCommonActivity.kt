/*
 * Lets the user type a search keyword or pick a saved one, and returns it to the launching screen
 * as an activity result. The caller opens it through startActivity with a type constant. onCreate
 * reads that type, picks the search hint and fills rcvList with history from
 * SearchCommonPresenter. Submitting from the keyboard and tapping a history row both end in
 * goSearch, which puts the keyword under DATA_SEARCH and finishes with RESULT_OK. The presenter
 * holds the history and search lists. The activity only redraws rcvList from them, switching its
 * style mode between history and results.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher

import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.databinding.ActivitySearchCommomBinding
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.iview.ISearchApprovalView
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.SearchApprovalRecycleView
import com.valvatro.intelligentplatform.storeloss.presenter.SearchCommonPresenter
import com.valvatro.minisolibrary.activity.BaseActivity
import com.valvatro.minisolibrary.utils.ListUtils
import com.valvatro.minisolibrary.utils.StatusTitleUtils
import com.valvatro.minisolibrary.utils.StringUtils
import com.valvatro.minisolibrary.utils.UIUtils

class SearchCommonActivity : BaseActivity<SearchCommonPresenter?>(), ISearchApprovalView {

    /**
     * Assigned in getBindingView; every handler below reaches the views through it.
     */
    lateinit var viewBinding: ActivitySearchCommomBinding

    /**历史记录类型*/
    @SearchType
    lateinit var mType: String


    override fun getBindingView(): View {
        viewBinding = ActivitySearchCommomBinding.inflate(LayoutInflater.from(this))
        return viewBinding.root
    }

    override fun getPresenter(): SearchCommonPresenter? {
        // Hands the presenter mType, which must already be assigned, since reading an unset
        // lateinit throws.
        return SearchCommonPresenter(this, mType)
    }

    override fun getResLayout(): Int {
        return -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so mType holds a value during base-class setup. A missing
        // TYPE extra becomes an empty string, which the check below turns into an immediate
        // finish.
        mType = intent.getStringExtra(TYPE) ?: ""
        super.onCreate(savedInstanceState)
        //点击清空输入内容
        viewBinding.ivwClean.setOnClickListener { ivw_clean_onClick() }
        //点击取消直接返回
        viewBinding.btnCancel.setOnClickListener { btn_cancel_onClick() }
        //点击清空搜索历史
        viewBinding.btnCleanHistory.setOnClickListener {  btn_clean_history_onClick() }
        if (TextUtils.isEmpty(mType)) {
            finish()
            return
        }
        // Types not listed here keep the layout's own hint.
        when (mType) {
            TYPE_INFO_COLLECT_TRANSMIT -> viewBinding.edtSearch.setHint(R.string.search_hint)
            TYPE_STORE_LOSS_REPORT_SEARCH -> viewBinding.edtSearch.setHint(R.string.store_loss_report_search_tip)
            TYPE_SELF_BILLING -> viewBinding.edtSearch.setHint(R.string.input_bill_tip)
            TYPE_STORE_TRANSFER -> viewBinding.edtSearch.setHint(R.string.search_hint)
            TYPE_GOODS_LIST_SEARCH -> viewBinding.edtSearch.setHint(R.string.search_hint)
        }
        StatusTitleUtils.setStatuesColor(this as Activity, -0x1, true)
        // The screen starts in history mode, showing the saved queries the presenter returns.
        viewBinding.rcvList.refreshData(presenter!!.getHistoryList())
        viewBinding.rcvList.setOnItemHandlerListener(onItemHandlerListener)
        viewBinding.edtSearch.setOnEditorActionListener(onEditorActionListener)
    }

    protected fun  ivw_clean_onClick(){
        viewBinding.edtSearch.setText("")
        // Clearing the text goes back to history mode 0 and shows the clear-history button again,
        // since a store search result hides it.
        viewBinding.rcvList.setStyleMode(0)
        viewBinding.rcvList.refreshData(presenter!!.getHistoryList())
        viewBinding.btnCleanHistory.setVisibility(View.VISIBLE)
    }

    protected fun  btn_cancel_onClick(){
        UIUtils.hideSoftInput(viewBinding.edtSearch)
        // The finish is posted 500 ms later, after the request to hide the soft keyboard.
        viewBinding.edtSearch.postDelayed(Runnable { finish() }, 500)
    }

    protected fun  btn_clean_history_onClick(){
        presenter!!.deleteAllSearchHis()
        viewBinding.rcvList.setStyleMode(0)
        // Null empties the list once the presenter has dropped all history.
        viewBinding.rcvList.refreshData(null)
    }


    /**
     * Acts only on the search IME action, and returns false in every case.
     */
    private val onEditorActionListener = TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //关闭键盘
            UIUtils.hideSoftInput(viewBinding.edtSearch)
            // Trims leading and trailing characters up to the space character, then removes inner
            // spaces, so " ab c " becomes "abc".
            val search_con = viewBinding.edtSearch.getText().toString().trim { it <= ' ' }
                .replace(" ", "")
            // Blank input shows a toast asking for search content, and stops without saving or
            // leaving the screen.
            if (StringUtils.isEmpty(search_con)) {
                ToastUtils.showShort("请输入搜索内容")
                return@OnEditorActionListener false
            }
            // The keyword is saved to history before goSearch, because goSearch finishes the
            // activity.
            presenter!!.saveSearchHistory(search_con)
            viewBinding.rcvList.refreshData(null)
            viewBinding.rcvList.setStyleMode(1)
            goSearch(search_con)
        }
        false
    }

    private val onItemHandlerListener: SearchApprovalRecycleView.OnItemHandlerListener? = object : SearchApprovalRecycleView.OnItemHandlerListener {
        override fun deleteHistory(pos: Int) {
            // Presenter and list drop the same index, so the shown rows match the stored history.
            presenter!!.deleteSearchHistory(pos)
            viewBinding.rcvList.removeData(pos)
        }

        override fun itemHistoryClick(pos: Int) {
            // An empty query from the presenter is ignored. Otherwise the text is shown with the
            // cursor at its end and searched at once; no new history entry is saved on this path.
            val query = presenter!!.getQueryByHistory(pos)
            if (!StringUtils.isEmpty(query)) {
                viewBinding.edtSearch.setText(query)
                viewBinding.edtSearch.setSelection(query!!.length)
                goSearch(query)
            }
        }

        override fun itemApprovalProcess(pos: Int) {
        }

        override fun itemStoreClick(pos: Int) {
        }
    }

    /**
     * Returns the keyword to the launcher's callback under DATA_SEARCH with RESULT_OK, then closes
     * the screen.
     */
    fun goSearch(search_con: String) {
        val intent = Intent()
        intent.putExtra(DATA_SEARCH, search_con)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Presenter callback. On success it hides the clear-history button and shows the results in
     * mode 1; on failure it only hides the loading indicator.
     */
    override fun queryStoreBySearchRes(isSuccess: Boolean) {
        hideLoading()
        if (isSuccess) {
            viewBinding.btnCleanHistory.setVisibility(View.GONE)
            viewBinding.rcvList.setStyleMode(1)
            viewBinding.rcvList.refreshData(presenter!!.getSearchList())
            // An empty result list is still shown, together with a short no-data toast.
            if (ListUtils.isEmptyList(presenter!!.getSearchList())) {
                ToastUtils.showShort("暂无数据")
            }
        }
    }

    override fun queryApprovalByCode(isSuccess: Boolean) {
        hideLoading()
        if (isSuccess) {
            // Approval results use mode 2. Unlike the store search, this path leaves the
            // clear-history button as it is.
            viewBinding.rcvList.setStyleMode(2)
            viewBinding.rcvList.refreshData(presenter!!.getSearchList())
            if (ListUtils.isEmptyList(presenter!!.getSearchList())) {
                ToastUtils.showShort("暂无数据")
            }
        }
    }

    companion object {
        /**传递搜索关键字*/
        const val DATA_SEARCH: String = "DATA_SEARCH"
        const val TYPE: String = "TYPE"

        /**搜索类型  信息采传*/
        const val TYPE_INFO_COLLECT_TRANSMIT: String = "TYPE_INFO_COLLECT_TRANSMIT"

        /**搜索类型  掌上报损*/
        const val TYPE_STORE_LOSS_REPORT_SEARCH: String = "TYPE_STORE_LOSS_REPORT_SEARCH"

        /**搜索类型  自主装单*/
        const val TYPE_SELF_BILLING: String = "TYPE_SELF_BILLING"

        /**搜索类型  门店调配*/
        const val TYPE_STORE_TRANSFER: String = "TYPE_STORE_TRANSFER"

        /**搜索类型  商品列表搜索*/
        const val TYPE_GOODS_LIST_SEARCH: String = "TYPE_GOODS_LIST_SEARCH"


        /**
         * Puts type under TYPE and launches through the given launcher, so the result carrying
         * DATA_SEARCH reaches that launcher's callback.
         */
        fun startActivity(
            context: Context,
            type: String,
            launcher: ActivityResultLauncher<Intent>
        ) {
            val bundle = Bundle()
            bundle.putString(TYPE, type)
            NavigationComponent(context).readyGoForResult2(
                SearchCommonActivity::class.java,
                bundle,
                launcher
            )

        }

        /**
         * A source-only marker for mType. It lists no allowed values and has no effect at runtime.
         */
        @MustBeDocumented
        @Target(
            AnnotationTarget.VALUE_PARAMETER,
            AnnotationTarget.FIELD,
            AnnotationTarget.FUNCTION
        )
        @Retention(AnnotationRetention.SOURCE)
        annotation class SearchType
    }
}
