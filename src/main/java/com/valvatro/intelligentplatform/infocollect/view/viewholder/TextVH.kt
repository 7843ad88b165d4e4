/*
 * Renders one info-collection row as plain text, a number or amount field, a store-code field, or
 * a year, month, date or time picker, chosen by data.viewType. bind resets the recycled views and
 * then sets up the EditText or a click-to-pick handler for the row's type. The text watcher is
 * attached only while the EditText has focus and writes edits back to data.value. Losing focus
 * clamps numbers to numMin/numMax, or starts a field check whose result is shown in tvError. Edits
 * and pickers are first gated on the activity view model's editable, expiry and allReadData state.
 */
package com.valvatro.intelligentplatform.infocollect.view.viewholder

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ItemInfoCollectTextBinding
import com.valvatro.intelligentplatform.infocollect.activity.InfoCollectDetailActivity
import com.valvatro.intelligentplatform.infocollect.bean.FixedFieldCheckResult
import com.valvatro.intelligentplatform.infocollect.bean.InfoCollectDetail
import com.valvatro.intelligentplatform.infocollect.view.InfoCollectDetailList
import com.valvatro.intelligentplatform.infocollect.viewmodel.InfoCollectDetailViewModel
import com.valvatro.intelligentplatform.utils.EmojiInputFilter
import com.valvatro.intelligentplatform.utils.RichTextUtils

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TextVH(val binding: ItemInfoCollectTextBinding) : InfoCollectDetailList.VH(binding.root),
    View.OnFocusChangeListener, TextWatcher, OnTimeSelectListener {

    /**
     * Last text sent to checkFixedField, so leaving focus again with unchanged text does not
     * repeat the check. bind does not reset it, so it carries over when the holder is rebound to
     * another row.
     */
    private var lastCheckText = ""

    /**
     * Undo closure for the observer registered by observeStoreName. bind invokes and clears it so
     * that a recycled holder stops writing store names into a row it no longer shows.
     */
    private var removeStoreNameObserver: (() -> Unit)? = null

    private fun <T> observeStoreName(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<T>) {
        liveData.observe(owner, observer)
        // The closure captures the same observer instance, because removeObserver only detaches
        // the exact object that was registered.
        removeStoreNameObserver = { liveData.removeObserver(observer) }
    }

    /**
     * Every shared view property is reset first because the holder is reused across view types.
     * Each branch then overrides only what its type needs. A viewType matching no branch keeps the
     * defaults: disabled, arrow shown and no click handler.
     */
    override fun bind(data: InfoCollectDetail.TempBean, position: Int) {
        binding.arrowVisi = true
        binding.hintText = "请选择"
        binding.text = data.value
        binding.etText.isEnabled = false
        binding.etText.filters = arrayOf<InputFilter>(EmojiInputFilter())
        binding.etText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        binding.tvError.visibility = View.GONE
        removeStoreNameObserver?.invoke()
        removeStoreNameObserver = null
        // Clears any picker click handler left by a previous date row before this row decides
        // whether it needs one.
        binding.llInput.setOnClickListener(null)
        // A title is marked required only when isRequired is exactly 1.
        RichTextUtils.setInfoCollectRichTitle(data.name, data.isRequired == 1, "", binding.tvTitle)
        if (data.viewType == InfoCollectDetail.TYPE_TEXT_TXT) {
            val fieldName = data.name
            if (isAssociateStoreNameFixedField(fieldName)) {
                binding.hintText = "请输入门店代码"
                binding.etText.isEnabled = false
                // An observer is registered on each bind, replacing the previous one. It only reacts to results whose
                // fieldName matches this row, and it writes the associated value to both the view
                // and data.value.
                getInfoCollectDetailActivity()?.let {
                    // Registration waits until the activity's lifecycle has reached at least
                    // CREATED.
                    it.lifecycleScope.launchWhenCreated {
                        getActivityViewModel()?.let { activityVM ->
                            observeStoreName(activityVM.fixedStoreNameData, it, Observer { obj ->
                                if (obj.fieldName == data.name) {
                                    binding.etText.setText(obj.associateValue)
                                    data.value = obj.associateValue
                                }
                            })
                        }
                    }
                }
            } else {
                binding.hintText = "请输入"
                binding.etText.isEnabled = true
            }
            binding.arrowVisi = false
            binding.etText.tag = position
            binding.etText.onFocusChangeListener = this
            // A maxLength of 0 or less means no limit. With maxLength 5 and value "abcdefg",
            // data.value becomes "abcde" before it is displayed, so the model and the view agree.
            if (data.maxLength > 0 && data.value.length > data.maxLength) {
                data.value = data.value.substring(0, data.maxLength)
            }
            binding.text = data.value
        } else if (data.viewType == InfoCollectDetail.TYPE_TEXT_NUMBER) {
            binding.arrowVisi = false
            // The hint depends on which bounds are non-empty: numMin "0" with numMax "100" gives a
            // range, numMax alone gives "<100", and numMin alone gives ">0".
            binding.hintText = if (!TextUtils.isEmpty(data.numMax) && !TextUtils.isEmpty(data.numMin)) {
                "请输入 ${data.numMin} - ${data.numMax}"
            } else if (!TextUtils.isEmpty(data.numMax)) {
                "请输入 <${data.numMax}"
            } else if (!TextUtils.isEmpty(data.numMin)) {
                "请输入 >${data.numMin}"
            } else {
                "请输入"
            }
            binding.etText.isEnabled = true
            binding.etText.tag = position
            // A signed decimal keyboard does not guarantee parseable text (for example "-"), so
            // onFocusChange still parses the value with BigDecimal.
            binding.etText.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            binding.etText.onFocusChangeListener = this
        } else if (data.viewType == InfoCollectDetail.TYPE_TEXT_AMOUNTS) {
            // Amounts are set up exactly like numbers here; both share the same validation in
            // onFocusChange and afterTextChanged.
            binding.arrowVisi = false
            binding.hintText = if (!TextUtils.isEmpty(data.numMax) && !TextUtils.isEmpty(data.numMin)) {
                "请输入 ${data.numMin} - ${data.numMax}"
            } else if (!TextUtils.isEmpty(data.numMax)) {
                "请输入 <${data.numMax}"
            } else if (!TextUtils.isEmpty(data.numMin)) {
                "请输入 >${data.numMin}"
            } else {
                "请输入"
            }
            binding.etText.isEnabled = true
            binding.etText.tag = position
            binding.etText.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            binding.etText.onFocusChangeListener = this
        } else if (data.viewType == InfoCollectDetail.TYPE_TEXT_Y) {
            // Each date type shows its value with its own pattern and opens a picker. The six
            // flags turn on the year, month, day, hour, minute and second columns, in that order.
            binding.text = data.getTimeValue(SimpleDateFormat("yyyy"))
            binding.llInput.setOnClickListener {
                // This holder is passed as the listener, so the chosen date arrives in
                // onTimeSelect.
                showTimeDialog(data.timeData, this@TextVH, true, false, false, false, false, false)
            }
        } else if (data.viewType == InfoCollectDetail.TYPE_TEXT_YM) {
            binding.text = data.getTimeValue(SimpleDateFormat("yyyy-MM"))
            binding.llInput.setOnClickListener {
                showTimeDialog(data.timeData, this@TextVH, true, true, false, false, false, false)
            }
        } else if (data.viewType == InfoCollectDetail.TYPE_TEXT_YMD) {
            binding.text = data.getTimeValue(SimpleDateFormat("yyyy-MM-dd"))
            binding.llInput.setOnClickListener {
                showTimeDialog(data.timeData, this@TextVH, true, true, true, false, false, false)
            }
        } else if (data.viewType == InfoCollectDetail.TYPE_TEXT_HMS) {
            binding.text = data.getTimeValue(SimpleDateFormat("HH:mm:ss"))
            binding.llInput.setOnClickListener {
                showTimeDialog(data.timeData, this@TextVH, false, false, false, true, true, true)
            }
        }
    }

    /**
     * Returns null without showing anything when the row cannot be edited, has expired, or has
     * unread files. Outside InfoCollectDetailActivity no gating is applied.
     */
    private fun showTimeDialog(
        date: Date, listener: OnTimeSelectListener,
        vararg visi: Boolean
    ): TimePickerView? {
        if (binding.etText.context is InfoCollectDetailActivity) {
            val vm = ViewModelProvider(binding.etText.context as InfoCollectDetailActivity)
                .get(InfoCollectDetailViewModel::class.java)
            if (!vm.editable() || vm.isExpire()) {
                vm.showEditToast()
                return null
            }
            // Compared with false so that a null allReadData does not block the picker.
            if (vm.allReadData.value == false) {
                (binding.etText.context as InfoCollectDetailActivity).showReadFileTip()
                return null
            }
        }
        // The calendar is seeded from the current value so the picker opens on it.
        val instance = Calendar.getInstance()
        instance.time = date
        val selector: TimePickerView = TimePickerBuilder(itemView.context, listener)
            .setType(BooleanArray(visi.size) { visi[it] }).isDialog(true).setDate(instance).build()

        // 对话框贴底、按屏幕宽度显示
        selector.dialog?.let { dialog ->
            val screenWidth = ScreenUtils.getScreenWidth()

            // The container is as wide as the screen, with zero side margins, and anchored to the
            // bottom.
            val layoutParams = FrameLayout.LayoutParams(
                screenWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = 0

            selector.dialogContainerLayout.layoutParams = layoutParams

            val window: Window? = dialog.window
            window?.apply {
                setWindowAnimations(R.style.picker_view_slide_anim)
                setGravity(Gravity.BOTTOM)
                setDimAmount(0.3f)
            }
        }

        selector.show()
        return selector
    }

    /**
     * Returns false when the view model forbids edits and the text differs from data.value; the
     * EditText is then reverted, with the caret at the end. The setText re-enters afterTextChanged
     * while the watcher is attached. That second pass sees text equal to data.value, so it returns
     * true instead of looping.
     */
    fun checkEditable(text:String):Boolean
    {
        if (binding.etText.context is InfoCollectDetailActivity) {
            val vm = ViewModelProvider(binding.etText.context as InfoCollectDetailActivity)
                .get(InfoCollectDetailViewModel::class.java)
            if ((!vm.editable() || vm.isExpire())  && text !=data.value) {
                vm.showEditToast()
                binding.etText.setText(data.value)
                binding.etText.setSelection(data.value.length)
                return false
            }
            if (vm.allReadData.value == false  && text !=data.value) {
                (binding.etText.context as InfoCollectDetailActivity).showReadFileTip()
                binding.etText.setText(data.value)
                binding.etText.setSelection(data.value.length)
                return false
            }
        }
        return true
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Safe cast only because bind registers this listener solely on etText.
        val editText = v as EditText
        if (hasFocus) {
            // The watcher is attached only while focused, so only edits made in focus reach
            // afterTextChanged and data.value.
            editText.addTextChangedListener(this)
        } else {
            editText.removeTextChangedListener(this)
            val isNumber: Boolean = if (data.viewType == InfoCollectDetail.TYPE_TEXT_NUMBER) {
                true
            } else data.viewType == InfoCollectDetail.TYPE_TEXT_AMOUNTS
            if (isNumber) {
                val value: String = editText.text.toString()
                // Empty input skips validation, and data.value keeps whatever afterTextChanged
                // last stored.
                if (TextUtils.isEmpty(value)) {
                    return
                }
                // Without bounds the value only has to parse; otherwise a toast is shown and the
                // field is cleared.
                if (TextUtils.isEmpty(data.numMax) && TextUtils.isEmpty(data.numMin)) {
                    try {
                        BigDecimal(value)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtils.showShort("输入有误，请检查")
                        editText.setText("")
                    }
                } else {
                    try {
                        // With bounds, the editability gate runs first, and if it reverts the
                        // text, no clamping happens.
                        if(!checkEditable(value))
                        {
                            return
                        }

                        val bigDecimalValue = BigDecimal(value)
                        var bigDecimalMax: BigDecimal? = null
                        var bigDecimalMin: BigDecimal? = null
                        // An empty or unparseable bound stays null, so that side is not checked.
                        try {
                            bigDecimalMax = BigDecimal(data.numMax)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        try {
                            bigDecimalMin = BigDecimal(data.numMin)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        // compareTo ignores scale, so "100.00" equals "100". With numMax "100",
                        // input "150" gives -1, and the text and data.value become "100". With
                        // numMin "10", input "5" gives 1, and both become "10".
                        if (bigDecimalMax != null && bigDecimalMax.compareTo(bigDecimalValue) == -1) {
                            editText.setText(data.numMax)
                            data.value = data.numMax
                            ToastUtils.showShort("输入最大值为" + data.numMax)
                        } else if (bigDecimalMin != null && bigDecimalMin.compareTo(bigDecimalValue) == 1) {
                            editText.setText(data.numMin)
                            data.value = data.numMin
                            ToastUtils.showShort("输入最小值为" + data.numMin)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ToastUtils.showShort("输入有误，请检查")
                        editText.setText(data.numMin)
                    }
                }
            } else if (data.viewType == InfoCollectDetail.TYPE_TEXT_TXT) {
                val value: String =
                    if (editText.text == null) "" else editText.text.toString()

                // A check runs only for fields that isFixedField accepts, and only when the value
                // is non-empty and differs from lastCheckText.
                if (isFixedField(data.name)) {
                    if (!TextUtils.isEmpty(value) && lastCheckText != value) {
                        lastCheckText = value
                        getInfoCollectDetailActivity()?.let { activity ->
                            getCheckResultLiveData()?.observe(activity, object :
                                Observer<FixedFieldCheckResult?> {
                                override fun onChanged(result: FixedFieldCheckResult?) {
                                    result?.let {
                                        if (it.isSuccess) {
                                            binding.tvError.visibility = View.GONE
                                        } else {
                                            binding.tvError.visibility = View.VISIBLE
                                            binding.tvError.text = it.showMsg
                                        }
                                        getCheckResultLiveData()?.removeObserver(this)
                                        getCheckResultLiveData()?.value = null
                                    }
                                }
                            })
                            // Runs after the observer is registered, so the result of this call
                            // reaches it.
                            checkFixedField(data.name, value)
                        }
                    }
                }
            }
        }
    }

    /**
     * The gate runs first; after any trimming, the final text is stored in data.value. Deleting
     * from the Editable re-enters this method, but that second pass is already within limits and
     * changes nothing more.
     */
    override fun afterTextChanged(s: Editable) {
        if(!checkEditable(s.toString()))
        {
            return
        }
        if (data.viewType == InfoCollectDetail.TYPE_TEXT_TXT) {
            // With maxLength 10, pasting 12 characters deletes the last 2 and shows a toast.
            if (data.maxLength > 0 && s.length > data.maxLength) {
                s.delete(data.maxLength, s.length)
                ToastUtils.showShort("请检查，不允许输入超过" + data.maxLength + "位长度文本！")
            }
        } else if (data.viewType == InfoCollectDetail.TYPE_TEXT_NUMBER || data.viewType == InfoCollectDetail.TYPE_TEXT_AMOUNTS) {
            if (!TextUtils.isEmpty(s) && s.indexOf(".") != -1) {
                val start = s.indexOf(".")
                // For "12.3456", start is 2 and 7-1-2 = 4 digits follow the dot, so deleting from
                // index 5 leaves "12.34".
                if (s.length - 1 - start > 2) {
                    s.delete(start + 3, s.length)
                    ToastUtils.showShort("请检查，只允许两位小数！")
                }
            }
        }
        data.value = s.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }


    /**
     * Stores the selection as a string of epoch milliseconds. notifyItemChanged makes bind run
     * again so the row is redrawn from the updated data. No editability check is made here because
     * showTimeDialog already gated opening the picker.
     */
    override fun onTimeSelect(date: Date, v: View?) {
        data.value = date.time.toString()
        adapter.notifyItemChanged(pos)
    }
}
