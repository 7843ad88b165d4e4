/*
 * Provides a filter bar with four slots (category, display category, display section, sub
 * category), each opening an anchored multiple-choice popup over its own list of ResultItem
 * entries. Tapping a slot flips its title's selected state, recolours the title and arrow, builds
 * that slot's popup on first use, pushes the slot's list into it and toggles it. The popup reports
 * back through updateResult with a slot index from 0 to 3, and onResult turns the selected items
 * into the slot title. When asked to update and a listener is set, result() gathers the selected
 * items of all four lists and hands them to OnFilterListener 250 ms later. The lists must be
 * filled through the add or set methods before a slot can open.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ViewCategoryDataFiltersSelectorBinding
import com.valvatro.intelligentplatform.view.MarqueTextView

class AllShelfCategoryFiltersSelector : ConstraintLayout {
    /**
     * Backing list for slot 0. It is handed to the category popup on each open and is scanned by
     * clearAll and result(). The other three lists play the same role for slots 1, 2 and 3.
     */
    val mCategoryData : ArrayList<MultipleChoicePopup.ResultItem> = ArrayList()
    val mDisplayCategoryData : ArrayList<MultipleChoicePopup.ResultItem> = ArrayList()
    val mDisplaySectionData : ArrayList<MultipleChoicePopup.ResultItem> = ArrayList()
    val mSubCategoryData : ArrayList<MultipleChoicePopup.ResultItem> = ArrayList()
    /**
     * Each popup is created on the first tap of its slot by the matching init method and reused
     * afterwards. The init methods check isInitialized so that a popup is never built twice.
     */
    lateinit var mCategoryPopup: MultipleChoicePopup
    lateinit var mDisplayCategoryPopup: MultipleChoicePopup
    lateinit var mDisplaySectionPopup: MultipleChoicePopup
    lateinit var mSubCategoryPopup: MultipleChoicePopup
    /**
     * Stays uninitialized until setFilterListener gets a non-null listener. onResult checks
     * isInitialized before calling result(), so updates made before a listener is set only change
     * the titles.
     */
    lateinit var mFilterListener: OnFilterListener
    /**
     * Assigned in the constructor body, so every method that touches the views depends on
     * construction having finished.
     */
    lateinit var viewBinding: ViewCategoryDataFiltersSelectorBinding

    // 文本默认颜色
    val color333333: Int = ColorUtils.getColor(R.color.cl_333333)
    /**
     * Grey colour for a title that still shows its default text. color333333 is used once the
     * title lists selections.
     */
    val colorCCCCCC: Int = ColorUtils.getColor(R.color.cl_cccccc)
    val colorPrimary: Int = ColorUtils.getColor(R.color.colorPrimary)
    /**
     * The show methods compare these texts with the current title to decide whether it is still
     * the default. updateResult and clearData read the same string resources again rather than
     * these fields.
     */
    var selectCategoryDefaultText: CharSequence = resources.getText(R.string.select_category)
    var selectDisplayCategoryDefaultText: CharSequence = resources.getText(R.string.select_display_category)
    var selectDisplaySectionDefaultText: CharSequence = resources.getText(R.string.select_display_section)
    var selectSubCategoryDefaultText: CharSequence = resources.getText(R.string.select_sub_category)

    /**
     * Read only when a popup is first built, so changing it later does not reach a popup that
     * already exists.
     */
    var mNeedReset: Boolean = false

    /**
     * 更新文本颜色
     * textView 要变色的文本
     */
    private fun updateTextColor(textView: TextView, isDefaultText: Boolean) {
        //点击按钮后筛选项标题文本颜色变更
        //如果没有点击，如果选择文本是默认的文本，那么颜色设置为默认的cccccc，否则设置为333333
        textView.setTextColor(
            if (textView.isSelected) {
                // A selected title, meaning its popup is treated as open, always takes the primary
                // colour, whatever text it shows.
                ColorUtils.getColor(R.color.colorPrimary)
            } else {
                // Titles that are not selected turn grey when they show the default text and dark
                // when they list choices.
                if (isDefaultText) colorCCCCCC else color333333
            }
        )
    }

    /**
     * 显示品类数据弹窗
     */
    private fun showCategoryPopup() {
        // With an empty list the tap only shows a short toast. No selected state, colour, arrow or
        // popup is changed.
        if (mCategoryData.isEmpty()) {
            ToastUtils.showShort("暂无数据")
            return
        }

        // Flips the selected state on each tap. onResult flips it back when the popup reports, so
        // open and close stay paired.
        viewBinding.tvSelectCategory.isSelected = viewBinding.tvSelectCategory.isSelected.not()
        //点击按钮后筛选项标题文本颜色变更
        //如果没有选择任何品类，那么显示的文本一定是默认文本，那么颜色设置为默认的cccccc，否则设置为333333
        updateTextColor(viewBinding.tvSelectCategory, selectCategoryDefaultText == viewBinding.tvSelectCategory.text)
        // The arrow points up while the title is selected and down otherwise.
        viewBinding.imgCategoryArrow.setImageResource(if(viewBinding.tvSelectCategory.isSelected) R.drawable.icon_up_arrow else R.drawable.icon_down_arrow)
        // Builds the popup before its first use. Calling mCategoryPopup before this would throw
        // for an uninitialized lateinit.
        initCategoryPopup()
        // Pushes the current list every time the popup opens, so entries added or replaced since
        // the last open are shown.
        mCategoryPopup.updateDataAndRefresh(mCategoryData)
        mCategoryPopup.toggle()
    }

    /**
     * 显示展示品类数据弹窗
     */
    private fun showDisplayCategoryPopup() {
        if (mDisplayCategoryData.isEmpty()) {
            ToastUtils.showShort("暂无数据")
            return
        }

        viewBinding.tvSelectDisplayCategory.isSelected = viewBinding.tvSelectDisplayCategory.isSelected.not()
        updateTextColor(viewBinding.tvSelectDisplayCategory, viewBinding.tvSelectDisplayCategory.text == selectDisplayCategoryDefaultText)
        viewBinding.imgDisplayCategoryArrow.setImageResource(if(viewBinding.tvSelectDisplayCategory.isSelected) R.drawable.icon_up_arrow else R.drawable.icon_down_arrow)
        initDisplayCategoryPopup()
        mDisplayCategoryPopup.updateDataAndRefresh(mDisplayCategoryData)
        mDisplayCategoryPopup.toggle()
    }

    /**
     * 显示展示区域数据弹窗
     */
    private fun showDisplaySectionPopup() {
        if (mDisplaySectionData.isEmpty()) {
            ToastUtils.showShort("暂无数据")
            return
        }
        viewBinding.tvSelectDisplaySection.isSelected = viewBinding.tvSelectDisplaySection.isSelected.not()
        updateTextColor(viewBinding.tvSelectDisplaySection, viewBinding.tvSelectDisplaySection.text == selectDisplaySectionDefaultText)
        viewBinding.imgDisplaySectionArrow.setImageResource(if(viewBinding.tvSelectDisplaySection.isSelected) R.drawable.icon_up_arrow else R.drawable.icon_down_arrow)
        initDisplaySectionPopup()
        mDisplaySectionPopup.updateDataAndRefresh(mDisplaySectionData)
        mDisplaySectionPopup.toggle()
    }

    /**
     * 显示子品类数据弹窗
     */
    private fun showSubCategoryPopup() {
        if (mSubCategoryData.isEmpty()) {
            ToastUtils.showShort("暂无数据")
            return
        }
        viewBinding.tvSelectSubCategory.isSelected = viewBinding.tvSelectSubCategory.isSelected.not()
        updateTextColor(viewBinding.tvSelectSubCategory, viewBinding.tvSelectSubCategory.text == selectSubCategoryDefaultText)
        viewBinding.imgSubCategoryArrow.setImageResource(if(viewBinding.tvSelectSubCategory.isSelected) R.drawable.icon_up_arrow else R.drawable.icon_down_arrow)
        initSubCategoryPopup()
        mSubCategoryPopup.updateDataAndRefresh(mSubCategoryData)
        mSubCategoryPopup.toggle()
    }

    /**
     * 初始化品类选择弹窗
     */
    private fun initCategoryPopup() {
        // Builds the popup only once and keeps it in the lateinit field for reuse on later taps.
        if (!::mCategoryPopup.isInitialized) {
            // Anchors the popup to this whole filter bar rather than to the tapped slot. It also
            // turns off automatic focus and the soft keyboard.
            val basePopupView: BasePopupView = XPopup.Builder(context)
                .atView(this@AllShelfCategoryFiltersSelector)
                .autoFocusEditText(false)
                .autoOpenSoftInput(false)
                .asCustom(
                    MultipleChoicePopup(
                        context,
                        true,
                        mNeedReset,
                        false
                        , true
                    )
                )
            // asCustom returns the popup view passed into it, which is why the cast back to
            // MultipleChoicePopup holds.
            mCategoryPopup = basePopupView as MultipleChoicePopup
            mCategoryPopup.setOnResultListener(object : MultipleChoicePopup.OnResultListener {
                override fun onResult(result: MutableList<MultipleChoicePopup.ResultItem>, finish: Boolean) {
                    // Index 0 routes the report to the category title in updateResult. The popup's
                    // finish flag decides whether the listener is notified.
                    updateResult(0, result, finish)
                }

                // A clear-all request from any of the four popups resets every slot, not only this
                // one.
                override fun clearAll() {
                    this@AllShelfCategoryFiltersSelector.clearAll()
                }
            })
        }
    }

    /**
     * 初始化展示品类弹窗
     */
    private fun initDisplayCategoryPopup() {
        if (!::mDisplayCategoryPopup.isInitialized) {
            val basePopupView: BasePopupView = XPopup.Builder(context)
                .atView(this@AllShelfCategoryFiltersSelector)
                .autoFocusEditText(false)
                .autoOpenSoftInput(false)
                .asCustom(
                    MultipleChoicePopup(
                        context,
                        true,
                        mNeedReset,
                        false
                        ,true
                    )
                )
            mDisplayCategoryPopup = basePopupView as MultipleChoicePopup
            mDisplayCategoryPopup.setOnResultListener(object : MultipleChoicePopup.OnResultListener {
                override fun onResult(result: MutableList<MultipleChoicePopup.ResultItem>, finish: Boolean) {
                    // Index 1 routes the report to the display category title.
                    updateResult(1, result, finish)
                }

                override fun clearAll() {
                    this@AllShelfCategoryFiltersSelector.clearAll()
                }
            })
        }
    }

    /**
     * 初始化展示区域弹窗
     */
    private fun initDisplaySectionPopup() {
        if (!::mDisplaySectionPopup.isInitialized) {
            val basePopupView: BasePopupView = XPopup.Builder(context)
                .atView(this@AllShelfCategoryFiltersSelector)
                .autoFocusEditText(false)
                .autoOpenSoftInput(false)
                .asCustom(
                    MultipleChoicePopup(
                        context,
                        true,
                        mNeedReset,
                        false
                        ,true
                    )
                )
            mDisplaySectionPopup = basePopupView as MultipleChoicePopup
            mDisplaySectionPopup.setOnResultListener(object : MultipleChoicePopup.OnResultListener {
                override fun onResult(result: MutableList<MultipleChoicePopup.ResultItem>, finish: Boolean) {
                    // Index 2 routes the report to the display section title.
                    updateResult(2, result, finish)
                }

                override fun clearAll() {
                    this@AllShelfCategoryFiltersSelector.clearAll()
                }
            })
        }
    }

    /**
     * 初始化子品类弹窗
     */
    private fun initSubCategoryPopup() {
        if (!::mSubCategoryPopup.isInitialized) {
            val basePopupView: BasePopupView = XPopup.Builder(context)
                .atView(this@AllShelfCategoryFiltersSelector)
                .autoFocusEditText(false)
                .autoOpenSoftInput(false)
                .asCustom(
                    MultipleChoicePopup(
                        context,
                        true,
                        mNeedReset,
                        false
                        ,true
                    )
                )
            mSubCategoryPopup = basePopupView as MultipleChoicePopup
            mSubCategoryPopup.setOnResultListener(object : MultipleChoicePopup.OnResultListener {
                override fun onResult(result: MutableList<MultipleChoicePopup.ResultItem>, finish: Boolean) {
                    // Index 3 routes the report to the sub category title.
                    updateResult(3, result, finish)
                }

                override fun clearAll() {
                    this@AllShelfCategoryFiltersSelector.clearAll()
                }
            })
        }
    }

    /**
     * 清空所有选中的选项
     */
    fun clearAll() {
        // Unselects every item in all four lists in place. The item objects may be shared with
        // callers of the set methods, so those callers see the change too.
        for (item in mCategoryData) {
            item.isSelected = false
        }

        for (item in mSubCategoryData) {
            item.isSelected = false
        }

        for (item in mDisplayCategoryData) {
            item.isSelected = false
        }

        for (item in mDisplaySectionData) {
            item.isSelected = false
        }

        // Each title is forced to selected because onResult flips the flag. After the flip every
        // title ends up unselected, grey and showing its default text.
        viewBinding.tvSelectCategory.isSelected = true
        viewBinding.tvSelectDisplayCategory.isSelected = true
        viewBinding.tvSelectDisplaySection.isSelected = true
        viewBinding.tvSelectSubCategory.isSelected = true
        // Each of these four calls runs onResult with isUpdate true. When a listener is set, each
        // one posts its own delayed onFilter call with the emptied selections.
        updateResult(0, mCategoryData, true)
        updateResult(1, mDisplayCategoryData, true)
        updateResult(2, mDisplaySectionData, true)
        updateResult(3, mSubCategoryData, true)
    }

    /**
     * 显示处理列表选择
     */
    fun updateResult(type: Int, result: MutableList<MultipleChoicePopup.ResultItem>, isUpdate: Boolean) {
        // Maps slot indexes 0 to 3 to their title, arrow and default text. Any other index does
        // nothing.
        when (type) {
            0 ->
                onResult(viewBinding.tvSelectCategory, viewBinding.imgCategoryArrow, result, resources.getText(R.string.select_category), isUpdate)
            1 ->
                onResult(viewBinding.tvSelectDisplayCategory, viewBinding.imgDisplayCategoryArrow, result, resources.getText(R.string.select_display_category), isUpdate)
            2 ->
                onResult(viewBinding.tvSelectDisplaySection, viewBinding.imgDisplaySectionArrow, result, resources.getText(R.string.select_display_section), isUpdate)
            3 ->
                onResult(viewBinding.tvSelectSubCategory, viewBinding.imgSubCategoryArrow, result, resources.getText(R.string.select_sub_category), isUpdate)
        }
    }

    /**
     * Rebuilds one slot's title from the selected items in data. With A selected, B not and C
     * selected, the title becomes "A/C". With nothing selected it falls back to defaultText and
     * turns grey.
     */
    fun onResult(
        textView: MarqueTextView,
        imageView: ImageView,
        data: List<MultipleChoicePopup.ResultItem>,
        defaultText: CharSequence,
        isUpdate: Boolean
    ) {
        // Undoes the flip made when the slot was tapped, so the title leaves its open,
        // primary-coloured state before updateTextColor runs.
        textView.isSelected = textView.isSelected.not()
        imageView.setImageResource(if(imageView.isSelected) R.drawable.icon_up_arrow else R.drawable.icon_down_arrow)

        val stringBuilder = StringBuilder()
        for (resultItem in data) {
            if (resultItem.isSelected) {
                // A slash goes in only once the builder already holds text, so there is never a
                // leading or doubled separator. Items with empty des are still appended, but they
                // add no text.
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    stringBuilder.append("/")
                }
                stringBuilder.append(resultItem.des)
            }
        }
        //点击按钮后筛选项标题文本颜色变更
        //如果没有选择任何品类，那么显示的文本一定是默认文本，那么颜色设置为默认的cccccc，否则设置为333333
        updateTextColor(textView, TextUtils.isEmpty(stringBuilder.toString()))
        //设置筛选项标题
        textView.text = if (TextUtils.isEmpty(stringBuilder.toString())) defaultText else stringBuilder.toString()
        // Notifies only when the caller asks for an update and a listener has been set. Otherwise
        // only the title changes.
        if (isUpdate && ::mFilterListener.isInitialized) {
            result()
        }
    }

    /**
     * Appends a new item without checking for duplicates. A second call with the same code adds a
     * second entry.
     */
    fun addCategoryItem(isSelected: Boolean, des: String, code: String) {
        val resultItem = MultipleChoicePopup.ResultItem()
        resultItem.isSelected = isSelected
        resultItem.des = des
        resultItem.codeString = code
        mCategoryData.add(resultItem)
    }

    /**
     * Replaces the list's contents with the caller's item objects. A null argument keeps the
     * current entries.
     */
    fun setCategoryData(data: List<MultipleChoicePopup.ResultItem>?) {
        if (data != null) {
            mCategoryData.clear()
            mCategoryData.addAll(data)
        }
    }

    fun addDisplayCategoryItem(isSelected: Boolean, des: String, code: String) {
        val resultItem = MultipleChoicePopup.ResultItem()
        resultItem.isSelected = isSelected
        resultItem.des = des
        resultItem.codeString = code
        mDisplayCategoryData.add(resultItem)
    }

    /**
     * Same rules as setCategoryData, applied to the display category list.
     */
    fun setDisplayCategoryData(data: List<MultipleChoicePopup.ResultItem>?) {
        if (data != null) {
            mDisplayCategoryData.clear()
            mDisplayCategoryData.addAll(data)
        }
    }

    fun addDisplaySectionItem(isSelected: Boolean, des: String, code: String) {
        val resultItem = MultipleChoicePopup.ResultItem()
        resultItem.isSelected = isSelected
        resultItem.des = des
        resultItem.codeString = code
        mDisplaySectionData.add(resultItem)
    }

    /**
     * Same rules as setCategoryData, applied to the display section list.
     */
    fun setDisplaySectionData(data: List<MultipleChoicePopup.ResultItem>?) {
        if (data != null) {
            mDisplaySectionData.clear()
            mDisplaySectionData.addAll(data)
        }
    }

    fun addSubCategoryItem(isSelected: Boolean, des: String, code: String) {
        val resultItem = MultipleChoicePopup.ResultItem()
        resultItem.isSelected = isSelected
        resultItem.des = des
        resultItem.codeString = code
        mSubCategoryData.add(resultItem)
    }

    /**
     * Same rules as setCategoryData, applied to the sub category list.
     */
    fun setSubCategoryData(data: List<MultipleChoicePopup.ResultItem>?) {
        if (data != null) {
            mSubCategoryData.clear()
            mSubCategoryData.addAll(data)
        }
    }

    /**
     * 返回结果
     */
    private fun result() {
        // Copies the selected items of all four lists into new lists at call time. Clearing the
        // data lists later does not empty what the listener receives, although the items
        // themselves are the same objects.
        val newCategorySelected = arrayListOf<MultipleChoicePopup.ResultItem>()
        val newDisplayCategorySelected = arrayListOf<MultipleChoicePopup.ResultItem>()
        val newDisplaySectionSelected = arrayListOf<MultipleChoicePopup.ResultItem>()
        val newSubCategorySelected = arrayListOf<MultipleChoicePopup.ResultItem>()
        for (item in mCategoryData) {
            if (item.isSelected) {
                newCategorySelected.add(item)
            }
        }

        for (item in mDisplayCategoryData) {
            if (item.isSelected) {
                newDisplayCategorySelected.add(item)
            }
        }

        for (item in mDisplaySectionData) {
            if (item.isSelected) {
                newDisplaySectionSelected.add(item)
            }
        }

        for (item in mSubCategoryData) {
            if (item.isSelected) {
                newSubCategorySelected.add(item)
            }
        }
        // Delivers the snapshot through the view's message queue after 250 ms. The listener
        // therefore runs on the UI thread and never inside the popup's callback.
        postDelayed({ mFilterListener.onFilter(newCategorySelected, newDisplayCategorySelected, newDisplaySectionSelected, newSubCategorySelected) }, 250)
    }

    /**
     * Empties all four lists and restores the default titles without notifying the listener. The
     * selected state of the titles and the arrows are left untouched.
     */
    fun clearData() {
        mCategoryData.clear()
        mDisplayCategoryData.clear()
        mDisplaySectionData.clear()
        mSubCategoryData.clear()

        viewBinding.tvSelectCategory.text = resources.getText(R.string.select_category)
        viewBinding.tvSelectDisplayCategory.text = resources.getText(R.string.select_display_category)
        viewBinding.tvSelectDisplaySection.text = resources.getText(R.string.select_display_section)
        viewBinding.tvSelectSubCategory.text = resources.getText(R.string.select_sub_category)
        // Passes true because every title now shows its default text. A title that is still
        // selected keeps the primary colour.
        updateTextColor(viewBinding.tvSelectCategory, true)
        updateTextColor(viewBinding.tvSelectDisplayCategory, true)
        updateTextColor(viewBinding.tvSelectDisplaySection, true)
        updateTextColor(viewBinding.tvSelectSubCategory, true)
    }

    /**
     * Receives the selected items of each slot as four separate lists. An empty list means nothing
     * is chosen in that slot.
     */
    interface OnFilterListener {
        fun onFilter(categorySelected : List<MultipleChoicePopup.ResultItem>,
                     displayCategorySelected : List<MultipleChoicePopup.ResultItem>,
                     displaySectionSelected : List<MultipleChoicePopup.ResultItem>,
                     subCategorySelected : List<MultipleChoicePopup.ResultItem>
        );
    }

    /**
     * Null is ignored, so once a listener is set it can be replaced but never removed.
     */
    fun setFilterListener(listener: OnFilterListener?) {
        if (listener != null) {
            mFilterListener = listener
        }
    }

    /**
     * Both shorter constructors forward to the three-argument one, so every instance inflates its
     * layout and wires its clicks.
     */
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Property initializers, including the colour and text lookups, run after the super call and
     * before this body.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflates with attachToRoot true, so the layout's views become children of this view, and
        // bind can then look them up from this.
        LayoutInflater.from(context).inflate(R.layout.view_category_data_filters_selector, this@AllShelfCategoryFiltersSelector, true)
        viewBinding = ViewCategoryDataFiltersSelectorBinding.bind(this@AllShelfCategoryFiltersSelector)
        // Each background view opens its own slot's popup. These four listeners are the only entry
        // points into the show methods.
        viewBinding.vBgCategory.setOnClickListener { showCategoryPopup() }
        viewBinding.vBgDisplayCategory.setOnClickListener { showDisplayCategoryPopup() }
        viewBinding.vBgDisplaySection.setOnClickListener { showDisplaySectionPopup() }
        viewBinding.vBgSubCategory.setOnClickListener { showSubCategoryPopup() }
    }

}
