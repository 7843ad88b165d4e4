/*
 * Holds a function-area configuration record: its notice, URL, code, id and a list of poster
 * files, each with a name, size and picture URL.
 */
package com.valvatro.intelligentplatform.mainpage.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Every property has a default, so the class can be built with no arguments; the nested poster
 * type is Serializable too, so the whole list can be serialized.
 */
data class BFunAreaConfig(
    var createBy:String = "",
    var createDate:String = "",
    var funAreaNotice:String = "",
    var funAreaUrl:String = "",
    var code:String = "",
    var id:Int = 0,
    var funAreaPosterOBjList:ArrayList<FunAreaPosterOBjList> = ArrayList()
):Serializable { data class FunAreaPosterOBjList(
    var fileName:String = "",
    var size:Int = 0,
    var tempFullPicUrl:String = ""
):Serializable }
