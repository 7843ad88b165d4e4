/*
 * Bottom sheet for filtering that lists type names with one selectable position, adds a number
 * field, and reports both through CallBack. The constructor attaches itself to an XPopup builder,
 * and onCreate wires the list, the number field and the three buttons. siftNum holds the working
 * count; it starts from num and changes only through the field's listener. Confirm sends it
 * together with the adapter's selected position.
 */
package com.valvatro.intelligentplatform.storeTransfer.view

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.databinding.PopwinTransferSiftBinding
import com.valvatro.intelligentplatform.storeloss.view.GoodsNumberEditView
import com.valvatro.intelligentplatform.storeloss.view.SortSelectAdapter

class StoreTransferSiftPopwin(context: Context, val typeList:List<String>, val selectTypePostion:Int? = null, val num:Int = 0) :
    BottomPopupView(context) {
    lateinit var viewBinding: PopwinTransferSiftBinding
    var siftNum = num
    var mCallBack: CallBack? = null
    interface CallBack{
        fun cancel(popwin: BasePopupView)
        fun setDefault(popwin: BasePopupView)
        fun confirm(popwin: BasePopupView, num:Int, selectTypePosition:Int)
    }
    init {
        XPopup.Builder(context)
            .enableDrag(false)
            .autoFocusEditText(false)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .asCustom(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popwin_transfer_sift
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding = PopwinTransferSiftBinding.bind(popupImplView)
        val adapter = SortSelectAdapter()
        viewBinding.rv1.layoutManager = LinearLayoutManager(context)
        adapter.bindToRecyclerView(viewBinding.rv1)
        // Applied before the data is set; when null, the adapter keeps its own default position.
        selectTypePostion?.let {
            adapter.selectPosition = it
        }
        adapter.setNewData(typeList)


        viewBinding.edNum.setMinNum(0)
        viewBinding.edNum.setNum(num)
        viewBinding.edNum.setMOnTextUpdateListener(object :GoodsNumberEditView.OnNumEditListener{
            override fun add(currentNum: Int) {
                // The listener ignores currentNum and counts from siftNum, then writes the result
                // back to the field so the view and the state stay in step.
                siftNum++
                viewBinding.edNum.setNum(siftNum)
            }

            override fun sub(currentNum: Int) {
                // Keeps the count at zero or above, matching the field's minimum of 0.
                if(siftNum > 0){
                    siftNum--
                    viewBinding.edNum.setNum(siftNum)
                }
            }

            override fun onEdit(newNum: Int, oldNum: Int) {
                siftNum = newNum
                viewBinding.edNum.setNum(siftNum)
            }

            override fun getTextColor(currentNum: Int): Int {
                return resources.getColor(R.color.cl_333333)
            }

        })
        viewBinding.tvCancel.setOnClickListener {
            mCallBack?.cancel(this)
        }
        viewBinding.tvSetDefault.setOnClickListener {
            mCallBack?.setDefault(this)
        }
        viewBinding.tvConfirm.setOnClickListener {
            // Focus is cleared before siftNum is read and passed on.
            viewBinding.edNum.viewBinding.etText.clearFocus()
            mCallBack?.confirm(this, siftNum, adapter.selectPosition)
        }
    }
}
