/*
 * Base for home page sections: each one gets the fragment-scoped HomeFragmentVM and calls its
 * subclass's onRefresh whenever isRefresh emits true.
 */
package com.valvatro.intelligentplatform.mainpage.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.valvatro.intelligentplatform.mainpage.viewmodel.HomeFragmentVM

abstract class HomeItemBase(context: Fragment) {

    val homeViewModel: HomeFragmentVM

    init {
        homeViewModel = ViewModelProvider(context).get(HomeFragmentVM::class.java)
        // The fragment is the lifecycle owner, so updates stop once the fragment is destroyed.
        homeViewModel.isRefresh.observe(context) { isRefresh ->
            if (isRefresh) {
                onRefresh()
            }
        }
    }

    /**
     * Each subclass decides here what to reload.
     */
    abstract fun onRefresh()
}
