/*
 * Shows a bottom sheet listing the given title strings, with a cancel button that dismisses it.
 * The init block sets up an XPopup builder (no drag, translate-alpha animation from the bottom)
 * and applies it to this view through asCustom. onCreate then binds the inflated layout, passes
 * currentSelectItem to a fresh adapter, hands item clicks to the caller's listener and adds the
 * titles.
 */
package com.valvatro.intelligentplatform.storeloss.view

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ViewSelectListPopupBinding
import com.valvatro.intelligentplatform.storeloss.adapter.SelectListPopupAdapter

@SuppressLint("ViewConstructor")
class SelectListPopup(
    context: Context,
    val titles: List<String>,
    val currentSelectItem: String? = null,
    val listener: BaseQuickAdapter.OnItemClickListener
) :
    BottomPopupView(context) {

    var builder: XPopup.Builder

    lateinit var viewBinding: ViewSelectListPopupBinding

    init {
        builder = XPopup.Builder(context)
            .enableDrag(false)
            .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
        builder.asCustom(this)
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is inflated from getImplLayoutId by the time onCreate runs, so the binding
        // cannot be made in init.
        viewBinding = ViewSelectListPopupBinding.bind(popupImplView)
        val adapter = SelectListPopupAdapter()
        adapter.currentSelectItem = currentSelectItem
        viewBinding.rv.adapter = adapter
        viewBinding.rv.layoutManager = LinearLayoutManager(context)
        viewBinding.tvCancel.setOnClickListener { dismiss() }

        // Nothing here dismisses the sheet on an item click, so the caller's listener has to call
        // dismiss if the sheet should close after a pick.
        adapter.setOnItemClickListener(listener)

        adapter.addData(titles)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_select_list_popup
    }
}
