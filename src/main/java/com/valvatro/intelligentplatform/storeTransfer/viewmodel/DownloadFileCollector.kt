/*
 * Builds a collector: each downloaded File clears the loading flag, then is published to
 * observers.
 */
package com.valvatro.intelligentplatform.storeTransfer.viewmodel

import java.io.File

import kotlinx.coroutines.flow.FlowCollector

fun StoreTransferDetailVM.downloadFileCollector() = FlowCollector<File> {
    isLoading.postValue(false)
    downloadFileData.postValue(it)
}
