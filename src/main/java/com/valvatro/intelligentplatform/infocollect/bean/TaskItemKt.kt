@file:JvmName("TaskItemKt")

package com.valvatro.intelligentplatform.infocollect.bean

/**
 * Despite the name, 0 is the in-progress status, matching taskStatus in TaskItem.
 */
const val TASK_STATUS_EXPIRED = 0 // 0 任务进行中
const val TASK_STATUS_UNCOMMIT = 1 // 1 任务未提交
const val TASK_STATUS_SAVE = 2 // 2任务暂存
const val TASK_STATUS_COMMIT = 3 // 3 任务已提交
const val TASK_STATUS_DELAY = 4 // 4.延时中
const val TASK_STATUS_DELAYCOMMIT = 5 // 5.延时提交
const val TASK_STATUS_DELAYSAVE = 6 // 6.延时暂存
const val TASK_STATUS_STOP = 7 // 7.任务停止
