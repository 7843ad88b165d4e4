/*
 * Recipient kinds of a task, each paired with an integer code.
 */
package com.valvatro.intelligentplatform.infocollect.bean

enum class TaskRecipientTypeEnum(val value: Int) {
    PERSON(0),
    STORE(1),
}
