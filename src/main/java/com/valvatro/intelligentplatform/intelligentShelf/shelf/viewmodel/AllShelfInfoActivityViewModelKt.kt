@file:JvmName("AllShelfInfoActivityViewModelKt")

package com.valvatro.intelligentplatform.intelligentShelf.shelf.viewmodel

/**
 * 主类目下载默认状态
 */
const val DOWNLOAD_STATUS_DEFAULT = 0

/**
 * 主类目开始下载
 */
const val DOWNLOAD_STATUS_START = 1

/**
 * 主类目下载中
 */
const val DOWNLOAD_STATUS_DOWNLOADING = 2

/**
 * 主类目下载成功
 */
const val DOWNLOAD_STATUS_DOWNLOAD_SUCCESS = 3

/**
 * 主类目下载失败
 */
const val DOWNLOAD_STATUS_DOWNLOAD_FAIL = 4
