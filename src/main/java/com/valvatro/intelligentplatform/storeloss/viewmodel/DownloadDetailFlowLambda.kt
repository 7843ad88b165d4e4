/*
 * Flow builder block that emits the fixed string "1" once to its collector, then completes.
 */
package com.valvatro.intelligentplatform.storeloss.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class DownloadDetailFlowLambda : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        collector.emit("1")
    }
}
