/*
 * Registered by the main screens for ACTION_LOCALE_CHANGED: when the device language changes, the
 * screen it was registered from is recreated so its texts are read again in the new language.
 */
package vn.pelrevex.android.util

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import vn.pelrevex.common.log.LogHelper

class LocaleChangedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != Intent.ACTION_LOCALE_CHANGED) return
        LogHelper.logDebug(javaClass, "locale changed")
        (context as? Activity)?.recreate()
    }
}
