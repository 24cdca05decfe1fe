/*
 * LoginHandler through other apps: the dialer (the number filled in, so no call permission is
 * needed) and the browser; and the scan-to-log-in sheet on the activity's fragment manager. When
 * no app can take an intent, nothing happens but a log line.
 */
package vn.pelrevex.feature.auth.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.feature.auth.R
import vn.pelrevex.feature.auth.scanCodeBottomSheet.ScanCodeLoginModalBottomSheet

/**
 * Keeps no state of its own; every method takes the Context it starts activities from.
 */
class LoginHandlerImpl : LoginHandler {

    override fun makeAPhoneCall(context: Context, phoneNumber: String) {
        // Whitespace around the address is trimmed before parsing, so a resource value with a
        // stray space or newline still gives a usable tel: URI.
        start(context, Intent(Intent.ACTION_DIAL, Uri.parse(phoneNumber.trim())))
    }

    override fun handlePhoneNumberButtonTapped(context: Context, phoneNumber: String) {
        // A blank number, such as an unset hotline resource, opens nothing. Otherwise the tel:
        // prefix is added here, so callers pass the bare number.
        if (phoneNumber.isNotEmpty()) makeAPhoneCall(context, "tel:$phoneNumber")
    }

    override fun handleHotlineButtonTapped(context: Context) {
        handlePhoneNumberButtonTapped(context, context.getString(R.string.app_customer_care_phone_number_value))
    }

    override fun handleHotlineTechnicalButtonTapped(context: Context) {
        handlePhoneNumberButtonTapped(context, context.getString(R.string.app_technical_phone_number_value))
    }

    override fun handleTaxiButtonTapped(context: Context, phoneNumber: String) {
        handlePhoneNumberButtonTapped(context, phoneNumber)
    }

    override fun handleWebsiteButtonTapped(context: Context, url: String) {
        // An empty url is dropped here, so handleZaloButtonTapped with an unset Zalo resource does
        // nothing.
        if (url.isNotEmpty()) openWebsiteButtonTapped(context, url)
    }

    override fun handleZaloButtonTapped(context: Context) {
        handleWebsiteButtonTapped(context, context.getString(R.string.app_agent_zalo))
    }

    override fun openWebsiteButtonTapped(context: Context, url: String) {
        val address = if (url.contains("://")) url.trim() else "https://${url.trim()}"
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(address)))
    }

    override fun showScanCodeLoginBottomSheet(
        resultKey: String,
        activity: FragmentActivity,
        listener: ScanCodeLoginModalBottomSheet.LoginScanCodeListener
    ) {
        // The transaction is begun before the lookup, so the removal and the show share one
        // commit.
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        val prev = activity.supportFragmentManager
            .findFragmentByTag(ScanCodeLoginModalBottomSheet.TAG) as? BottomSheetDialogFragment
        // A sheet already found under TAG is reused: it is removed and shown again in the same
        // transaction, keeping the listener and resultKey it was built with rather than the ones
        // passed now. Only when none is found is a new sheet built from these arguments.
        if (prev == null) {
            ScanCodeLoginModalBottomSheet(listener, resultKey)
                .show(fragmentTransaction, ScanCodeLoginModalBottomSheet.TAG)
        } else {
            fragmentTransaction.remove(prev)
            prev.show(fragmentTransaction, ScanCodeLoginModalBottomSheet.TAG)
        }
    }

    private fun start(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            LogHelper.logDebug(javaClass, "No app for $intent")
        }
    }
}
