/*
 * Error callback that ignores the throwable and posts null to the to-do list when type is 1, else
 * to the total list.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

internal class StoreLossInitErrorHandler(
    private val type: Int,
    private val vm: StoreLossReportListVM,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (type == 1) {
            vm.toDoListData.postValue(null)
        } else {
            vm.totalListData.postValue(null)
        }
    }
}
