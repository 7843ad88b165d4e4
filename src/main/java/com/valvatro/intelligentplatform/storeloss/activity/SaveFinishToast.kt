/*
 * A single shared no-argument function that shows a short save-finished toast when invoked.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.R

internal object SaveFinishToast : () -> Unit {
    override fun invoke() {
        ToastUtils.showShort(R.string.save_finish)
    }
}
