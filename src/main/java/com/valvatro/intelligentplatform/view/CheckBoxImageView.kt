/*
 * Shows one of two drawables depending on the view's selected state. The pair comes from XML
 * attributes or setSrc, and initView, setSrc and setSelected each end in updateView so the image
 * follows isSelected.
 */
package com.valvatro.intelligentplatform.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.valvatro.intelligentplatform.R

/**
 * @desc 选中图片和未选中图片显示效果样式
 */
class CheckBoxImageView : AppCompatImageView {
    /**
     * Assigning these fields directly does not refresh the image; call updateView afterwards or
     * use setSrc.
     */
    var normalDrawable: Drawable? = null
    var selectedDrawable: Drawable? = null

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        if (attrs != null) {
            // Index 0 is read as the unselected image and index 1 as the selected one; without
            // attributes both stay null until setSrc.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckBoxImageView)
            normalDrawable = typedArray.getDrawable(0)
            selectedDrawable = typedArray.getDrawable(1)
            updateView()
            typedArray.recycle()
        }
    }

    fun setSrc(unSelectDrawable: Drawable, selectDrawable: Drawable) {
        this.normalDrawable = unSelectDrawable
        this.selectedDrawable = selectDrawable
        updateView()
    }

    fun updateView() {
        if (isSelected) {
            setImageDrawable(selectedDrawable)
        } else {
            setImageDrawable(normalDrawable)
        }
    }

    override fun setSelected(selected: Boolean) {
        // Super runs first so isSelected already holds the new value when updateView reads it.
        super.setSelected(selected)
        updateView()
    }
}
