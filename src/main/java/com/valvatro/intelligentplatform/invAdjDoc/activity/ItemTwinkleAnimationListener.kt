/*
 * When a row's highlight animation ends, sets the background of the row's content back to white;
 * start and repeat do nothing.
 */
package com.valvatro.intelligentplatform.invAdjDoc.activity

import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import com.valvatro.intelligentplatform.R

class ItemTwinkleAnimationListener(private val view: View?): Animation.AnimationListener {
	override fun onAnimationRepeat(animation: Animation?) {

	}

	override fun onAnimationEnd(animation: Animation?) {
		// A null view or a missing ll_content does nothing.
		view?.findViewById<View>(R.id.ll_content)?.setBackgroundColor(Color.WHITE)
	}

	override fun onAnimationStart(animation: Animation?) {

	}
}
