/*
 * Presents a three-level picker of big areas, small areas and stores, and returns the chosen store
 * to the caller as an activity result. The caller passes the full area tree, the transfer-out
 * store code and an optional current selection through startActivity. onCreate reads these, and
 * initView wires three adapters whose selection cascades from level one to level three through
 * refreshList, onFirstListSelect and onSecondListSelect. Typing in the search box builds a
 * filtered copy of the tree in search and feeds it through the same cascade. The chosen store
 * lives in selectStoreName, which drives the header label and is returned under DATA_SELECT when
 * OK is tapped.
 */
package com.valvatro.intelligentplatform.storeTransfer.activity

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
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.databinding.ActivityStoreSelectBinding
import com.valvatro.intelligentplatform.intelligentShelf.shelf.adapter.MultiLevelSelectAdapter
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.BigAreaBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.SmallAreaBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StoreBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StoreListBean
import com.valvatro.minisolibrary.activity.BaseActivity
import com.valvatro.minisolibrary.base.BasePresenter
import com.valvatro.minisolibrary.utils.GsonUtil
import com.valvatro.minisolibrary.utils.ListUtils
import java.util.Locale

class StoreSelectActivity : BaseActivity<BasePresenter<Any, Any, Any>>() {

    /**
     * Tree currently shown in the first list: either storeData itself or the filtered copy built
     * by search.
     */
    lateinit var showStoreData: List<BigAreaBean>
    /**
     * Unfiltered tree from the intent; search never mutates it because it filters a JSON
     * round-tripped copy.
     */
    lateinit var storeData: List<BigAreaBean>
    /**
     * Holds the selected store object, not just a name; null means nothing is picked, and the OK
     * button then refuses to finish.
     */
    var selectStoreName = MutableLiveData<StoreBean?>(null)
    /**
     * Code of the transfer-out store; a store with this code cannot be picked. It is empty when
     * the extra is absent.
     */
    lateinit var outStoreCode: String

    companion object {
        const val KEY_DATA = "KEY_DATA"
        const val KEY_SELECT_NAME = "KEY_SELECT_NAME"
        const val DATA_SELECT = "DATA_SELECT"
        const val KEY_OUT_STORE_CODE = "KEY_OUT_STORE_CODE"

        /**
         * Builds the bundle read back in onCreate and initView, then launches through the given
         * launcher; on RESULT_OK the result Intent carries the picked StoreBean under DATA_SELECT.
         */
        fun startActivity(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            storeData: StoreListBean,
            transferOutStoreCode: String,
            selectStore: StoreBean? = null
        ) {
            val bundle = Bundle()
            bundle.putString(KEY_OUT_STORE_CODE, transferOutStoreCode)
            bundle.putSerializable(KEY_SELECT_NAME, selectStore)
            bundle.putSerializable(KEY_DATA, storeData)
            NavigationComponent(context).readyGoForResult2(
                StoreSelectActivity::class.java,
                bundle,
                launcher
            )
        }
    }
    lateinit var viewBinding: ActivityStoreSelectBinding
    override fun getBindingView(): View {
        viewBinding = ActivityStoreSelectBinding.inflate(LayoutInflater.from(this))
        return viewBinding.root
    }

    override fun getResLayout(): Int {
        return -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, which displays storeData immediately; a missing firstAreaList
        // throws here.
        storeData = (intent.getSerializableExtra(KEY_DATA) as StoreListBean).firstAreaList!!
        outStoreCode = intent.getStringExtra(KEY_OUT_STORE_CODE) ?: ""
        initOb()
        initView()
    }

    private fun initOb() {
        // Turns every selection change into the header text, e.g. storeCode "S01" and firstName
        // "Main" show as "S01Main".
        selectStoreName.observe(this) {
            if (it != null) {
                viewBinding.tvSelectName.text = it.storeCode + it.firstName
            } else {
                viewBinding.tvSelectName.setText(R.string.un_select_store)
            }
        }
    }

    val mAdapter0 = MultiLevelSelectAdapter<BigAreaBean>(0)
    val mAdapter1 = MultiLevelSelectAdapter<SmallAreaBean>(1)
    val mAdapter2 = MultiLevelSelectAdapter<StoreBean>(2)

