/*
 * Response bean carrying one string payload, empty until assigned.
 */
package com.valvatro.intelligentplatform.invAdjDoc.bean

import com.valvatro.minisolibrary.base.BaseBean

/**
 * Data<string>
 */
class AddAdjustOrderBean : BaseBean() {
    var data: String = ""
}
