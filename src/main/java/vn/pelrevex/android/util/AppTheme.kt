/*
 * Supplies the app's ThemeSetting values, most of them read once from integer, boolean and string
 * resources when an instance is built. Every resource-backed property goes through AppState's
 * application context, so an instance can only be built after that context is set. Because all
 * properties are var, later assignments replace the resource values on that instance, and resource
 * changes made afterwards are not picked up.
 */
package vn.pelrevex.android.util

import vn.pelrevex.android.R
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.app.ThemeSetting

class AppTheme : ThemeSetting {
    /**
     * Theme
     */
    override var applicationId: String = ""
    override var versionName: String = ""
    override var versionCode: Int = 1
    override var appStyle: Int =
        AppState.getInstance().appContext.resources.getInteger(R.integer.app_style)
    override var contactStyle: Int =
        AppState.getInstance().appContext.resources.getInteger(R.integer.app_contact_style)
    override var loginStyle: Int =
        AppState.getInstance().appContext.resources.getInteger(R.integer.app_login_style)
    override var loginScanMode: Int =
        AppState.getInstance().appContext.resources.getInteger(R.integer.app_login_scan_mode)
    override var deviceActionStyle: Int =
        AppState.getInstance().appContext.resources.getInteger(R.integer.app_device_action_style)
    override var deviceListStyle: Int =
        AppState.getInstance().appContext.resources.getInteger(R.integer.app_device_list_style)
    override var preferMainTabIndex: Int =
        AppState.getInstance().appContext.resources.getInteger(R.integer.app_prefer_main_tab_index)
    override var defaultPassword: String =
        AppState.getInstance().appContext.resources.getString(R.string.app_default_password)
    override var defenceStyle: Int =
        AppState.getInstance().appContext.resources.getInteger(R.integer.app_defence_style)
    override var enableNoticeNewVersion: Boolean = false
    override var isShowWebsite: Boolean =
        AppState.getInstance().appContext.resources.getBoolean(R.bool.app_is_show_website)

    /** @comment: Agent information */
    override var agentCustomer: String = AppState.getInstance().appContext
        .getString(R.string.app_customer_care_phone_number)

    /**
     * Each agent entry reads a pair of resources. The two _value strings are the same ones
     * AppHelper passes to the dialer, while agentCustomer and agentSupport read the matching
     * resources without _value.
     */
    override var agentCustomerValue: String = AppState.getInstance().appContext
        .getString(R.string.app_customer_care_phone_number_value)
    override var agentSupport: String = AppState.getInstance().appContext
        .getString(R.string.app_technical_phone_number)
    override var agentSupportValue: String = AppState.getInstance().appContext
        .getString(R.string.app_technical_phone_number_value)
    override var agentAddress: String =
        AppState.getInstance().appContext.getString(R.string.app_agent_address)
    override var agentWebsite: String =
        AppState.getInstance().appContext.getString(R.string.app_agent_website)
    override var privacyLink: String =
        AppState.getInstance().appContext.getString(R.string.app_privacy_link)
    override var termOfServiceLink: String =
        AppState.getInstance().appContext.getString(R.string.app_term_of_service_link)
    override var domain: String =
        AppState.getInstance().appContext.getString(R.string.app_platform_domain)
    override var companyName: String =
        AppState.getInstance().appContext.getString(R.string.app_company_name)
}
