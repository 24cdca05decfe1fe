/*
 * ContactHandler through other apps: the dialer (with the number filled in, so no call permission
 * is needed), the browser, the mail app, and the Facebook app when installed (else its web page).
 * An address without a scheme is opened as https. When no app can take the intent, nothing
 * happens but a log line.
 */
package vn.pelrevex.common.base.delegate

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import vn.pelrevex.common.R
import vn.pelrevex.common.appSetting.ContactStyle
import vn.pelrevex.common.log.LogHelper

class ContactHandlerImpl : ContactHandler {

    override fun getContactTitle(contactStyle: ContactStyle, fieldKey: ContactFieldKey): Int =
        when (contactStyle) {
            ContactStyle.STANDARD -> when (fieldKey) {
                ContactFieldKey.HOTLINE -> R.string.contact_hotline
                ContactFieldKey.TECHNICAL_SUPPORT -> R.string.contact_technical_support
                ContactFieldKey.CUSTOMER_SUPPORT -> R.string.contact_customer_support
            }

            ContactStyle.AGENT -> when (fieldKey) {
                ContactFieldKey.HOTLINE -> R.string.contact_agent_hotline
                ContactFieldKey.TECHNICAL_SUPPORT -> R.string.contact_agent_technical_support
                ContactFieldKey.CUSTOMER_SUPPORT -> R.string.contact_agent_customer_support
            }
        }

    override fun callSupplierHotline(activity: FragmentActivity?, phoneNumber: String) {
        activity ?: return
        start(activity, Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phoneNumber.trim()}")))
    }

    override fun openWebsite(context: Context, websiteAddress: String) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(withScheme(websiteAddress))))
    }

    override fun sendEmail(context: Context, emailAddress: String) {
        start(context, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${emailAddress.trim()}")))
    }

    /**
     * pageId is a page id or name, or a full page address.
     */
    override fun handleFacebookButtonTapped(context: Context, pageId: String) {
        val webAddress = if (pageId.contains("://")) pageId else "$FACEBOOK_WEB$pageId"
        val appIntent = Intent(Intent.ACTION_VIEW, Uri.parse("$FACEBOOK_APP$webAddress"))
        try {
            context.startActivity(appIntent.setPackage(FACEBOOK_PACKAGE).withNewTask(context))
        } catch (e: ActivityNotFoundException) {
            openWebsite(context, webAddress)
        }
    }

    private fun withScheme(address: String): String {
        val trimmed = address.trim()
        return if (trimmed.contains("://")) trimmed else "https://$trimmed"
    }

    private fun Intent.withNewTask(context: Context): Intent =
        if (context is Activity) this else addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    private fun start(context: Context, intent: Intent) {
        try {
            context.startActivity(intent.withNewTask(context))
        } catch (e: ActivityNotFoundException) {
            LogHelper.logDebug(javaClass, "No app for $intent")
        }
    }

    companion object {
        private const val FACEBOOK_PACKAGE = "com.facebook.katana"
        private const val FACEBOOK_APP = "fb://facewebmodal/f?href="
        private const val FACEBOOK_WEB = "https://www.facebook.com/"
    }
}
