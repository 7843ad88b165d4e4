/*
 * Holds one menu entry's icon and title; isLastPage and list keep their defaults.
 */
package com.valvatro.intelligentplatform.report.bean

import android.graphics.drawable.Drawable

data class ReportBean(
    var drawable: Drawable? = null,
    var title: String? = null,
    var isLastPage: Boolean = false,
    var list: List<ReportListBean>? = null,
)
