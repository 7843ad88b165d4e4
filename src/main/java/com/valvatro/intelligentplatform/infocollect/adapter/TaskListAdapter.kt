/*
 * Shows information-collection tasks as list rows. For each task, convert picks the status badge's
 * background, colour and label from taskStatus, formats the deadline, marks unread tasks and shows
 * the forward count. Tapping the whole row opens the task detail screen. Taps on the share area go
 * to the child-click listener set up in init, which refuses expired or stopped tasks with a toast
 * and otherwise opens the share screen.
 */
package com.valvatro.intelligentplatform.infocollect.adapter

import android.content.Context
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.infocollect.activity.InfoCollectDetailActivity
import com.valvatro.intelligentplatform.infocollect.activity.InfoCollectShareActivity
import com.valvatro.intelligentplatform.infocollect.bean.TASK_STATUS_COMMIT
import com.valvatro.intelligentplatform.infocollect.bean.TASK_STATUS_DELAY
import com.valvatro.intelligentplatform.infocollect.bean.TASK_STATUS_DELAYCOMMIT
import com.valvatro.intelligentplatform.infocollect.bean.TASK_STATUS_DELAYSAVE
import com.valvatro.intelligentplatform.infocollect.bean.TASK_STATUS_EXPIRED
import com.valvatro.intelligentplatform.infocollect.bean.TASK_STATUS_SAVE
import com.valvatro.intelligentplatform.infocollect.bean.TASK_STATUS_STOP
import com.valvatro.intelligentplatform.infocollect.bean.TASK_STATUS_UNCOMMIT
import com.valvatro.intelligentplatform.infocollect.bean.TaskItem
import java.text.SimpleDateFormat
import java.util.Locale

class TaskListAdapter(context: Context) : BaseQuickAdapter<TaskItem, BaseViewHolder>(R.layout.item_info_collect_task) {

    /**
     * Badge backgrounds per status: commit and delay-commit share one drawable, as do uncommit and
     * delay, and delay-save reuses bgSave in convert.
     */
    private val bgUnCommit = R.drawable.shape_info_collect_uncommit
    private val bgCommit = R.drawable.shape_info_collect_delay_commit
    private val bgDelayCommit = R.drawable.shape_info_collect_delay_commit
    private val bgDelay = R.drawable.shape_info_collect_uncommit
    private val bgSave = R.drawable.shape_info_collect_save
    private val bgExpired = R.drawable.shape_info_collect_expired

    /**
     * Badge text colours are resolved once at construction; stop reuses cExpired and delay-save
     * reuses cSave.
     */
    private val cUnCommit = ColorUtils.getColor(R.color.cl_cc2821)
    private val cCommit = ColorUtils.getColor(R.color.cl_5daa28)
    private val cDelayCommit = ColorUtils.getColor(R.color.cl_5daa28)
    private val cDelay = ColorUtils.getColor(R.color.cl_cc2821)
    private val cSave = ColorUtils.getColor(R.color.cl_f07320)
    private val cExpired = ColorUtils.getColor(R.color.cl_999999)

    /**
     * There is one badge label per status constant; stExpired and stStop also feed into the
     * share-refusal toast.
     */
    private val stUnCommit = "未提交"
    private val stCommit = "已提交"
    private val stDelayCommit = "延期提交"
    private val stDelay = "已延期"
    private val stSave = "已保存"
    private val stDelaySave = "延期保存"
    private val stExpired = "已过期"
    private val stStop = "已停止"

