/*
 * Extends the library calendar picker in two ways: a range longer than maxInterval is rejected
 * with a toast, and the previous selection comes back; a single-day pick can also show its own
 * note. onRangeSelected checks the span first. It records the dates only once a range is accepted.
 * setSelectedDate records them too, so the dates to revert to stay current whichever path set the
 * selection. setIntervalNotes saves only a from/to pair that differs, so onRangeSelected can bring
 * the range notes back after a single-day note was shown.
 */
package com.valvatro.intelligentplatform.selfbilling.view

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.valvatro.minisolibrary.utils.DateUtils
import java.util.Date

/**
 * 基于此类做了调整，增强功能
 * <p>
 * 1. 如果选择的日期范围超过了限制，弹出Toast 并自动选中之前选择日期
 * 2. 支持设置单选时显示的日期备注
 * <p>
 *
 */
class CustomCalendarPicker(activity: Activity) : CalendarPicker(activity) {

    /**
     * Span limit in milliseconds, compared with end minus start; -1 turns the check off.
     */
    var maxInterval = -1L
    var overTip = "选择时间超出最大选择范围"
    lateinit var lastSelectStartDate: Date
    lateinit var lastSelectEndDate: Date

    /**
     * 默认选中当天日期，不需要可以修改此处
     */
    var defaultStartTime = System.currentTimeMillis()
    var defaultEndTime = defaultStartTime - 1

    /**
     * 设置单选展示的文案
     */
    var singleSelectNote: String? = null

    // 记录上次显示
    var mNoteFrom: String? = null
    var mNoteTo: String? = null

    override fun onRangeSelected(start: Date, end: Date) {
        val interval: Long = end.time - start.time
        LogUtils.d(
            " ${DateUtils.format(start.time, "YYYY-MM-DD")} , ${
                DateUtils.format(
                    end.time,
                    "YYYY-MM-DD"
                )
            } ,${interval / 1000} ,${maxInterval / 1000} "
        )
        // Example, with both dates at the same time of day and maxInterval at 7 days (604800000
        // ms): the 1st to the 9th is 8 days and is rejected, while a span exactly equal to
        // maxInterval passes.
        if (maxInterval != -1L && interval > maxInterval) {
            ToastUtils.showShort(overTip)
            // Goes through the overridden setSelectedDate, so the last dates are stored again.
            setSelectedDate(lastSelectStartDate, lastSelectEndDate)
            return
        }
        super.onRangeSelected(start, end)
        lastSelectStartDate = start
        lastSelectEndDate = end
        // Without a single-select note, the notes are left as the caller set them.
        if (!TextUtils.isEmpty(singleSelectNote)) {
            if (start == end) {
                setIntervalNotes(singleSelectNote, singleSelectNote)
            } else {
                setIntervalNotes(mNoteFrom, mNoteTo)
            }
        }
    }

    override fun setSelectedDate(startDate: Date, endDate: Date) {
        super.setSelectedDate(startDate, endDate)
        lastSelectStartDate = startDate
        lastSelectEndDate = endDate
    }

    override fun setIntervalNotes(noteFrom: String?, noteTo: String?) {
        super.setIntervalNotes(noteFrom, noteTo)
        if (noteFrom != noteTo) {
            mNoteTo = noteTo
            mNoteFrom = noteFrom
        }
    }

    /**
     * 设置单选展示的文案
     */
    fun setSingleSelectNotes(singleSelectConfig: String) {
        singleSelectNote = singleSelectConfig
    }
}
