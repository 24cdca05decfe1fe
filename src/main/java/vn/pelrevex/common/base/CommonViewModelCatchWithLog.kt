/*
 * Logs a caught exception at debug level, tagged with the collector's class.
 */
package vn.pelrevex.common.base

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.common.log.LogHelper

private suspend fun FlowCollector<Void?>.catchWithLog(e: Exception) {
    LogHelper.logDebug(this::class.java, "catchWithLog: $e")
}
