/*
 * Serializable file attachment: optional name, URL and local file, plus size.
 */
package com.valvatro.intelligentplatform.storeloss.bean

import java.io.File
import java.io.Serializable

data class StoreReportedFileReq(
    val fileName: String?,
    val fileUrl : String?,
    val file: File?,
    val fileSize:Long
) : Serializable
