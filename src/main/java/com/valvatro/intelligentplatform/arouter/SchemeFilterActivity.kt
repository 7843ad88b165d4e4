/*
 * Takes the URI from an incoming intent, hands it to ARouter and closes itself. It has no
 * presenter, layout or binding view of its own.
 */
package com.valvatro.intelligentplatform.arouter

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.valvatro.minisolibrary.activity.BaseActivity
import com.valvatro.minisolibrary.base.BasePresenter
import com.valvatro.minisolibrary.utils.LogUtils

class SchemeFilterActivity : BaseActivity<BasePresenter<Any, Any, Any>>() {

    override fun getPresenter(): BasePresenter<Any, Any, Any>? = null
    override fun getResLayout() = -1
    override fun getBindingView(): View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d("SchemeFilterActivity");
        // Builds the route from intent.data. The finish() call right after it ends this activity
        // once navigation has been requested.
        ARouter.getInstance().build(intent.data).navigation()
        finish()
    }


}
