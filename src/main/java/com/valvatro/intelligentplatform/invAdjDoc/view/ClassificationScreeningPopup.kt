/*
 * Shows a bottom popup in which the user drills down through up to four cascading category columns
 * and multi-selects entries only in the deepest column that selectCategoryType asks for, then
 * hands the chosen entries back through OnResultListener. The constructor seeds selectedItems from
 * lastSelectedList. onCreate binds the layout and runs initView, which wires the column listeners,
 * redraws chips for preselected entries and fills the columns from the first branch of the tree.
 * selectedItems is the one selection store: the deepest list reads it through selectArrayMap,
 * addItem and removeItem keep it in step with the chip row, and the OK button returns its values.
 * Each edit in the search box rebuilds a pruned tree from a JSON snapshot, and the companion's
 * getGoodsCategory prunes a copy of the tree to the categories found in a goods list.
 */
package com.valvatro.intelligentplatform.invAdjDoc.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ViewClassificationScreeningBinding
import com.valvatro.intelligentplatform.invAdjDoc.bean.CategoryBean
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeDetailBean
import com.valvatro.minisolibrary.utils.ListUtils

import java.util.Locale

/**
 * 商品管理-筛选项目-分类筛选
 *
 */
class ClassificationScreeningPopup(
    context: Context,
    val categoryBean: CategoryBean,
    //分类类型 ，0、大类 1、中类 2、小类 3、细类
    val selectCategoryType: Int = 3,
    val maxSelectNum: Int = 10,
    val lastSelectedList: ArrayList<CategoryBean.Children>? = null
) : BottomPopupView(context),
    TextWatcher {
    /**
     * Bound in onCreate. Every method that touches it runs from onCreate onward, including the
     * text watcher, which is registered there too.
     */
    lateinit var viewBinding: ViewClassificationScreeningBinding
    /**
     * Called when OK is tapped, after the popup is dismissed; if it is null the selection is
     * dropped.
     */
    var onResultListener: OnResultListener? = null
    /**
     * Keyed by ctgCode, so a category can be held only once. The same map object is given to the
     * deepest column as selectArrayMap, which is why changes made here show up there after a
     * notify.
     */
    val selectedItems = ArrayMap<String, CategoryBean.Children>()

    init {
        // Applies XPopup options to this view: the popup does not move up with the keyboard, and
        // the search field is not focused automatically.
        XPopup.Builder(context).moveUpToKeyboard(false)
            .autoFocusEditText(false)
            .asCustom(this)
        // Only the passed objects are stored here under their codes. initBottom later replaces
        // each value with the matching node from categoryBean and draws its chip.
        if (lastSelectedList != null && lastSelectedList.isNotEmpty()) {
            for (item in lastSelectedList) {
                selectedItems[item.ctgCode] = item
            }
        }
    }

    override fun getImplLayoutId() = R.layout.view_classification_screening

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the inflated content of getImplLayoutId, so binding has to wait until
        // onCreate.
        viewBinding = ViewClassificationScreeningBinding.bind(popupImplView)
        initView()
    }

    /**
     * JSON copy of categoryBean taken in initView. Search parses a fresh tree from it on every
     * edit, so pruning never changes categoryBean or an earlier result.
     */
    var sourceData: String = ""
    fun initView() {
        sourceData = GsonUtils.toJson(categoryBean)
        viewBinding.ivClean.visibility = View.GONE
        viewBinding.tvTitle.setText(
            when (selectCategoryType) {
                1 -> R.string.category_select_middle
                2 -> R.string.category_select_small
                3 -> R.string.category_select_thin
                else -> R.string.category_select_big
            }
        )
        // The hint follows the same level mapping as the title, and any value outside 1–3 is
        // treated as the top level.
        viewBinding.etInput.hint = when (selectCategoryType) {
            1 -> "搜索中类"
            2 -> "搜索小类"
            3 -> "搜索细类"
            else -> "搜索大类"
        }
        initSearchView()
        // Copies the map values into a new list, so the listener gets a list separate from
        // selectedItems. The keyboard is hidden before dismiss, and the result is delivered after
        // it. ArrayMap keeps entries in key-hash order, not in the order they were tapped.
        viewBinding.tvOk.setOnClickListener {
            val list = arrayListOf<CategoryBean.Children>()
            selectedItems.values.forEach {
                list.add(it)
            }
            KeyboardUtils.hideSoftInput(viewBinding.etInput)
            dismiss()
            onResultListener?.onResult(list)
        }
        // Clearing the text fires afterTextChanged with an empty value, which hides this icon and
        // restores the full tree.
        viewBinding.ivClean.setOnClickListener {
            viewBinding.etInput.setText("")
        }
        //根据 选中的分类类型，隐藏多余的列表
        //分类类型 ，0、大类 1、中类 2、小类 3、细类
        when (selectCategoryType) {
            //大类
            0 -> {
                // Each branch sets colours and click listeners for the columns up to its level. A
                // type outside 0–3 matches no branch, so no column gets a listener.
                initCategory1()
            }
            //中类
            1 -> {
                initCategory2()
            }
            //小类
            2 -> {
                initCategory3()
            }
            //细类
            3 -> {
                initCategory4()
            }
        }
        // Must come after the initCategory call, so the deepest list already holds selectArrayMap,
        // and before refreshListData, so the first fill sees the preselected nodes already
        // flagged.
        initBottom()
        // Throws if data is null; initBottom only returns early in that case and does not guard
        // it.
        refreshListData(categoryBean.data!!)
    }

    private fun initBottom() {
        // With no data or nothing preselected, there are no chips to draw.
        if (categoryBean.data.isNullOrEmpty() || selectedItems.isEmpty()) {
            return
        }
        // Walks the tree down to the selectable level and, for each node whose code was
        // preselected, flags it and adds its chip. Preselected codes not found in the tree stay in
        // selectedItems without a chip.
        when (selectCategoryType) {
            //大类
            0 -> {
                for (item in categoryBean.data!!) {
                    if (selectedItems[item.ctgCode] != null) {
                        item.isSelect = true
                        addItem(item)
                    }
                }
            }
            //中类
            1 -> {
                for (item in categoryBean.data!!) {
                    for (item1 in item.children) {
                        if (selectedItems[item1.ctgCode] != null) {
                            item1.isSelect = true
                            addItem(item1)
                        }
                    }
                }
            }
            //小类
            2 -> {
                for (item in categoryBean.data!!) {
                    for (item1 in item.children) {
                        for (item2 in item1.children) {
                            if (selectedItems[item2.ctgCode] != null) {
                                item2.isSelect = true
                                addItem(item2)
                            }
                        }
                    }
                }
            }
            //细类
            3 -> {
                // For type 3, a preselected code is matched only against fourth-level nodes, even
                // if a higher-level node shares it.
                for (item in categoryBean.data!!) {
                    for (item1 in item.children) {
                        for (item2 in item1.children) {
                            for (item3 in item2.children) {
                                if (selectedItems[item3.ctgCode] != null) {
                                    item3.isSelect = true
                                    addItem(item3)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fixed column colours. initCategory4 steps the backgrounds from EEEEEE on the first column
     * through F3F3F3 and F8F8F8 to white on the deepest one. Only the deepest column uses CC2A22
     * for selected text.
     */
    val color333333 = Color.parseColor("#333333")
    val colorCC2A22 = Color.parseColor("#CC2A22")
    val colorF8F8F8 = Color.parseColor("#F8F8F8")
    val colorF3F3F3 = Color.parseColor("#F3F3F3")
    val colorEEEEEE = Color.parseColor("#EEEEEE")

    /**
     * 添加已选项，
     */
    private fun addItem(item: CategoryBean.Children) {
        // Also overwrites a preselected entry with this node, so from here on the map holds the
        // tree's object.
        selectedItems[item.ctgCode] = item
        // Inflated with a null parent, so no layout params come from the XML root; they are set
        // explicitly before the chip is added.
        val itemView = View.inflate(
            context, R.layout.item_classification_screening_selected,
            null
        )
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        viewBinding.layoutSelected.addView(itemView)
        item.isSelect = true
        itemView.findViewById<TextView>(R.id.tv_name).text = item.ctgName
        // The tag holds ctgCode so that removeItem can find this chip by code rather than by
        // object.
        itemView.tag = item.ctgCode
        // The click captures this node, so removing through the chip clears the flag on the same
        // object the columns show.
        itemView.findViewById<ImageView>(R.id.iv_remove).setOnClickListener {
            removeItem(item)
        }
        //显示底部已选项
        bottomPopupContainer.open()
    }

    /**
     * 删除选中项
     */
    private fun removeItem(item: CategoryBean.Children) {
        // Removing from the map first means the deepest list, which reads the same map, no longer
        // counts this code when it is notified below.
        selectedItems.remove(item.ctgCode)
        //分类类型 ，0、大类 1、中类 2、小类 3、细类
        when (selectCategoryType) {
            0 -> {
                // The four branches differ only in which list is reset. Each removes the first
                // chip whose tag equals the code, at most one, and stops.
                val count = viewBinding.layoutSelected.childCount
                for (i in 0 until count) {
                    val itemView = viewBinding.layoutSelected.getChildAt(i)
                    if (itemView.tag == item.ctgCode) {
                        viewBinding.layoutSelected.removeView(itemView)
                        break
                    }
                }
                item.isSelect = false
                // Resets the deepest column's position marker and redraws that column so the
                // cleared flag is shown.
                viewBinding.list1.selectPosition = -1
                viewBinding.list1.adapter?.notifyDataSetChanged()
            }
            1 -> {
                val count = viewBinding.layoutSelected.childCount
                for (i in 0 until count) {
                    val itemView = viewBinding.layoutSelected.getChildAt(i)
                    if (itemView.tag == item.ctgCode) {
                        viewBinding.layoutSelected.removeView(itemView)
                        break
                    }
                }
                item.isSelect = false
                viewBinding.list2.selectPosition = -1
                viewBinding.list2.adapter?.notifyDataSetChanged()
            }
            2 -> {
                val count = viewBinding.layoutSelected.childCount
                for (i in 0 until count) {
                    val itemView = viewBinding.layoutSelected.getChildAt(i)
                    if (itemView.tag == item.ctgCode) {
                        viewBinding.layoutSelected.removeView(itemView)
                        break
                    }
                }
                item.isSelect = false
                viewBinding.list3.selectPosition = -1
                viewBinding.list3.adapter?.notifyDataSetChanged()
            }
            3 -> {
                val count = viewBinding.layoutSelected.childCount
                for (i in 0 until count) {
                    val itemView = viewBinding.layoutSelected.getChildAt(i)
                    if (itemView.tag == item.ctgCode) {
                        viewBinding.layoutSelected.removeView(itemView)
                        break
                    }
                }
                item.isSelect = false
                viewBinding.list4.selectPosition = -1
                viewBinding.list4.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Toggle used by the deepest column. Tapping a held code removes it and returns false. Tapping
     * a new code when the limit is reached shows a toast and returns false. Otherwise the code is
     * added and the method returns true.
     */
    private fun onCategorySelect(item: CategoryBean.Children): Boolean {
        KeyboardUtils.hideSoftInput(viewBinding.etInput)
        if (selectedItems[item.ctgCode] != null) {
            //删除
            removeItem(item)
            return false
        } else if (selectedItems.size == maxSelectNum) {
            val typeName = when (selectCategoryType) {
                0 -> "大类"
                1 -> "中类"
                2 -> "小类"
                3 -> "细类"
                else -> "类"
            }
            ToastUtils.showShort("最多可选择${maxSelectNum}个$typeName")
            return false
        }
        addItem(item)
        return true
    }

    /**
     * 初始化大类
     */
    private fun initCategory1() {
        // Top level only. The other headers are hidden, and the second is kept INVISIBLE so it
        // still takes up its space.
        viewBinding.tvCategory4.visibility = View.GONE
        viewBinding.tvCategory3.visibility = View.GONE
        viewBinding.tvCategory2.visibility = View.INVISIBLE

        viewBinding.list1.notSelectTextColor = color333333
        viewBinding.list1.notSelectBackgroundColor = colorF8F8F8
        viewBinding.list1.selectTextColor = colorCC2A22
        viewBinding.list1.selectBackgroundColor = ColorUtils.getColor(R.color.white)
        viewBinding.list1.setBackgroundColor(colorF8F8F8)
        // list1 is the deepest column here, so it alone receives the shared map and the toggle
        // listener.
        viewBinding.list1.selectArrayMap = selectedItems
        viewBinding.list1.onItemClickListener = object :
            ClassificationScreeningList.OnItemClickListener {
            override fun onItemClick(item: CategoryBean.Children): Boolean {
                return onCategorySelect(item)
            }
        }
    }

    /**
     * 初始化中类
     */
    private fun initCategory2() {
        // Middle level. list1 only drives list2, so its selected text keeps the plain colour and
        // the red is reserved for list2.
        viewBinding.tvCategory4.visibility = View.GONE
        viewBinding.tvCategory3.visibility = View.GONE

        viewBinding.list1.notSelectTextColor = color333333
        viewBinding.list1.notSelectBackgroundColor = colorF8F8F8
        viewBinding.list1.selectTextColor = color333333
        viewBinding.list1.selectBackgroundColor = ColorUtils.getColor(R.color.white)
        viewBinding.list1.setBackgroundColor(colorF8F8F8)

        viewBinding.list2.notSelectTextColor = color333333
        viewBinding.list2.notSelectBackgroundColor = ColorUtils.getColor(R.color.white)
        viewBinding.list2.selectTextColor = colorCC2A22
        viewBinding.list2.selectBackgroundColor = ColorUtils.getColor(R.color.white)
        viewBinding.list2.setBackgroundColor(Color.WHITE)

        viewBinding.list1.onItemClickListener = object :
            ClassificationScreeningList.OnItemClickListener {
            override fun onItemClick(item: CategoryBean.Children): Boolean {
                // Each upper-column tap replaces the next column with that node's children and
                // scrolls it back to the top. The value is -1 because list2 is the selectable
                // column here.
                viewBinding.list2.selectPosition = -1
                viewBinding.list2.refreshData(item.children)
                viewBinding.list2.scrollToPosition(0)
                return true
            }
        }
        viewBinding.list2.selectArrayMap = selectedItems
        viewBinding.list2.onItemClickListener = object :
            ClassificationScreeningList.OnItemClickListener {
            override fun onItemClick(item: CategoryBean.Children): Boolean {
                return onCategorySelect(item)
            }
        }
    }

    /**
     * 初始化小类
     */
    private fun initCategory3() {
        viewBinding.tvCategory4.visibility = View.GONE

        viewBinding.list1.notSelectTextColor = color333333
        viewBinding.list1.notSelectBackgroundColor = colorF3F3F3
        viewBinding.list1.selectTextColor = color333333
        viewBinding.list1.selectBackgroundColor = ColorUtils.getColor(R.color.white)
        viewBinding.list1.setBackgroundColor(colorF3F3F3)

        viewBinding.list2.notSelectTextColor = color333333
        viewBinding.list2.notSelectBackgroundColor = colorF8F8F8
        viewBinding.list2.selectTextColor = color333333
        viewBinding.list2.selectBackgroundColor = ColorUtils.getColor(R.color.white)
        viewBinding.list2.setBackgroundColor(colorF8F8F8)

        viewBinding.list3.notSelectTextColor = color333333
        viewBinding.list3.notSelectBackgroundColor = ColorUtils.getColor(R.color.white)
        viewBinding.list3.selectTextColor = colorCC2A22
        viewBinding.list3.selectBackgroundColor = ColorUtils.getColor(R.color.white)
        viewBinding.list3.setBackgroundColor(Color.WHITE)

        viewBinding.list1.onItemClickListener = object :
            ClassificationScreeningList.OnItemClickListener {
            override fun onItemClick(item: CategoryBean.Children): Boolean {
                // Marks the first middle row and shows its children in list3 at once, so the three
                // columns stay consistent after a top-level tap. When the tapped node has no
                // children, list3 is not refreshed.
                viewBinding.list2.selectPosition = 0
                viewBinding.list2.refreshData(item.children)
                viewBinding.list2.scrollToPosition(0)
                if (!ListUtils.isEmptyList(item.children)) {
                    viewBinding.list3.selectPosition = -1
                    viewBinding.list3.refreshData(item.children[0].children)
                }
                return true
            }
        }
        viewBinding.list2.onItemClickListener = object :
            ClassificationScreeningList.OnItemClickListener {
            override fun onItemClick(item: CategoryBean.Children): Boolean {
                // list3 is the deepest column, so it is shown with no marked position.
                viewBinding.list3.selectPosition = -1
                viewBinding.list3.refreshData(item.children)
                viewBinding.list3.scrollToPosition(0)
                return true
            }
        }
        viewBinding.list3.selectArrayMap = selectedItems
        viewBinding.list3.onItemClickListener = object :
            ClassificationScreeningList.OnItemClickListener {
            override fun onItemClick(item: CategoryBean.Children): Boolean {
                return onCategorySelect(item)
            }
        }
    }

    /**
     * 初始化细类
     */
    private fun initCategory4() {
        // Fine level: four columns with the lightest background on the deepest. Each tap in an
        // upper column resets every column to its right.
        viewBinding.list1.notSelectTextColor = color333333
        viewBinding.list1.notSelectBackgroundColor = colorEEEEEE
        viewBinding.list1.selectTextColor = color333333
        viewBinding.list1.selectBackgroundColor = ColorUtils.getColor(R.color.white)
        viewBinding.list1.setBackgroundColor(colorEEEEEE)

        viewBinding.list2.notSelectTextColor = color333333
        viewBinding.list2.notSelectBackgroundColor = colorF3F3F3
        viewBinding.list2.selectTextColor = color333333
        viewBinding.list2.selectBackgroundColor = ColorUtils.getColor(R.color.white)
        viewBinding.list2.setBackgroundColor(colorF3F3F3)

        viewBinding.list3.notSelectTextColor = color333333
        viewBinding.list3.notSelectBackgroundColor = colorF8F8F8
        viewBinding.list3.selectTextColor = color333333
        viewBinding.list3.selectBackgroundColor = ColorUtils.getColor(R.color.white)
        viewBinding.list3.setBackgroundColor(colorF8F8F8)

        viewBinding.list4.notSelectTextColor = color333333
        viewBinding.list4.notSelectBackgroundColor = ColorUtils.getColor(R.color.white)
        viewBinding.list4.selectTextColor = colorCC2A22
        viewBinding.list4.selectBackgroundColor = ColorUtils.getColor(R.color.white)
        viewBinding.list4.setBackgroundColor(Color.WHITE)

        viewBinding.list1.onItemClickListener = object :
            ClassificationScreeningList.OnItemClickListener {
            override fun onItemClick(item: CategoryBean.Children): Boolean {
                // Example: tapping big node A with children [M1[S1[f1,f2]]] shows M1 in list2 and
                // S1 in list3, both at position 0, and f1 and f2 in list4 with none marked.
                viewBinding.list2.selectPosition = 0
                viewBinding.list2.refreshData(item.children)
                viewBinding.list2.scrollToPosition(0)
                if (!ListUtils.isEmptyList(item.children)) {
                    viewBinding.list3.selectPosition = 0
                    viewBinding.list3.refreshData(item.children[0].children)
                    if (!ListUtils.isEmptyList(item.children[0].children)) {
                        viewBinding.list4.selectPosition = -1
                        viewBinding.list4.refreshData(item.children[0].children[0].children)
                    }
                }
                return true
            }
        }
        viewBinding.list2.onItemClickListener = object :
            ClassificationScreeningList.OnItemClickListener {
            // The same cascade one level lower: list3 gets the tapped middle node's children, and
            // list4 gets the children of the first of those.
            override fun onItemClick(item: CategoryBean.Children): Boolean {
                viewBinding.list3.selectPosition = 0
                viewBinding.list3.refreshData(item.children)
                viewBinding.list3.scrollToPosition(0)
                if (!ListUtils.isEmptyList(item.children)) {
                    viewBinding.list4.selectPosition = -1
                    viewBinding.list4.refreshData(item.children[0].children)
                }
                return true
            }
        }
        viewBinding.list3.onItemClickListener = object :
            ClassificationScreeningList.OnItemClickListener {
            override fun onItemClick(item: CategoryBean.Children): Boolean {
                viewBinding.list4.selectPosition = -1
                viewBinding.list4.refreshData(item.children)
                viewBinding.list4.scrollToPosition(0)
                return true
            }
        }
        // The shared map and the toggle go only to list4, so codes from the three upper columns
        // are never stored.
        viewBinding.list4.selectArrayMap = selectedItems
        viewBinding.list4.onItemClickListener = object :
            ClassificationScreeningList.OnItemClickListener {
            override fun onItemClick(item: CategoryBean.Children): Boolean {
                return onCategorySelect(item)
            }
        }
    }


    /**
     * 刷新list数据
     */
    private fun refreshListData(listData: ArrayList<CategoryBean.Children>) {
        // At the top level list2 stays INVISIBLE rather than GONE, matching the header handling in
        // initCategory1. The bare GONE below is View.GONE, inherited because the popup is itself a
        // View.
        viewBinding.list1.visibility = View.VISIBLE
        viewBinding.list2.visibility =
            if (selectCategoryType > 0) View.VISIBLE else View.INVISIBLE
        viewBinding.list3.visibility = if (selectCategoryType > 1) View.VISIBLE else GONE
        viewBinding.list4.visibility = if (selectCategoryType > 2) View.VISIBLE else GONE

        // Fills columns from the first branch only, stopping at the requested depth or at the
        // first empty level.
        if (ListUtils.isEmptyList(listData) || selectCategoryType <= 0) {
            viewBinding.list1.selectPosition = -1
            viewBinding.list1.refreshData(listData)
            return
        }
        viewBinding.list1.selectPosition = 0
        viewBinding.list1.refreshData(listData)
        // Example with type 2 and data [A[A1[a,b]], B]: list1 shows A and B with A marked, list2
        // shows A1 marked, and the next check lets list3 show a and b unmarked.
        if (ListUtils.isEmptyList(listData[0].children) || selectCategoryType <= 1) {
            viewBinding.list2.selectPosition = -1
            viewBinding.list2.refreshData(listData[0].children)
            return
        }
        viewBinding.list2.selectPosition = 0
        viewBinding.list2.refreshData(listData[0].children)
        if (ListUtils.isEmptyList(listData[0].children[0].children) || selectCategoryType <= 2) {
            viewBinding.list3.selectPosition = -1
            viewBinding.list3.refreshData(listData[0].children[0].children)
            return
        }
        viewBinding.list3.selectPosition = 0
        viewBinding.list3.refreshData(listData[0].children[0].children)

        // Reached only when the type is above 2 and the first branch is non-empty down to level
        // three. list4 shows the first small node's children, which may be empty.
        viewBinding.list4.selectPosition = -1
        viewBinding.list4.refreshData(listData[0].children[0].children[0].children)
    }


    private fun initSearchView() {
        viewBinding.ivClean.visibility = View.GONE
        // The watcher is this popup itself, so afterTextChanged below receives every edit.
        viewBinding.etInput.addTextChangedListener(this)
    }

    /**
     * 判断分类名称是否包含关键字
     */
    private fun contains(t: CategoryBean.Children, key: String): Boolean {
        // Not fully case-insensitive: the name must contain the key as typed, in all lower case or
        // in all upper case. For key "Ab", a name containing "ab", "AB" or "Ab" matches, but one
        // containing only "aB" does not.
        return t.ctgName.contains(key.lowercase(Locale.getDefault()))
                || t.ctgName.contains(key.uppercase(Locale.getDefault()))
                || t.ctgName.contains(key)
    }

    /**
     * 输入框文本监听回调
     */
    override fun afterTextChanged(s: Editable?) {
        // The clear icon is visible only while there is text.
        viewBinding.ivClean.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
        // A new tree is parsed for every edit, because the loops below remove nodes from it in
        // place.
        val bean: CategoryBean = GsonUtils.fromJson(sourceData, CategoryBean::class.java)
        if (TextUtils.isEmpty(s)) {
            refreshListData(bean.data!!)
            return
        }
        val key = s.toString()
        // data1 collects top nodes that keep at least one match at the selectable level. data2,
        // data4 and data3 gather, per parent, the middle, small and fine children to drop. data5
        // gathers top nodes to drop from bean.data.
        val data1 = arrayListOf<CategoryBean.Children>()
        val data2 = arrayListOf<CategoryBean.Children>()
        val data3 = arrayListOf<CategoryBean.Children>()
        val data4 = arrayListOf<CategoryBean.Children>()
        val data5 = arrayListOf<CategoryBean.Children>()
        for (item1 in bean.data!!) {
            // At the top level, only the node's own name is tested.
            if (selectCategoryType == 0) {
                if (contains(item1, key)) {
                    LogUtils.d(item1.ctgName, key)
                    if (!data1.contains(item1)) {
                        data1.add(item1)
                    }
                } else {
                    data5.add(item1)
                }
                continue
            }
            // The removal lists are cleared for each parent, so each removeAll drops only children
            // of that parent.
            data2.clear()
            for (item2 in item1.children) {
                if (selectCategoryType == 1) {
                    if (contains(item2, key)) {
                        LogUtils.d(item2.ctgName, key)
                        if (!data1.contains(item1)) {
                            data1.add(item1)
                        }
                    } else {
                        data2.add(item2)
                    }
                    continue
                }
                data4.clear()
                for (item3 in item2.children) {
                    if (selectCategoryType == 2) {
                        if (contains(item3, key)) {
                            LogUtils.d(item3.ctgName, key)
                            if (!data1.contains(item1)) {
                                data1.add(item1)
                            }
                        } else {
                            data4.add(item3)
                        }
                        continue
                    }
                    data3.clear()
                    for (item4 in item3.children) {
                        if (contains(item4, key)) {
                            LogUtils.d(item4.ctgName, key)
                            if (!data1.contains(item1)) {
                                data1.add(item1)
                            }
                        } else {
                            data3.add(item4)
                        }
                    }
                    // After the fine loop, the small node keeps only matching children; if none
                    // remain, it is queued for removal from its middle parent. The same step
                    // repeats upward below.
                    item3.children?.removeAll(data3)
                    if (item3.children!!.isEmpty()) {
                        data4.add(item3)
                    }
                }
                item2.children?.removeAll(data4)
                if (item2.children!!.isEmpty()) {
                    data2.add(item2)
                }
            }
            // Example with type 3 and key "x": big node A [M1 [S1 [fx, fy]], M2 [S2 [fz]]] ends as
            // A [M1 [S1 [fx]]], and A is in data1.
            item1.children?.removeAll(data2)
            if (item1.children!!.isEmpty()) {
                data5.add(item1)
            }
        }
        // The columns are filled from data1, not from bean.data; where a match exists, both hold
        // the same pruned top nodes.
        bean.data?.removeAll(data5)
        // With no match at any level, all four columns are hidden. refreshListData restores their
        // visibility on the next non-empty result or when the text is cleared.
        if (data1.isEmpty()) {
            viewBinding.list1.visibility = View.GONE
            viewBinding.list2.visibility = View.GONE
            viewBinding.list3.visibility = View.GONE
            viewBinding.list4.visibility = View.GONE
        } else {
            refreshListData(data1)
        }
    }

    /**
     * Only afterTextChanged is used. This callback and onTextChanged are required by TextWatcher
     * and do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Implemented by the caller and set on onResultListener. It receives a new list of the
     * selected nodes when OK is tapped.
     */
    interface OnResultListener {
        /**
         * 返回筛选结果
         * @param selectItem 筛选的结果
         */
        fun onResult(selectItem: ArrayList<CategoryBean.Children>)
    }

    companion object {

        /**
         * 初始化分类商品筛选条件。
         * @param categoryType 分类类型 ，0、大类 1、中类 2、小类 3、细类
         * @param goodsList 允许筛选的商品清单
         * @param categoryBean 完整的分类数据
         */
        fun getGoodsCategory(
            categoryBean: CategoryBean, goodsList: List<TemplateTypeDetailBean.Detail>?,
            categoryType: Int
        ): CategoryBean {
            //copy
            val changeBean: CategoryBean = GsonUtils.fromJson(
                GsonUtils.toJson(categoryBean),
                CategoryBean::class.java
            )
            // The JSON round trip above gives a deep copy, so the pruning below never alters the
            // caller's categoryBean. The lists play the same roles as in afterTextChanged: data1
            // holds the kept top nodes, and data2, data4 and data3 hold the middle, small and fine
            // children to drop per parent.
            val data1 = arrayListOf<CategoryBean.Children>()
            val data2 = arrayListOf<CategoryBean.Children>()
            val data3 = arrayListOf<CategoryBean.Children>()
            val data4 = arrayListOf<CategoryBean.Children>()
            // A null or empty goods list yields a tree with no top nodes, not the full tree.
            if (goodsList.isNullOrEmpty()) {
                changeBean.data = data1
                return changeBean
            }
            // Each goods row contributes its code at the requested level, and any categoryType
            // other than 0, 1 or 2 uses sapSmallCategoryCode. Duplicates collapse in the HashSet,
            // so the lookups below test set membership.
            val categorySet = goodsList.map {
                when (categoryType) {
                    //大类
                    0 -> {
                        it.bigCategoryCode
                    }
                    //中类
                    1 -> {
                        it.mediumCategoryCode
                    }
                    //小类
                    2 -> {
                        it.leastCategoryCode
                    }
                    //细类
                    else -> {
                        it.sapSmallCategoryCode
                    }
                }
            }.toHashSet()
            // Throws if the copied data is null. A top node is kept only when some node at the
            // requested level below it is in categorySet. For levels below the top, its
            // non-matching branches are pruned.
            for (item in changeBean.data!!) {
                //按大类筛选
                if (categoryType == 0) {
                    if (categorySet.contains(item.ctgCode)) {
                        if (!data1.contains(item)) {
                            data1.add(item)
                        }
                    }
                    continue
                } else {
                    data2.clear()
                    for (item1 in item.children) {
                        //按中类筛选，保留所属大类
                        if (categoryType == 1) {
                            // Example for type 1 with codes {M2}: A [M1, M2] and B [M3] give data1
                            // = [A] with A.children = [M2], and B is left out.
                            if (categorySet.contains(item1.ctgCode)) {
                                if (!data1.contains(item)) {
                                    data1.add(item)
                                }
                            } else {
                                data2.add(item1)
                            }
                            continue
                        } else {
                            data4.clear()
                            for (item2 in item1.children) {
                                //按小类筛选，保留所属大类
                                if (categoryType == 2) {
                                    if (categorySet.contains(item2.ctgCode)) {
                                        if (!data1.contains(item)) {
                                            data1.add(item)
                                        }
                                    } else {
                                        data4.add(item2)
                                    }
                                    continue
                                } else {
                                    data3.clear()
                                    for (item3 in item2.children) {
                                        //按细类筛选，保留所属大类
                                        if (categorySet.contains(item3.ctgCode)) {
                                            if (!data1.contains(item)) {
                                                data1.add(item)
                                            }
                                        } else {
                                            data3.add(item3)
                                        }
                                    }
                                    // Small nodes left without fine children are queued for
                                    // removal from their middle node, and middle nodes left empty
                                    // are removed from the top node in the same way one level up.
                                    item2.children?.removeAll(data3)
                                    if (item2.children!!.isEmpty()) {
                                        data4.add(item2)
                                    }
                                }
                            }
                            item1.children?.removeAll(data4)
                            if (item1.children!!.isEmpty()) {
                                data2.add(item1)
                            }
                        }
                    }
                    item.children?.removeAll(data2)
                }
            }
            // Top nodes without any match are dropped simply by not being in data1, so no
            // emptiness check is needed at the top.
            changeBean.data = data1
            return changeBean
        }

    }

}
