/*
 * Query-failure callback with the same routing: type 1 nulls the to-do list data, and any other
 * type nulls the total list data.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

internal class StoreLossQueryErrorHandler(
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
