/*
 * Home page section that inflates its own layout from the fragment's context and joins the shared
 * refresh observation from HomeItemBase.
 */
package com.valvatro.intelligentplatform.mainpage.view

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.valvatro.intelligentplatform.databinding.ItemHomeBaseConsumeDataBinding

class HomeBaseConsumeDataItem(context: Fragment) : HomeItemBase(context) {

    val viewBinding = ItemHomeBaseConsumeDataBinding.inflate(LayoutInflater.from(context.context))

    override fun onRefresh() {

    }
}
