/*
 * Writes the app's log lines to logcat: debug lines are tagged with the calling class's simple
 * name (or the app tag when no class is given); error and info lines use the app tag.
 */
package vn.pelrevex.common.log

import android.util.Log

object LogHelper {
    private const val TAG = "PelreVex"

    fun logDebug(callerClass: Class<*>, message: String?) {
        Log.d(callerClass.simpleName.ifEmpty { TAG }, message.orEmpty())
    }

    fun logDebug(message: String?) {
        Log.d(TAG, message.orEmpty())
    }

    fun logError(message: String) {
        Log.e(TAG, message)
    }

    fun logInfo(message: String) {
        Log.i(TAG, message)
    }
}
