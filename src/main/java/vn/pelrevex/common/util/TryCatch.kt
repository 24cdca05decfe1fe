/*
 * Runs a block and keeps its failure from reaching the caller: tryCatch only logs it, tryAndLog
 * also reports it to Sentry, and tryWithSentry reports it and gives null instead of the value.
 */
package vn.pelrevex.common.util

import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.SentryHelper

inline fun tryCatch(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        LogHelper.logDebug("tryCatch: $e")
    }
}

inline fun tryAndLog(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        LogHelper.logDebug("tryAndLog: $e")
        SentryHelper.capture(e)
    }
}

inline fun <T> tryWithSentry(block: () -> T): T? = try {
    block()
} catch (e: Exception) {
    SentryHelper.capture(e)
    null
}
