/*
 * A rounded-rectangle text view whose background, stroke and text colour come from XML attributes
 * or from setColor, with a second colour set used while the view is selected. init reads the
 * attributes once and calls updateView, which builds a fresh GradientDrawable from the current
 * fields. setSelected and setColor call updateView again, so what is drawn follows the fields.
 * Bold text and a pressed ripple are optional extras applied directly to the paint and the
 * foreground.
 */
package com.valvatro.intelligentplatform.invAdjDoc.view

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.valvatro.intelligentplatform.R

class CommonTextView : AppCompatTextView {

    /**
     * Lazy, so the colour resource is resolved on first use, which happens inside init during
     * construction. It serves both as the default colour and as the "no stroke" marker.
     */
    val transparentColor: Int by lazy { context.resources.getColor(R.color.transparent) }

    //正常背景颜色

    var bgColor: Int = 0
    var bgRadius = 0f
    var strokeWidth = 0
    var strokeColor = 0
    //选中背景颜色

    var selectedBgColor = 0
    var selectedStrokeColor = 0
    /**
     * -1 means "leave the text colour alone" in updateView.
     */
    var normalTextColor: Int = -1
    var selectTextColor: Int = -1

    constructor(context: Context): super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            // Attributes are read by fixed index into the CommonTextView styleable. Selected
            // colours default to the normal ones, so an unset selected colour gives no visual
            // change.
            val tArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTextView)
            bgColor = tArray.getColor(0, transparentColor)
            bgRadius = tArray.getDimensionPixelOffset(1, 0).toFloat()
            strokeWidth = tArray.getDimensionPixelSize(9, 0)
            strokeColor = tArray.getColor(8, transparentColor)

            selectedBgColor = tArray.getColor(5, bgColor)
            selectedStrokeColor = tArray.getColor(6, strokeColor)

            // When the attribute is missing, the default 0xffffffff becomes -1 as an Int.
            // updateView treats that value as unset, so the view keeps its existing text colour.
            normalTextColor = tArray.getColor(4, 0xffffffff.toInt())
            selectTextColor = tArray.getColor(7, 0xffffffff.toInt())
            updateView()

            val clickEffect = tArray.getBoolean(3, false)
            if (clickEffect) setClickEffect()

            val textBold = tArray.getInteger(2, 0)
            // The attribute is an integer used as the paint stroke width; 0 or less leaves the
            // text unbolded.
            if (textBold.toFloat() > 0) setTextViewBold(textBold.toFloat())
            tArray.recycle()
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Rebuilds only when selected and normal colours differ, since otherwise the view
        // would look identical.
        if (strokeColor != selectedStrokeColor || bgColor != selectedBgColor || normalTextColor != selectTextColor) updateView()
    }

    private fun updateView() {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = bgRadius
        drawable.setColor(if (isSelected) selectedBgColor else bgColor)

        // A stroke is drawn only when the normal stroke colour is not transparent, so setting only
        // a selected stroke colour shows nothing.
        if (strokeColor != transparentColor)
            drawable.setStroke((strokeWidth).toInt(), if (isSelected) selectedStrokeColor else strokeColor)

        // A new drawable is built on every call, so no drawable state is shared between views.
        background = drawable

        if(selectTextColor != -1 && isSelected){
            setTextColor(selectTextColor)
        }else if(normalTextColor != -1 && !isSelected){
            setTextColor(normalTextColor)
        }
    }

    fun setColor(bgColor: Int? = null, radius: Float? = null, strokeWidth: Int? = null, strokeColor: Int? = null,selectBgColor:Int? = null,selectTextColor:Int?=null,normalTextColor:Int?=null): CommonTextView {
        if (bgColor != null) this.bgColor = bgColor
        if (radius != null) this.bgRadius = radius
        if (strokeWidth != null) this.strokeWidth = strokeWidth
        if (strokeColor != null) this.strokeColor = strokeColor
        if(selectTextColor != null) this.selectTextColor = selectTextColor
        if(normalTextColor != null) this.normalTextColor = normalTextColor
        if(selectBgColor != null)this.selectedBgColor = selectBgColor
        updateView()
        return this
    }

    fun setTextViewBold(width: Float): CommonTextView {
        val tp = paint
        // FILL_AND_STROKE outlines each glyph on top of its fill, thickening the text; the stroke
        // is centred on the outline, so width 1.5 adds about 0.75px on each side.
        tp.style = Paint.Style.FILL_AND_STROKE
        tp.strokeWidth = width
        invalidate()
        return this
    }

    fun setClickEffect(): CommonTextView {
        // View.setForeground is only available from API 23, so older devices get no click effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
            val attr = intArrayOf(android.R.attr.selectableItemBackground)
            // Resolves the theme's selectableItemBackground drawable and uses it as the
            // foreground, so the ripple overlays the custom background instead of replacing it.
            val typedArray = context.theme.obtainStyledAttributes(typedValue.resourceId, attr)
            val backGround = typedArray.getDrawable(0)
            typedArray.recycle()
            foreground = backGround
        }
        return this
    }
}
