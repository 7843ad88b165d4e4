/*
 * Shows a bottom sheet listing task objects as "label(count)" rows so the user can prune the list
 * before confirming. The constructor builds an XPopup builder capped at 75% of the real screen
 * height and registers this view with it. onCreate then binds the layout, fills ChildAdapter with
 * the data list and wires the buttons. Tapping a row's delete icon opens a centered confirm
 * dialog; accepting it removes that entry, updates the list and closes the sheet once nothing is
 * left. Confirm hands the adapter's current rows to mCallBack, and cancel only dismisses.
 */
package com.valvatro.intelligentplatform.infocollect.view

import android.content.Context
import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.ItemInfoCollectTransmitConfirmBinding
import com.valvatro.intelligentplatform.databinding.PopupInfoCollectTransmitConfirmBinding
import com.valvatro.intelligentplatform.infocollect.bean.TaskObjectBean
import com.valvatro.intelligentplatform.view.PopwinHandlerListener2
import com.valvatro.intelligentplatform.view.TitleTipsCenterPopwin
import com.valvatro.minisolibrary.utils.DisplayUtils

class InfoCollectTransmitConfirmPopwin(
    context: Context,
    val data: MutableList<TaskObjectBean>
) :
    BottomPopupView(context) {
    /**
     * Implemented by the caller to receive the rows left after deletions; the popup does not close
     * itself on confirm, so dismissing it is up to the implementation.
     */
    interface CallBack {
        fun confirm(dialog: BasePopupView, data: List<TaskObjectBean>)
    }

    lateinit var mBuilder: XPopup.Builder
    lateinit var viewBinding: PopupInfoCollectTransmitConfirmBinding
    var mCallBack: CallBack? = null
    override fun getImplLayoutId(): Int {
        return R.layout.popup_info_collect_transmit_confirm
    }


    init {
        //弹窗
        val height = DisplayUtils.getScreenRealHeight(context)
        // Caps the sheet at three quarters of the screen, e.g. a real height of 2400 px gives a
        // maxHeight of 1800 px; dragging to dismiss is turned off.
        mBuilder =
            XPopup.Builder(context)
                .maxHeight((height * 0.75f).toInt())
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .enableDrag(false)
        mBuilder.asCustom(this)
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding = PopupInfoCollectTransmitConfirmBinding.bind(popupImplView)

        val adapter = ChildAdapter()
        // The position is taken when the icon is tapped and is used again later, when the confirm
        // dialog is accepted.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_delete -> {
                    TitleTipsCenterPopwin(context)
                        .setTitle(context.getString(R.string.transmit_delete_confirm_title))
                        .setTips(data[position].label + "(" + data[position].count + ")")
                        .setLeftBtnText(context.getString(R.string.cancel))
                        .setRightBtnText(context.getString(R.string.delete))
                        .setHandlerListener(object : PopwinHandlerListener2 {
                            override fun onCancel(popupView: BasePopupView) {
                                popupView.dismiss()
                            }

                            override fun onConfirm(popupView: BasePopupView) {
                                // Removes the entry from the data list and then notifies the
                                // adapter of that same position, so the shown rows follow the
                                // list.
                                data.removeAt(position)
                                adapter.notifyItemRemoved(position)
                                popupView.dismiss()
                                // Deleting the last row leaves nothing to confirm, so the whole
                                // sheet closes along with the dialog.
                                if (data.isEmpty()) {
                                    this@InfoCollectTransmitConfirmPopwin.dismiss()
                                }
                            }

                        }).show()
                }
            }
        }
        viewBinding.rv.adapter = adapter
        adapter.setNewData(data)

        viewBinding.tvCancel.setOnClickListener {
            this.dismiss()
        }
        viewBinding.tvConfirm.setOnClickListener {
            mCallBack?.confirm(this@InfoCollectTransmitConfirmPopwin,adapter.data)
        }
    }


    class ChildAdapter : BaseQuickAdapter<TaskObjectBean, BaseViewHolder>(
        R.layout.item_info_collect_transmit_confirm,
    ) {
        override fun convert(helper: BaseViewHolder, item: TaskObjectBean) {
            // indexOf compares by equality, so when items are equal the first matching index
            // decides the stripe.
            val index = data.indexOf(item)
            val binding = ItemInfoCollectTransmitConfirmBinding.bind(helper.itemView)
            binding.tvContent.text = item.label + "(" + item.count + ")"
            // Registers the delete icon so its taps reach the item-child listener set up in
            // onCreate.
            helper.addOnClickListener(binding.ivDelete.id)

            // Alternates row backgrounds: index 0 gets #F7F7F7, index 1 white, index 2 #F7F7F7
            // again.
            if (index % 2 == 1) {
                binding.tvContent.setBackgroundColor(Color.parseColor("#ffffff"))
            } else {
                binding.tvContent.setBackgroundColor(Color.parseColor("#F7F7F7"))
            }
        }
    }
}