    init {
        // This listener fires only for child views registered with addOnClickListener in convert,
        // here just layer_share, so position indexes the current data list.
        setOnItemChildClickListener { _, view, position ->
            val item = data[position]
            when (view.id) {
                R.id.layer_share -> {
                    // Expired and stopped tasks cannot be forwarded, and the toast names which of
                    // the two states blocked it; any other status opens the share screen with the
                    // task id and recipient type.
                    if (item.taskStatus == TASK_STATUS_EXPIRED || item.taskStatus == TASK_STATUS_STOP) {
                        ToastUtils.showShort("任务${if (item.taskStatus == TASK_STATUS_EXPIRED) stExpired else stStop}，无法进行转发操作")
                    } else {
                        InfoCollectShareActivity.start(mContext, item.id, item.taskRecipientType)
                    }
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder?, item: TaskItem?) {
        // A null holder or null item binds nothing at all.
        if (helper != null && item != null) {
            // The share layer is shown for every task, and blocked statuses are handled at click
            // time instead.
            helper.setGone(R.id.layer_share, true)
            // A status outside these eight constants matches no branch, so the badge keeps
            // whatever this recycled row showed last.
            when (item.taskStatus) {
                TASK_STATUS_EXPIRED -> {
                    helper.setBackgroundRes(R.id.tv_task_status, bgExpired)
                    helper.setText(R.id.tv_task_status, stExpired)
                    helper.setTextColor(R.id.tv_task_status, cExpired)
                }
                TASK_STATUS_UNCOMMIT -> {
                    helper.setBackgroundRes(R.id.tv_task_status, bgUnCommit)
                    helper.setText(R.id.tv_task_status, stUnCommit)
                    helper.setTextColor(R.id.tv_task_status, cUnCommit)
                }
                TASK_STATUS_SAVE -> {
                    helper.setBackgroundRes(R.id.tv_task_status, bgSave)
                    helper.setText(R.id.tv_task_status, stSave)
                    helper.setTextColor(R.id.tv_task_status, cSave)
                }
                TASK_STATUS_COMMIT -> {
                    helper.setBackgroundRes(R.id.tv_task_status, bgCommit)
                    helper.setText(R.id.tv_task_status, stCommit)
                    helper.setTextColor(R.id.tv_task_status, cCommit)
                }
                TASK_STATUS_DELAY -> {
                    helper.setBackgroundRes(R.id.tv_task_status, bgDelay)
                    helper.setText(R.id.tv_task_status, stDelay)
                    helper.setTextColor(R.id.tv_task_status, cDelay)
                }
                TASK_STATUS_DELAYCOMMIT -> {
                    helper.setBackgroundRes(R.id.tv_task_status, bgDelayCommit)
                    helper.setText(R.id.tv_task_status, stDelayCommit)
                    helper.setTextColor(R.id.tv_task_status, cDelayCommit)
                }
                TASK_STATUS_DELAYSAVE -> {
                    helper.setBackgroundRes(R.id.tv_task_status, bgSave)
                    helper.setText(R.id.tv_task_status, stDelaySave)
                    helper.setTextColor(R.id.tv_task_status, cSave)
                }
                TASK_STATUS_STOP -> {
                    helper.setBackgroundRes(R.id.tv_task_status, bgExpired)
                    helper.setText(R.id.tv_task_status, stStop)
                    helper.setTextColor(R.id.tv_task_status, cExpired)
                }
            }

            // Parses taskEndTime and formats it back with the same pattern; if parsing throws for
            // any reason, the raw value is shown instead.
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val date = sdf.parse(item.taskEndTime)
                val sdfFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                helper.setText(R.id.tv_task_deadline, "截止提交：${sdfFormat.format(date)}")
            } catch (e: Exception) {
                helper.setText(R.id.tv_task_deadline, "截止提交：${item.taskEndTime}")
            }

            // Only isUnread == 1 shows the dot and prefixes the title with four spaces; any other
            // value hides the dot with setVisible, which keeps its space in the layout.
            if (item.isUnread == 1) {
                helper.setText(R.id.tv_task_title, "    ${item.taskTitle}")
                helper.setVisible(R.id.tv_task_read_dot, true)
            } else {
                helper.setText(R.id.tv_task_title, item.taskTitle)
                helper.setVisible(R.id.tv_task_read_dot, false)
            }

            helper.setText(R.id.tv_task_publisher, "发布者：${item.createBy}")

            // For example, senderNum 3 shows " 3 ", while 0 or less shows the share string
            // resource.
            val shareText = if (item.senderNum > 0) " ${item.senderNum} " else mContext.getString(R.string.share)
            helper.setText(R.id.tv_share, shareText)
            // Registers layer_share so that the child-click listener set in init receives its
            // taps.
            helper.addOnClickListener(R.id.layer_share)
            // The listener is replaced on every bind, so it captures this row's current item id
            // when opening the detail screen.
            helper.itemView.setOnClickListener {
                InfoCollectDetailActivity.launch(it.context, item.id)
            }
        }
    }
}
