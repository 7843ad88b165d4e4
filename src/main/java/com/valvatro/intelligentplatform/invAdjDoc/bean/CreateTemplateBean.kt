/*
 * Response bean whose nullable data holds four non-null strings: id, organizeName, reportedDate
 * and storeCode.
 */
package com.valvatro.intelligentplatform.invAdjDoc.bean

import com.valvatro.minisolibrary.base.BaseBean

class CreateTemplateBean:BaseBean(){
    var data:Data? = null

    data class Data(
        var id:String,
        var organizeName:String,
        var reportedDate:String,
        var storeCode:String
    )
}
