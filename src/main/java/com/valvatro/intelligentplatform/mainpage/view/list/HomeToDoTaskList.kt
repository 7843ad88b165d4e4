/*
 * Shows a one-column list that starts with three rows of item_home_to_do_task_child and binds no
 * data to them.
 */
package com.valvatro.intelligentplatform.mainpage.view.list

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.intelligentplatform.R

class HomeToDoTaskList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    val mAdapter: Adapter

    init {
        layoutManager = GridLayoutManager(context, 1)
        mAdapter = Adapter()
        adapter = mAdapter

        // Three empty strings give the adapter three items, so three rows appear. Their text is
        // never used.
        mAdapter.addData("")
        mAdapter.addData("")
        mAdapter.addData("")

    }

    class Adapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_to_do_task_child) {
        /**
         * Empty, so each row shows only what its layout declares.
         */
        override fun convert(helper: BaseViewHolder, item: String) {}
    }
}
