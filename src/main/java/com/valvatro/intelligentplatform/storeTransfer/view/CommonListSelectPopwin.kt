/*
 * Shows a bottom sheet that lists strings for a single selection and reports the chosen row's
 * index on confirm. The constructor configures an XPopup builder and attaches this view. onCreate
 * then binds the list, the title and the confirm button, so call setTitle before the popup is
 * first created if the title should appear. The adapter's currentSelectItem holds the selection,
 * shared by setData, row taps and the confirm handler.
 */
package com.valvatro.intelligentplatform.storeTransfer.view

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.PopwinListSelectBinding
import com.valvatro.intelligentplatform.storeloss.adapter.SelectListPopupAdapter
import com.valvatro.intelligentplatform.utils.RecyclerViewUtils
import com.valvatro.intelligentplatform.view.PopwinHandlerListener2
import com.valvatro.minisolibrary.utils.DisplayUtils

class CommonListSelectPopwin(context: Context) : BottomPopupView(context) {

    /**
     * Stubs the two-argument listener methods, so a subclass only implements the overload that
     * receives the selected position.
     */
    abstract class CallBack : PopwinHandlerListener2 {
        override fun onConfirm(popupView: BasePopupView) {
        }

        override fun onCancel(popupView: BasePopupView) {
        }

        abstract fun onConfirm(popupView: BasePopupView, position: Int)
    }
    lateinit var viewBinding: PopwinListSelectBinding
    lateinit var builder: XPopup.Builder
    var mCallBack: CallBack? = null
    val mAdapter: SelectListPopupAdapter = SelectListPopupAdapter()
    var mTitle: String? = null

    init {
        // Caps the height at 80% of the real screen height, so 1800 px gives 1440 px.
        builder = XPopup.Builder(context)
            .maxHeight((DisplayUtils.getScreenRealHeight(context) * 0.8F).toInt())
            .enableDrag(false)
            .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
        builder.asCustom(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popwin_list_select
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding = PopwinListSelectBinding.bind(popupImplView)
        viewBinding.rv.layoutManager = LinearLayoutManager(context)
        mAdapter.bindToRecyclerView(viewBinding.rv)
        RecyclerViewUtils.closeAnimate(viewBinding.rv)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            var selectIndex = if(mAdapter.currentSelectItem == null) -1 else mAdapter.data.indexOf(mAdapter.currentSelectItem)
            mAdapter.currentSelectItem = mAdapter.data[position]
            if(selectIndex > -1){
                mAdapter.notifyItemChanged(selectIndex)
            }
            mAdapter.notifyItemChanged(position)
        }
        if(mTitle != null){
            viewBinding.tvTitle.text = mTitle
        }
        viewBinding.tvConfirm.setOnClickListener {
            // Confirm never dismisses the popup, and with nothing selected it only shows a toast.
            if(mAdapter.currentSelectItem == null){
                ToastUtils.showShort(R.string.select_tip)
                return@setOnClickListener
            }
            mCallBack?.onConfirm(this@CommonListSelectPopwin, mAdapter.data.indexOf(mAdapter.currentSelectItem))
        }
    }

    fun setTitle(title: String): CommonListSelectPopwin {
        this.mTitle = title
        return this
    }

    fun setData(
        data: List<String>,
        selectItem: String? = null
    ): CommonListSelectPopwin {
        // The preselection is stored as a string, so it is matched against data by equality rather
        // than by position.
        mAdapter.currentSelectItem = selectItem
        mAdapter.setNewData(data)
        return this
    }

    fun setCallBack(callBack: CallBack): CommonListSelectPopwin {
        mCallBack = callBack
        return this
    }
}
