/*
 * Shows a caller-supplied list of poster entries under a title bar with a back button. open passes
 * the list to this screen as a Serializable "data" extra, and onResume reads it back and hands it
 * to the list's adapter. onCreate only styles the screen: a transparent status bar in light mode,
 * a white background, and top padding equal to the status bar height.
 */
package com.valvatro.intelligentplatform.mainpage.activtity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.valvatro.intelligentplatform.databinding.ActivityPosterBinding
import com.valvatro.intelligentplatform.mainpage.bean.BFunAreaConfig
import com.valvatro.minisolibrary.activity.BaseActivity
import com.valvatro.minisolibrary.base.BasePresenter
import java.io.Serializable

class PosterActivity : BaseActivity<BasePresenter<*, *, *>>() {

    companion object {
        fun open(context: Context, data: java.util.ArrayList<BFunAreaConfig.FunAreaPosterOBjList>) {
            // The key "data" must match the key onResume reads, and the list is cast back to the
            // same ArrayList type there.
            context.startActivity(
                Intent(
                    context,
                    PosterActivity::class.java
                ).putExtra("data", data as Serializable)
            )
        }
    }

    private lateinit var view: ActivityPosterBinding

    override fun getBindingView(): View {
        view = ActivityPosterBinding.inflate(LayoutInflater.from(this))
        return view.root
    }

    override fun getPresenter(): BasePresenter<*, *, *>? {
        return null
    }

    override fun getResLayout(): Int {
        return -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        view.root.setBackgroundColor(Color.WHITE)
        // Without this padding, the title bar would sit under the transparent status bar.
        view.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        view.viewAction.tvwTitle.text = "海报"
        view.viewAction.viewBack.setOnClickListener {
            finish()
        }

    }

    override fun onResume() {
        super.onResume()
        // The extra is read here rather than in onCreate, so each resume sets the same list on the
        // adapter again.
        val data = intent.getSerializableExtra("data") as java.util.ArrayList<BFunAreaConfig.FunAreaPosterOBjList>
        view.listView.getMAdapter().setNewData(data)
    }

}
