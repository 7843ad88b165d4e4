/*
 * BaseBean response carrying one product detail, which stays null until set.
 */
package com.valvatro.intelligentplatform.invAdjDoc.bean

import com.valvatro.minisolibrary.base.BaseBean

class OrganizeScanBarBean : BaseBean() {
    var data: TemplateTypeDetailBean.Detail? = null
}
