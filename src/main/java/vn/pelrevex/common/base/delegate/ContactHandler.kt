/*
 * Contact actions of the login and contact-supplier screens: the label of a contact line for the
 * brand's wording, and calling, browsing, mailing and opening a Facebook page.
 */
package vn.pelrevex.common.base.delegate

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import vn.pelrevex.common.appSetting.ContactStyle

interface ContactHandler {
    @StringRes
    fun getContactTitle(contactStyle: ContactStyle, fieldKey: ContactFieldKey): Int

    fun callSupplierHotline(activity: FragmentActivity?, phoneNumber: String)

    fun openWebsite(context: Context, websiteAddress: String)

    fun sendEmail(context: Context, emailAddress: String)

    fun handleFacebookButtonTapped(context: Context, pageId: String)
}
