/*
 * Receives the app's sign-out broadcast (ACTION_SIGN_OUT, sent when the session cannot be
 * renewed) and tells its listeners that the user is no longer authorized.
 */
package vn.pelrevex.common.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BroadcastAuthReceiver : BroadcastReceiver() {

    interface BroadcastAuthReceiverListener {
        fun unAuthorized()
    }

    private val listeners = mutableListOf<BroadcastAuthReceiverListener>()

    fun addListener(listener: BroadcastAuthReceiverListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == ACTION_SIGN_OUT) {
            listeners.toList().forEach { it.unAuthorized() }
        }
    }

    companion object {
        const val ACTION_SIGN_OUT = "vn.pelrevex.common.broadcast.SIGN-OUT"
    }
}
