/*
 * Shows a centred tip dialog with a scrollable body and cancel/confirm buttons. The caller sets
 * text, rich text, button labels, gravity, confirm mode or a custom body through the setters, or
 * through setTransferTextView. onCreate then reads these fields once to build the view, so they
 * must be set before the popup is shown. Button taps go to mHandlerListener2, which decides what
 * happens next.
 */
package com.valvatro.intelligentplatform.storeTransfer.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.PopwinCommonCenterTipBinding
import com.valvatro.intelligentplatform.databinding.ViewTransferOrderOperatePopwinTextBinding
import com.valvatro.intelligentplatform.view.PopwinHandlerListener2
import com.valvatro.minisolibrary.utils.DisplayUtils
import com.valvatro.minisolibrary.utils.StringUtils

class CommonCenterTipPopwin(context: Context) : CenterPopupView(context) {
    /**
     * 文本
     */
    private var tipString: String? = null

    /**
     * 带样式文本
     */
    private var tipRichText: SpannableStringBuilder? = null

    /**
     * 左按钮文字
     */
    private var leftButtonText: String? = null

    /**
     * 右按钮文字
     */
    private var rightButtonText: String? = null

    /**
     * Applied only to the built-in tip text view, and only when no custom view is set. A null
     * value keeps the layout's own gravity.
     */
    private var gravity: Int? = null

    /**
     * 自定义内容区域
     */
    private var customTextView: View? = null

    /**
     * 是否确认模式
     */
    private var confirmMode = false
    /**
     * Set in onCreate, so touching it before the popup is created throws.
     */
    lateinit var viewBinding: PopwinCommonCenterTipBinding

    /**
     * When this is null, taps on either button do nothing.
     */
    var mHandlerListener2: PopwinHandlerListener2? = null

    init {
        // Applies these options to this view: the popup cannot be dragged, and it is not dismissed
        // by an outside touch or the back key.
        XPopup.Builder(context)
            .enableDrag(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(this)
    }


    fun getTipString(): String? {
        return tipString
    }

    fun setTipString(tipString: String?) {
        this.tipString = tipString
    }

    fun getTipRichText(): SpannableStringBuilder? {
        return tipRichText
    }

    fun setTipRichText(tipRichText: SpannableStringBuilder?) {
        this.tipRichText = tipRichText
    }

    fun getLeftButtonText(): String? {
        return leftButtonText
    }

    fun setLeftButtonText(leftButtonText: String?) {
        this.leftButtonText = leftButtonText
    }

    fun getRightButtonText(): String? {
        return rightButtonText
    }

    fun setRightButtonText(rightButtonText: String?) {
        this.rightButtonText = rightButtonText
    }

    fun getGravity(): Int? {
        return gravity
    }

    fun setGravity(gravity: Int?) {
        this.gravity = gravity
    }

    fun getCustomTextView(): View? {
        return customTextView
    }

    fun setCustomTextView(customTextView: View?) {
        this.customTextView = customTextView
    }

    fun getConfirmMode(): Boolean {
        return confirmMode
    }

    fun setConfirmMode(confirmMode: Boolean) {
        this.confirmMode = confirmMode
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popwin_common_center_tip
    }

    override fun getMaxWidth(): Int {
        return (DisplayUtils.getScreenRealHeight(context) * 0.9f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding = PopwinCommonCenterTipBinding.bind(popupImplView)
        // The cast assumes the scroll view sits in a ConstraintLayout. It caps the body height at
        // 60% of the real screen height, so a 2400 px screen gives 1440 px.
        val params = viewBinding.scrollView.layoutParams
            ?: throw NullPointerException("null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout.LayoutParams")
        (params as ConstraintLayout.LayoutParams).matchConstraintMaxHeight =
            (DisplayUtils.getScreenRealHeight(context) * 0.6f).toInt()
        viewBinding.scrollView!!.setMaxHeight(
            (DisplayUtils.getScreenRealHeight(context) * 0.6f).toInt())
        // A custom view replaces the whole scroll-view content, so tipString, tipRichText and
        // gravity are ignored in that case.
        if (customTextView != null) {
            viewBinding.scrollView!!.removeAllViews()
            viewBinding.scrollView.addView(customTextView!!)
        } else {
            // Non-empty plain text wins over rich text. If both are empty or null, the layout's
            // default text stays.
            if (!StringUtils.isEmpty(tipString)) {
                viewBinding.tvwTipsContent.text = tipString
            } else if (tipRichText != null) {
                viewBinding.tvwTipsContent.text = tipRichText!!
            }
            gravity?.let { viewBinding.tvwTipsContent.gravity = it }
        }
        // Confirm mode hides the cancel button and leaves only confirm.
        if (confirmMode) {
            viewBinding.tvCancel.visibility = View.GONE
        } else {
            // Button labels override the layout defaults only when they are non-empty.
            if(!StringUtils.isEmpty(leftButtonText)){
                viewBinding.tvCancel.text = leftButtonText
            }
        }
        if(!StringUtils.isEmpty(rightButtonText)){
            viewBinding.tvConfirm.text = rightButtonText
        }
        // The listener gets this popup, so it can dismiss it or read its state.
        viewBinding.tvConfirm.setOnClickListener {
            mHandlerListener2?.onConfirm(this@CommonCenterTipPopwin)
        }
        viewBinding.tvCancel.setOnClickListener {
            mHandlerListener2?.onCancel(this@CommonCenterTipPopwin)
        }
    }

    /**
     * 设置视图
     */
    fun setTransferTextView(
        titleText: String,
        highLightText: String,
        bottomText: String? = null
    ): CommonCenterTipPopwin {
        // Inflates without a parent. onCreate later places the root view inside the scroll view.
        val viewBinding3: ViewTransferOrderOperatePopwinTextBinding =
            ViewTransferOrderOperatePopwinTextBinding.inflate(LayoutInflater.from(context))
        viewBinding3.tv1.text = titleText
        viewBinding3.tv2.text = highLightText
        viewBinding3.tv3.text = bottomText

        // The third line shows only when bottomText is non-empty, for example "" or null hides it.
        if(!TextUtils.isEmpty(bottomText)) viewBinding3.tv3.visibility = View.VISIBLE else viewBinding3.tv3.visibility = View.GONE

        // Setting customTextView makes onCreate use this view instead of the tip strings.
        // Returning this allows chained setup calls.
        customTextView = viewBinding3.root
        return this
    }

    /**
     * 设置视图
     */
    fun setTransferTextView(
        titleText: String,
        highLightText: SpannableStringBuilder,
        bottomText: String
    ): CommonCenterTipPopwin {
        // Works like the other overload, but the highlighted line keeps its spans and bottomText
        // must not be null.
        val viewBinding3: ViewTransferOrderOperatePopwinTextBinding =
            ViewTransferOrderOperatePopwinTextBinding.inflate(LayoutInflater.from(context))
        viewBinding3.tv1.text = titleText
        viewBinding3.tv2.text = highLightText
        viewBinding3.tv3.text = bottomText

        if(!TextUtils.isEmpty(bottomText)) viewBinding3.tv3.visibility = View.VISIBLE else viewBinding3.tv3.visibility = View.GONE

        customTextView = viewBinding3.root
        return this
    }

}
