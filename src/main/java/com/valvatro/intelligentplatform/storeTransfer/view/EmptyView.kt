/*
 * Inflates the empty-state layout into this ConstraintLayout and keeps a binding to it, whichever
 * of the three constructors is used, so callers reach the child views through viewBinding.
 */
package com.valvatro.intelligentplatform.storeTransfer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ViewEmptyBinding

class EmptyView : ConstraintLayout {
    lateinit var viewBinding:ViewEmptyBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun init() {
        // Attaches the inflated children directly to this view, which is why the binding can bind
        // to this.
        LayoutInflater.from(context).inflate(R.layout.view_empty, this)
        viewBinding = ViewEmptyBinding.bind(this)
    }

}
