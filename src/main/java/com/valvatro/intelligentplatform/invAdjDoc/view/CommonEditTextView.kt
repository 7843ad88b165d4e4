/*
 * Wraps an inflated text input in a compat layout whose rounded background, hint, left icon, side
 * text padding, text size and line limit come from XML attributes. Each constructor inflates the
 * layout and binds it before calling init, which styles the views and registers this view as the
 * input's text watcher. That watcher shows or hides the clear icon as text appears or goes, and
 * tapping the clear icon empties the input.
 */
package com.valvatro.intelligentplatform.invAdjDoc.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ViewCommonEditTextViewBinding
import com.valvatro.minisolibrary.utils.DisplayUtils

class CommonEditTextView : LinearLayoutCompat, TextWatcher {
    /**
     * Set in every constructor before init runs, because init reads the bound views.
     */
    lateinit var mBinding: ViewCommonEditTextViewBinding

    var hintText: String? = null
    /**
     * When false, typing never changes the clear icon's visibility, and only the clear click hides
     * it. It is overwritten from styled attribute index 5 (default true) when attributes are
     * given.
     */
    var needClear = true

    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_common_edit_text_view, this)
        mBinding = ViewCommonEditTextViewBinding.bind(this)
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_common_edit_text_view, this)
        mBinding = ViewCommonEditTextViewBinding.bind(this)
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_common_edit_text_view, this)
        mBinding = ViewCommonEditTextViewBinding.bind(this)
        init(attrs)
    }

    /**
     * Without attrs, the background stays an unconfigured GradientDrawable and the hint stays
     * null, since nothing can set hintText before the constructor calls this. With attrs, each
     * styled value falls back to the defaults shown here, such as a 2.5dp corner radius and 14sp
     * text, both converted to pixels.
     */
    fun init(attrs: AttributeSet?) {
        val drawable = GradientDrawable()
        attrs?.let {
            val array =
                context.obtainStyledAttributes(it, R.styleable.CommonEditTextView)
            needClear = array.getBoolean(5, true)
            hintText = array.getString(2)
            val backGroundColor = array.getColor(0, Color.parseColor("#F7F7F7"))
            val radius =
                array.getDimensionPixelOffset(1, DisplayUtils.dp2px(2.5f))
            val textSize =
                array.getDimensionPixelSize(7, DisplayUtils.sp2px(14f))
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = radius.toFloat()
            drawable.setColor(backGroundColor)
            val lines = array.getInteger(4, 0)
            // A count of 0, the default, leaves the layout's own line and input-type settings
            // alone. Any positive count also forces plain text input.
            if (lines > 0) {
                mBinding.etInput.maxLines = lines
                mBinding.etInput.inputType = InputType.TYPE_CLASS_TEXT
            }
            val iconLeft: Drawable? = array.getDrawable(3)
            if (iconLeft == null) {
                mBinding.ivLeft.visibility = GONE
            } else {
                mBinding.ivLeft.visibility = VISIBLE
                mBinding.ivLeft.setImageDrawable(iconLeft)
            }
            val paddingLeft = array.getDimensionPixelOffset(8, 0)
            val paddingRight = array.getDimensionPixelOffset(6, 0)
            // Only the left and right padding come from attributes. Top and bottom keep the
            // input's current values.
            mBinding.etInput.setPadding(
                paddingLeft, mBinding.etInput.paddingTop, paddingRight,
                mBinding.etInput.paddingBottom,
            )
            // Pixel unit is used because textSize is already converted from sp by
            // getDimensionPixelSize or sp2px, so passing it as sp would scale it twice.
            mBinding.etInput.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, textSize.toFloat()
            )
            // The TypedArray is released only after its last read.
            array.recycle()
        }
        mBinding.llSearchParent.background = drawable
        mBinding.etInput.hint = hintText
        mBinding.etInput.addTextChangedListener(this)
        mBinding.ivClean.setOnClickListener {
            // Clearing fires onTextChanged, which hides the icon only when needClear is true. The
            // next line hides it in either case.
            mBinding.etInput.setText("")
            mBinding.ivClean.visibility = View.INVISIBLE
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Visibility tracks the whole current text, so deleting the last character hides the icon and
     * any input shows it.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (needClear) {
            if (s.isNullOrEmpty()) {
                mBinding.ivClean.visibility = View.INVISIBLE
            } else {
                mBinding.ivClean.visibility = View.VISIBLE
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * Returns an empty string when the input holds no text.
     */
    fun getText() = mBinding.etInput.text.toString()
}
