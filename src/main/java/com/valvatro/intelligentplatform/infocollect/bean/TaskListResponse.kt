/*
 * Holds one page of TaskItem records together with the total, size, current and pages counts.
 */
package com.valvatro.intelligentplatform.infocollect.bean

data class TaskListResponse(
    val total : Int,
    val size : Int,
    val current : Int,
    val records : ArrayList<TaskItem>,
    val pages : Int,
)
