/*
 * Process-wide handler for uncaught exceptions: logs the crash with its stack trace, then hands the
 * exception to the handler that was installed before it, so the platform still ends the process.
 */
package vn.pelrevex.android.util

import android.content.Context
import android.util.Log
import vn.pelrevex.common.log.LogHelper

class CrashHandler(private val context: Context) : Thread.UncaughtExceptionHandler {
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        LogHelper.logError("Crash in ${context.packageName} on ${thread.name}: ${Log.getStackTraceString(throwable)}")
        previous?.uncaughtException(thread, throwable)
    }
}
