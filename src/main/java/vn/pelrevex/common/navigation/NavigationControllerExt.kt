/*
 * Builds the login deep link by filling its isAutoLogin placeholder with 1 or 0, then navigates
 * there through the given fragment's controller; any failure is reported and logged rather than
 * thrown.
 */
package vn.pelrevex.common.navigation

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import vn.pelrevex.common.R
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.SentryHelper

/**
 * Navigate to the login screen through its deep link
 * @param fromFragment the fragment need to use this navigation
 * @param isAutoLogin true if it is automatically log in, false otherwise
 */
fun NavController.navigateToLogin(fromFragment: Fragment, isAutoLogin: Boolean) {
    val autoLogin = if (isAutoLogin) "1" else "0"
    try {
        // For example, isAutoLogin true turns {isAutoLogin} in the deep link string into 1 before
        // the result is parsed as a Uri.
        val uri = Uri.parse(context.getString(R.string.deep_link_login).replace("{isAutoLogin}", autoLogin))
        val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
        fromFragment.findNavController().navigate(request)
    } catch (e: Exception) {
        SentryHelper.capture(e)
        LogHelper.logDebug(javaClass, e.localizedMessage)
    }
}
