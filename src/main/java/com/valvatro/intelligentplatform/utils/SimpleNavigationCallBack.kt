/*
 * Supplies empty bodies for onFound, onInterrupt and onLost of ARouter's NavigationCallback, so a
 * subclass overrides only the callbacks it needs.
 */
package com.valvatro.intelligentplatform.utils

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback

abstract class SimpleNavigationCallBack : NavigationCallback {
    override fun onFound(postcard: Postcard) {

    }

    override fun onInterrupt(postcard: Postcard) {
    }

    override fun onLost(postcard: Postcard) {
    }
}
