package com.valvatro.intelligentplatform.infocollect.bean

data class TaskItem(
    var id: String, //ID
    var taskTitle: String, //任务标题
    var createTime: String, //下发时间
    var createBy: String,
    var taskStatus: Int,  //任务状态 0 任务进行中; 1 任务未提交 2任务暂存 3 任务已提交 4.延时中 5.延时提交 6.延时暂存 7.任务停止
    var isUnread: Int, //是否是新任务 0 否 1 是 ,
    var taskStartTime: String, //任务开始时间
    var delayDay: Int, //任务延时天数
    var taskEndTime: String, //任务结束时间

    var senderNum: Int, //下发人数
    var taskRecipientType: Int, //是否群发 1.群发 2.个发
)
