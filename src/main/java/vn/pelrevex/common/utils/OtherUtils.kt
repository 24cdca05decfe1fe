/*
 * App version texts (name, and "name (code)") read from the installed package, and copying a text
 * to the clipboard with a short confirmation.
 */
package vn.pelrevex.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.Toast
import vn.pelrevex.common.R
import vn.pelrevex.common.app.AppState

class OtherUtils {
    companion object {
        /**
         * The app's version name; without a context, the application's own.
         */
        fun getVersionName(context: Context = AppState.getInstance().appContext): String =
            packageInfo(context)?.versionName.orEmpty()

        fun getVersionNameAndCode(context: Context): String {
            val info = packageInfo(context) ?: return ""
            val code = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                info.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                info.versionCode.toLong()
            }
            return "${info.versionName.orEmpty()} ($code)"
        }

        fun copyToClipboard(context: Context, text: String) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                ?: return
            clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
            Toast.makeText(context, R.string.common_copied, Toast.LENGTH_SHORT).show()
        }

        private fun packageInfo(context: Context) = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            vn.pelrevex.common.log.LogHelper.logDebug("packageInfo: $e")
            null
        }
    }
}
