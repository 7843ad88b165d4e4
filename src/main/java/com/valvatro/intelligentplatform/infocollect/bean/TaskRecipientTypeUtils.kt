/*
 * Turns an integer code into its recipient enum by scanning every constant. It returns null when
 * none matches, as with 2.
 */
package com.valvatro.intelligentplatform.infocollect.bean

object TaskRecipientTypeUtils {

    fun getTaskRecipientType(type: Int): TaskRecipientTypeEnum? {
        for (trte in TaskRecipientTypeEnum.values()) {
            if (trte.value == type) {
                return trte
            }
        }
        return null
    }
}
