/*
 * Gates EditText touch handling on the enabled flag, checked afresh on every touch event.
 */
package com.valvatro.intelligentplatform.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * @desc 不可用（enabled为false）时不处理触摸事件的EditText
 */
class EText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isEnabled) {
            return super.onTouchEvent(event)
        } else {
            // Returning false leaves the event unconsumed, so the parent can handle it and no
            // EditText touch logic runs.
            return false
        }
    }
}