    private fun initView() {
        // Restores the caller's previous selection so getIndex can highlight it once its small
        // area is shown.
        selectStoreName.value = intent.getSerializableExtra(KEY_SELECT_NAME) as StoreBean?

        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        viewBinding.tvOk.setOnClickListener {
            if (selectStoreName.value == null) {
                ToastUtils.showShort(R.string.select_tip)
            } else {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra(DATA_SELECT, selectStoreName.value)
                })
                finish()
            }
        }

        viewBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Empty input restores the full tree; anything else rebuilds a filtered tree. Tapping
            // ivClean ends up here too, because setText fires this watcher.
            override fun afterTextChanged(s: Editable?) {
                val input = s?.toString()
                if (TextUtils.isEmpty(input)) {
                    viewBinding.ivClean.visibility = View.GONE
                    showStoreData = storeData
                    refreshList()
                } else {
                    viewBinding.ivClean.visibility = View.VISIBLE
                    search(input!!)
                }
            }
        })
        viewBinding.ivClean.setOnClickListener {
            viewBinding.etInput.setText("")
        }

        mAdapter0.bindToRecyclerView(viewBinding.list1)
        mAdapter1.bindToRecyclerView(viewBinding.list2)
        mAdapter2.bindToRecyclerView(viewBinding.list3)

        // Taps on the first two lists run the same cascade that refreshList starts, each selecting
        // the first entry of the level below.
        mAdapter0.setOnItemClickListener { adapter, view, position ->
            onFirstListSelect(position)
        }
        mAdapter1.setOnItemClickListener { adapter, view, position ->
            onSecondListSelect(position)
        }
        mAdapter2.setOnItemClickListener { adapter, view, position ->
            if (mAdapter2.selectPosition == position) {
                return@setOnItemClickListener
            }
            // The destination store must differ from the transfer-out store; the tap is rejected
            // with a toast and the current selection stays unchanged.
            if (outStoreCode == mAdapter2.data[position].storeCode) {
                ToastUtils.showShort("调入门店和调出门店不能相同！")
                return@setOnItemClickListener
            }
            // Only the previously highlighted row and the new one are redrawn; old is -1 when
            // nothing in this list was highlighted, so that redraw is skipped.
            val old = mAdapter2.selectPosition;
            mAdapter2.selectPosition = position
            if (old > -1) {
                mAdapter2.notifyItemChanged(old)
            }
            mAdapter2.notifyItemChanged(position)

            // postValue hands the new store to the observer on the main thread afterwards, which
            // updates the label.
            selectStoreName.postValue(mAdapter2.data[position])
        }

        showStoreData = storeData
        refreshList()
    }

    fun search(text: String) {
        // Serializing storeData to JSON and parsing it back yields a separate tree, so the
        // removals below leave the unfiltered data untouched.
        val areas = GsonUtil.getGsonList(GsonUtils.toJson(storeData), BigAreaBean::class.java)

        val tempDeleteStore = ArrayList<StoreBean>()
        val tempDelete2 = ArrayList<SmallAreaBean>()
        // Despite its name, this collects the big areas to keep: each one with at least one
        // matching store, added once, in original order.
        val tempDelete3 = ArrayList<BigAreaBean>()
        for (ba in areas) {
            // A big area without small areas is never added to the result, so it drops out of the
            // filtered view.
            if (ba.children.isNullOrEmpty()) {
                continue
            }
            //比较第一级
            tempDelete2.clear()
            for (sa in ba.children) {
                if (sa.children.isNullOrEmpty()) {//第二级没有第三级，直接删除自己
                    tempDelete2.add(sa)
                    continue
                }
                //再比较第二级
                tempDeleteStore.clear()
                for (sto in sa.children) {
                    //最后比较门店
                    if (contains(sto, text)) {//如果匹配
                        // The contains check on the list keeps a big area from being added again
                        // when several of its stores match.
                        if (!tempDelete3.contains(ba)) {
                            tempDelete3.add(ba)
                        }
                    } else {//不匹配
                        tempDeleteStore.add(sto)
                    }
                }
                //删除所有不匹配的
                (sa.children as MutableList<StoreBean>).removeAll(tempDeleteStore)
                //如果子集删除完毕，自己也删除掉
                if (sa.children.isNullOrEmpty()) {
                    tempDelete2.add(sa)
                }
            }
            (ba.children as MutableList<SmallAreaBean>).removeAll(tempDelete2)
        }
        // Example: searching "12" over area A (stores 120 and 300) and area B (store 400) leaves
        // only A, whose small area keeps just store 120.
        showStoreData = tempDelete3
        refreshList()

    }

    /**
     * Matches when the store's name or code contains the key as typed, fully lowercased or fully
     * uppercased in the default locale. Key "ab" matches name "XAB1" through the uppercase form,
     * but key "aB" does not match "Ab", since none of the three tried forms occurs in it. A null
     * name or code throws.
     */
    fun contains(data: StoreBean, key: String): Boolean {
        val firstNamr = data.firstName!!
        if (firstNamr.contains(key.lowercase(Locale.getDefault()))) {
            return true
        }
        if (firstNamr.contains(key.uppercase(Locale.getDefault()))) {
            return true
        }
        if (firstNamr.contains(key)) {
            return true
        }
        val storeCode = data.storeCode!!
        if (storeCode.contains(key.lowercase(Locale.getDefault()))) {
            return true
        }
        if (storeCode.contains(key)) {
            return true
        }
        if (storeCode.contains(key.uppercase(Locale.getDefault()))) {
            return true
        }
        return false
    }

    /**
     * Shows showStoreData in level one. When it has entries, the first big area is selected
     * automatically, which cascades to its first small area; when it has none, the lower lists are
     * emptied.
     */
    fun refreshList() {
        //第一级列表更新数据
        mAdapter0.setNewData(showStoreData)
        if (ListUtils.isEmptyList(showStoreData)) {//第一级没有数据
            mAdapter1.setNewData(ArrayList())
            mAdapter2.setNewData(ArrayList())
        } else {//第一级有数据，默认选中第一个
            onFirstListSelect(0)
        }
    }

    /**
     * Highlights big area index, redraws its old and new rows, and loads that area's small areas
     * into level two.
     */
    fun onFirstListSelect(index: Int) {
        val old = mAdapter0.selectPosition
        if (mAdapter0.data.size < index) {
            return
        }
        mAdapter0.selectPosition = index
        mAdapter0.notifyItemChanged(old)
        mAdapter0.notifyItemChanged(index)

        // Reset before new data is loaded so no stale highlight carries over; the first small area
        // is then selected when any exist.
        mAdapter1.selectPosition = -1
        mAdapter1.setNewData(mAdapter0.data[index].children)
        if (mAdapter1.data.isNotEmpty()) {//第二级也有数据
            onSecondListSelect(0)
        }
    }

    /**
     * Highlights small area index and shows its stores in level three.
     */
    fun onSecondListSelect(index: Int) {
        val old = mAdapter1.selectPosition
        if (mAdapter1.data.size < index) {
            return
        }
        mAdapter1.selectPosition = index
        mAdapter1.notifyItemChanged(old)
        mAdapter1.notifyItemChanged(index)

        val children = mAdapter1.data[mAdapter1.selectPosition].children
        // Computed before setNewData so that the new rows bind with the right highlight: if the
        // selected store's code sits at index 2 of children, position 2 is highlighted, otherwise
        // none is.
        mAdapter2.selectPosition = getIndex(children)
        mAdapter2.setNewData(children)
    }

    /**
     * Returns the position in stores whose storeCode equals the selected store's code, or -1 when
     * nothing is selected, the list is null or empty, or no code matches.
     */
    fun getIndex(stores: List<StoreBean>?): Int {
        if (selectStoreName.value == null) {
            return -1
        }
        if (ListUtils.isEmptyList(stores)) {
            return -1
        }
        for (i in stores!!.indices) {
            val code = stores[i].storeCode
            if (code == selectStoreName.value?.storeCode) {
                return i
            }
        }
        return -1
    }
}
