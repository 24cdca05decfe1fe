/*
 * The actions of a login screen's buttons besides signing in: calling the brand's hotlines,
 * opening its website and Zalo page, choosing a number or the website from the company info, and
 * opening the scan-to-log-in sheet.
 */
package vn.pelrevex.feature.auth.common

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import vn.pelrevex.feature.auth.R
import vn.pelrevex.feature.auth.scanCodeBottomSheet.ScanCodeLoginModalBottomSheet

interface LoginHandler {
    /**
     * phoneNumber is the dialer's address ("tel:..."); the dialer opens with it filled in.
     */
    fun makeAPhoneCall(context: Context, phoneNumber: String)

    fun handlePhoneNumberButtonTapped(context: Context, phoneNumber: String)

    fun handleHotlineButtonTapped(context: Context)

    fun handleHotlineTechnicalButtonTapped(context: Context)

    fun handleTaxiButtonTapped(context: Context, phoneNumber: String)

    fun handleWebsiteButtonTapped(context: Context, url: String)

    fun handleZaloButtonTapped(context: Context)

    fun openWebsiteButtonTapped(context: Context, url: String)

    fun showScanCodeLoginBottomSheet(
        resultKey: String,
        activity: FragmentActivity,
        listener: ScanCodeLoginModalBottomSheet.LoginScanCodeListener
    )

    /**
     * Lists the brand's hotline numbers and website (those that are set) and hands the chosen one
     * to the matching listener.
     */
    fun showSelectContactDialog(
        context: Context,
        onPhoneSelectedListener: (String) -> Unit,
        onWebsiteSelectedListener: (String) -> Unit
    ) {
        val phones = listOf(
            R.string.app_customer_care_phone_number_value,
            R.string.app_technical_phone_number_value
        ).map { context.getString(it) }.filter { it.isNotEmpty() }
        val website = context.getString(R.string.app_agent_website)
        val items = if (website.isEmpty()) phones else phones + website
        AlertDialog.Builder(context)
            .setTitle(R.string.account_contact_supplier)
            .setItems(items.toTypedArray()) { _, which ->
                if (which < phones.size) onPhoneSelectedListener(items[which])
                else onWebsiteSelectedListener(items[which])
            }
            .setNegativeButton(R.string.common_cancel, null)
            .show()
    }
}
