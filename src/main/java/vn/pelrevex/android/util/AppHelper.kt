/*
 * Groups app-wide actions that open the dialer with a support number read from string resources,
 * and one that shows the invalid-SIM alert. All members live in the companion object, so callers
 * need no instance and pass a Context for resource lookup and for starting activities.
 */
package vn.pelrevex.android.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import vn.pelrevex.android.R
import vn.pelrevex.common.utils.AlertDialogHelper
import vn.pelrevex.common.utils.SentryHelper

class AppHelper {
    companion object {

        fun makeAPhoneCallTechnicalSupport(context: Context) {
            val agentCall =
                context.resources.getString(R.string.app_technical_phone_number_value)
            try {
                // An empty resource skips the dial entirely instead of opening the dialer with no
                // data.
                if (agentCall.isNotEmpty()) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse(agentCall)
                    context.startActivity(intent)
                }
            } catch (ex: Throwable) {
                // Any failure, such as no activity handling ACTION_DIAL, is reported through
                // SentryHelper and swallowed, so the caller never sees an exception.
                SentryHelper.capture(ex)
            }
        }

        fun showSIMInvalidDialog(context: Context, callback: () -> Unit) {
            val title = context.resources.getString(R.string.error_sim_not_valid)
            val message = context.resources.getString(R.string.error_sim_not_valid_tip)
            val firstOption = context.resources.getString(R.string.common_later)
            val secondOption = context.resources.getString(R.string.common_call_now)
            // The caller's callback is passed last, wrapped in a lambda, after the later and
            // call-now labels.
            AlertDialogHelper.createAlertDialog(
                context,
                title,
                message,
                firstOption,
                secondOption,
                { callback() }
            ).show()
        }


        /**
         * Same flow as the technical-support call, but it reads the customer-care value resource.
         */
        fun makeAPhoneCallCustomerCare(context: Context) {
            val agentCall =
                context.resources.getString(R.string.app_customer_care_phone_number_value)
            try {
                if (agentCall.isNotEmpty()) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse(agentCall)
                    context.startActivity(intent)
                }
            } catch (ex: Throwable) {
                SentryHelper.capture(ex)
            }

        }
    }
}
