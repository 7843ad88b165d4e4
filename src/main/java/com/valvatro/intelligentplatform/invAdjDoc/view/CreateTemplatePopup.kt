/*
 * A centred dialog asking for a template name. Confirm closes it and then hands the entered text
 * to onCreateListener, while cancel just closes it. A text watcher strips input that contains
 * special characters or emoji: onTextChanged records where the latest edit landed, and
 * afterTextChanged uses that range to undo it.
 */
package com.valvatro.intelligentplatform.invAdjDoc.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ViewCreateTemplateTypeBinding
import com.valvatro.intelligentplatform.utils.StringUtil

/**
 *描述:  新建模板
 */
class CreateTemplatePopup(context: Context) : CenterPopupView(context) {

    lateinit var viewBinding:ViewCreateTemplateTypeBinding
    override fun onCreate() {
        super.onCreate()
        viewBinding = ViewCreateTemplateTypeBinding.bind(popupImplView)
        viewBinding.tvCancel.setOnClickListener {
            //收起键盘
            KeyboardUtils.hideSoftInput(viewBinding.etCreateName)
            dismiss()
        }

        viewBinding.tvConfirm.setOnClickListener {
            // An empty field keeps the dialog open and shows a toast instead of calling the
            // listener.
            if (TextUtils.isEmpty(viewBinding.etCreateName.text.toString())){
                ToastUtils.showShort("请输入摸盘类型名称")
            }else{
                //收起键盘
                KeyboardUtils.hideSoftInput(viewBinding.etCreateName)
                dismiss()
                // The text is read after dismiss; if no listener is set, the dialog only closes.
                onCreateListener?.onCreate(viewBinding.etCreateName.text.toString())
            }
        }

        viewBinding.etCreateName.addTextChangedListener(object: TextWatcher{
            // These hold the most recent change range between onTextChanged and afterTextChanged.
            var start = 0
            var count = 0
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                this.start = start
                this.count = count
                LogUtils.d(start,before,count)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The check covers the whole text, but only the last inserted range is removed.
                // For example, typing '#' at index 2 gives start 2 and count 1, so delete(2, 3)
                // runs. The delete fires this watcher again, this time with count 0.
                val isSpecialChars = StringUtil.isSpecialChar("$s" + "")
                val isEmoji = StringUtil.containsEmoji("$s" + "")
                if (isSpecialChars || isEmoji) {
                    s?.delete(start, start + count)
                    ToastUtils.showShort("不允许输入特殊字符或表情")
                }
                LogUtils.d(isSpecialChars, isEmoji, s?.length)
            }

        })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_create_template_type
    }

    interface OnCreateListener{
        fun onCreate(name:String)
    }

    var onCreateListener: OnCreateListener? = null
}
