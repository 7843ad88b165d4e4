/*
 * Binds each GuideBean to an item_chanel_guide row: title, release time, a dot shown only while
 * the guide is unread, a status tag, and the cover image loaded through GlideUtils. The three tag
 * texts are looked up once from the context given at construction, so a null context leaves them
 * null.
 */
package com.valvatro.intelligentplatform.channalGuide.adapter

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.channalGuide.bean.GuideBean
import com.valvatro.minisolibrary.utils.GlideUtils

class GuideListAdapter(context: Context?) : BaseQuickAdapter<GuideBean, BaseViewHolder>(R.layout.item_chanel_guide) {
    var waitString = context?.getString(R.string.guide_wait)
    var gogingString = context?.getString(R.string.guide_going)
    var timeoutString = context?.getString(R.string.guide_timeout)
    var context: Context?

    init {
        this.context = context
    }

    override fun convert(helper: BaseViewHolder?, item: GuideBean?) {
        if (item == null || helper == null) {
            return
        }
        helper.setText(R.id.tv_title, item.title)
        helper.setVisible(R.id.view_point, !item.isReadBy)
        helper.setText(R.id.tv_date, item.releaseTime)
        setTag(item.activityStatus, helper.getView(R.id.tv_tag))
        GlideUtils.builder(context).url(item.coverUrl).initImg(helper.getView(R.id.iv_main))
    }

    /**
     * Maps activityStatus to a text and a background: 0 gives the going text on red, 1 the wait
     * text on blue, and 2 the timeout text on black. Null or any other value leaves the view as it
     * was.
     */
    fun setTag(status: Int?, tagView: TextView?) {
        when (status) {
            0 -> {
                tagView?.text = gogingString
                tagView?.setBackgroundResource(R.drawable.shape_channel_guide_tag_red_bg)
            }
            1 -> {
                tagView?.text = waitString
                tagView?.setBackgroundResource(R.drawable.shape_channel_guide_tag_blue_bg)
            }
            2 -> {
                tagView?.text = timeoutString
                tagView?.setBackgroundResource(R.drawable.shape_channel_guide_tag_black_bg)
            }
        }
    }
}
