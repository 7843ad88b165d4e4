package com.valvatro.intelligentplatform.storeloss.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What every choice of the reason pop-up has: a code and the text shown (type, compensate, reason, platform).
 * Subclasses may answer other fields through getCode()/getDesc().
 */
open class StoreLossReasonBaseBean(code: String, desc: String) : Serializable {
    @SerializedName("code")
    private val baseCode: String = code

    @SerializedName("desc")
    private val baseDesc: String = desc

    val code: String
        @JvmName("code") get() = getCode()

    val desc: String
        @JvmName("desc") get() = getDesc()

    open fun getCode(): String = baseCode

    open fun getDesc(): String = baseDesc
}
