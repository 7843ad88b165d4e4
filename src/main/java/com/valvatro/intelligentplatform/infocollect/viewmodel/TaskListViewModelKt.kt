/*
 * Task-type values for taskType and the page size that requests use.
 */
package com.valvatro.intelligentplatform.infocollect.viewmodel

// 任务类型
const val TASK_LIST_TYPE_ALL: Int = 1

const val TASK_LIST_TYPE_UNCOMMIT: Int = 2

const val TASK_LIST_TYPE_COMMIT: Int = 3


const val DEFAULT_PAGE_SIZE = 30
