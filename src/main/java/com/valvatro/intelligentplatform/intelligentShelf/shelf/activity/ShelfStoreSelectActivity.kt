/*
 * Lets the user pick one store from a three-level tree of big areas, small areas and stores, shown
 * in three side-by-side lists, and returns the pick to the caller as a result. Callers use a
 * companion helper that packs the tree, the entry source, an optional preselected store and, for
 * transfers, an out-store code into a bundle for NavigationComponent. onCreate reads these extras
 * before initView wires the listeners. storeData keeps the full tree while showStoreData holds
 * what is displayed, and refreshList cascades a default selection from the first list down to the
 * third.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.databinding.ActivityShelfStoreSelectBinding
import com.valvatro.intelligentplatform.intelligentShelf.shelf.adapter.MultiLevelSelectAdapter
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.BigAreaBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.SmallAreaBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StoreBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StoreListBean
import com.valvatro.minisolibrary.activity.BaseActivity
import com.valvatro.minisolibrary.base.BasePresenter
import com.valvatro.minisolibrary.utils.GsonUtil
import com.valvatro.minisolibrary.utils.ListUtils
import java.util.ArrayList

class ShelfStoreSelectActivity : BaseActivity<BasePresenter<Any, Any, Any>>() {
    /**
     * The chosen store. It is null until a preselection arrives or a store is tapped, and OK will
     * not finish while it is null. getIndex matches against its storeCode to highlight it.
     */
    var selectStoreName = MutableLiveData<StoreBean>(null)
    /**
     * The full tree from the intent. search works on a copy because its removeAll calls mutate the
     * lists they prune.
     */
    lateinit var storeData: List<BigAreaBean>
    /**
     * What the lists show: either storeData itself or the pruned copy built by search.
     */
    lateinit var showStoreData: List<BigAreaBean>
    /**
     * Each adapter keeps a selectPosition, where -1 means nothing is highlighted in that list.
     */
    val mAdapter0 = MultiLevelSelectAdapter<BigAreaBean>(0)
    val mAdapter1 = MultiLevelSelectAdapter<SmallAreaBean>(1)
    val mAdapter2 = MultiLevelSelectAdapter<StoreBean>(2)
    lateinit var viewBinding: ActivityShelfStoreSelectBinding



    //页面来源，取值见 FROM_* 常量
    var from:Int = -1

    //调出门店的编码
    lateinit var outStoreCode:String
    companion object {
        const val DATA_SELECT: String = "DATA_SELECT"
        const val KEY_SELECT_NAME = "KEY_SELECT_NAME"
        const val KEY_DATA = "KEY_DATA"
        const val KEY_FROM = "KEY_FROM"

        const val FROM_TRANSFER = 1

        const val KEY_OUT_STORE_CODE = "KEY_OUT_STORE_CODE"

        const val FROM_SHELF = 2

        const val FROM_SUB_CLASS_FEED_BACK = 3

        fun startActivityByShelf(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            storeData: StoreListBean,
            selectStore: StoreBean? = null
        ) {
            // This overload always marks the source as FROM_SHELF and passes no out-store code.
            val bundle = Bundle()
            bundle.putSerializable(KEY_SELECT_NAME, selectStore)
            bundle.putSerializable(KEY_DATA, storeData)
            bundle.putInt(KEY_FROM, FROM_SHELF)
            NavigationComponent(context).readyGoForResult2(
                ShelfStoreSelectActivity::class.java, bundle, launcher
            )
        }

        /**
         * For FROM_TRANSFER, pass the out store code, which then cannot be chosen as the in store.
         */
        @JvmOverloads
        fun startActivityByShelf(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            storeData: StoreListBean,
            from: Int,
            selectStore: StoreBean? = null,
            outStoreCode: String? = null
        ) {
            // A null code is stored as is; onCreate reads this key only for FROM_TRANSFER and
            // turns null into an empty string.
            val bundle = Bundle()
            bundle.putString(KEY_OUT_STORE_CODE, outStoreCode)
            bundle.putSerializable(KEY_SELECT_NAME, selectStore)
            bundle.putSerializable(KEY_DATA, storeData)
            bundle.putInt(KEY_FROM, from)
            NavigationComponent(context).readyGoForResult2(
                ShelfStoreSelectActivity::class.java, bundle, launcher
            )
        }
    }


    private fun initView() {
        // Read before refreshList runs at the end of this method, so getIndex can highlight the
        // preselected store on first display.
        selectStoreName.value = intent.getSerializableExtra(KEY_SELECT_NAME) as StoreBean?
        viewBinding.ivBack.setOnClickListener { onBackPressed() }
        viewBinding.tvOk.setOnClickListener {
            if (selectStoreName.value == null) {
                ToastUtils.showShort(R.string.select_tip)
                return@setOnClickListener
            }
            val resultIntent = Intent()
            resultIntent.putExtra(DATA_SELECT, selectStoreName.value)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
        viewBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Empty text restores the full tree; any other text rebuilds a filtered copy through
            // search.
            override fun afterTextChanged(editable: Editable?) {
                val searchText = editable?.toString()
                if (TextUtils.isEmpty(searchText)) {
                    viewBinding.ivClean.visibility = View.GONE
                    showStoreData = storeData
                    refreshList()
                } else {
                    viewBinding.ivClean.visibility = View.VISIBLE
                    search(searchText!!)
                }
            }
        })
        viewBinding.ivClean.setOnClickListener {
            // Setting empty text fires afterTextChanged, which hides this button and restores the
            // unfiltered lists.
            viewBinding.etInput.setText("")
        }
        mAdapter0.bindToRecyclerView(viewBinding.list1)
        mAdapter1.bindToRecyclerView(viewBinding.list2)
        mAdapter2.bindToRecyclerView(viewBinding.list3)
        mAdapter0.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int -> onFirstListSelect(position) }
        mAdapter1.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int -> onSecondListSelect(position) }
        mAdapter2.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            if (mAdapter2.selectPosition == position) return@setOnItemClickListener
            // && short-circuits, so the lateinit outStoreCode is read only when onCreate has set
            // it for a transfer.
            if (from == FROM_TRANSFER &&outStoreCode == mAdapter2.data[position].storeCode){
                ToastUtils.showShort("调入门店和调出门店不能相同！")
                return@setOnItemClickListener
            }
            val lastSelect = mAdapter2.selectPosition
            mAdapter2.selectPosition = position
            // Redraw the old row only if one was highlighted (lastSelect > -1), then redraw the
            // new row.
            if (lastSelect > -1) mAdapter2.notifyItemChanged(lastSelect)
            mAdapter2.notifyItemChanged(position)
            selectStoreName.postValue(mAdapter2.data[position])
        }
        showStoreData = storeData
        refreshList()
    }



    // 在数据副本上过滤：只保留含有名称或编码匹配关键字门店的区域
    fun search(keyword: String) {
        // A JSON round trip builds new objects, so the pruning below leaves storeData untouched.
        val dataJson = GsonUtils.toJson(storeData)
        val data = GsonUtil.getGsonList(dataJson, BigAreaBean::class.java)
        val cloneBigAreaList = ArrayList<BigAreaBean>()
        val cloneSmallAreaList = ArrayList<SmallAreaBean>()
        val cloneStoreList = ArrayList<StoreBean>()
        // Example with keyword "ab": big area A holds small area S1 with store "abc" and S2 with
        // store "xyz". In S1, "abc" matches, so A is added. In S2, "xyz" is removed, S2 becomes
        // empty and is removed. The result is A with only S1. A big area with no children is
        // skipped and never added.
        for (bigArea in data) {
            if (bigArea.children.isNullOrEmpty()) {
                continue
            }
            // These scratch lists are reused for each area, so they must be emptied first.
            cloneSmallAreaList.clear()
            for (smallArea in bigArea.children!!) {
                if (smallArea.children.isNullOrEmpty()) {
                    cloneSmallAreaList.add(smallArea)
                    continue
                }
                cloneStoreList.clear()
                for (store in smallArea.children) {
                    if (contains(store, keyword)) {
                        // Keeps each big area only once when several of its stores match.
                        if (cloneBigAreaList.contains(bigArea)) continue
                        cloneBigAreaList.add(bigArea)
                    } else cloneStoreList.add(store)
                }
                (smallArea.children as MutableList<StoreBean>?)?.removeAll(cloneStoreList)
                // A small area left with no matching store is dropped from its big area.
                if (smallArea.children.isNullOrEmpty()) cloneSmallAreaList.add(smallArea)
            }
            (bigArea.children as MutableList<SmallAreaBean>).removeAll(cloneSmallAreaList)
        }
        showStoreData = cloneBigAreaList
        refreshList()
    }

    /**
     * Case-insensitive match on either name or code. A null firstName or storeCode throws a
     * NullPointerException at !!.
     */
    fun contains(data: StoreBean, keyword: String): Boolean =
        data.firstName!!.contains(keyword, true) || data.storeCode!!.contains(keyword, true)

    /**
     * Each refresh resets the selection to the first big area, which cascades through
     * onFirstListSelect. An empty result clears the two lower lists.
     */
    fun refreshList() {
        mAdapter0.setNewData(showStoreData)
        if (ListUtils.isEmptyList(showStoreData)) {
            mAdapter1.setNewData(ArrayList())
            mAdapter2.setNewData(ArrayList())
        } else {
            onFirstListSelect(0)
        }
    }

    fun onFirstListSelect(position: Int) {
        val lastSelect = mAdapter0.selectPosition
        if (mAdapter0.data.size < position) return
        mAdapter0.selectPosition = position
        mAdapter0.notifyItemChanged(lastSelect)
        mAdapter0.notifyItemChanged(position)
        // The middle selection is cleared before new data arrives, then its first entry is
        // auto-selected so the store list fills as well.
        mAdapter1.selectPosition = -1
        mAdapter1.setNewData(mAdapter0.data[position].children)
        if (mAdapter1.data.isNotEmpty()) onSecondListSelect(0)
    }

    fun onSecondListSelect(position: Int) {
        val lastSelect = mAdapter1.selectPosition
        if (mAdapter1.data.size < position) return
        mAdapter1.selectPosition = position
        mAdapter1.notifyItemChanged(lastSelect)
        mAdapter1.notifyItemChanged(position)
        // Read back from selectPosition, which was just set to position.
        val item = mAdapter1.data[mAdapter1.selectPosition]
        // The store highlight comes from selectStoreName, so a previously chosen store reappears
        // highlighted whenever its small area is opened. Otherwise it is -1.
        mAdapter2.selectPosition = getIndex(item.children)
        mAdapter2.setNewData(item.children)
    }

    /**
     * Returns the index whose storeCode equals the chosen store's code. It returns -1 when nothing
     * is chosen, when the list is null or empty, or when no code matches.
     */
    fun getIndex(stores: List<StoreBean>?): Int {
        if (selectStoreName.value == null) return -1
        if (!ListUtils.isEmptyList(stores)) {
            for (i in stores!!.indices) {
                if (stores[i].storeCode == selectStoreName.value?.storeCode) return i
            }
        }
        return -1
    }


    private fun initOb() {
    }

    /**
     * Returns -1 rather than a layout id; the view comes from getBindingView instead.
     */
    override fun getResLayout(): Int {
        return -1
    }

    override fun getBindingView(): View? {
        // viewBinding is only assigned here, so any code that uses it must run after this call.
        viewBinding = ActivityShelfStoreSelectBinding.inflate(LayoutInflater.from(this))
        return viewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // storeData must be set before initView. The cast and !! throw if the extra is missing or
        // firstAreaList is null.
        storeData = (intent.getSerializableExtra(KEY_DATA) as StoreListBean).firstAreaList!!
        from = intent.getIntExtra(KEY_FROM, -1)
        // outStoreCode is initialised only for transfers; for other sources it stays unset.
        if (from == FROM_TRANSFER) {
            outStoreCode = intent.getStringExtra(KEY_OUT_STORE_CODE)?:""
        }
        initOb()
        initView()

    }


}
