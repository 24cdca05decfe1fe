/*
 * Reads the brand settings that App sets once at start (setTheme) and turns their integer switches
 * into the appSetting enums. Before setTheme runs, every switch reads as its first entry and every
 * text as empty. Some values are read both as properties and through get-functions, so those
 * properties carry another JVM getter name.
 */
package vn.pelrevex.common.app

import vn.pelrevex.common.appSetting.AppStyle
import vn.pelrevex.common.appSetting.ContactStyle
import vn.pelrevex.common.appSetting.DefenceStyle
import vn.pelrevex.common.appSetting.DeviceListStyle
import vn.pelrevex.common.appSetting.LoginScanMode
import vn.pelrevex.common.appSetting.LoginStyle

object ThemeHelper {
    private var setting: ThemeSetting? = null

    // A device whose service ends within this many days is warned about.
    private const val MAXIMUM_WARNING_SERVICE_DATES = 7

    fun setTheme(setting: ThemeSetting) {
        this.setting = setting
    }

    @get:JvmName("appStyleValue")
    val appStyle: AppStyle
        get() = AppStyle.getByValue(setting?.appStyle)

    fun getAppStyle(): AppStyle = appStyle

    @get:JvmName("loginScanStyleValue")
    val loginScanStyle: LoginScanMode
        get() = LoginScanMode.getByValue(setting?.loginScanMode)

    fun getLoginScanStyle(): LoginScanMode = loginScanStyle

    @get:JvmName("companyNameValue")
    val companyName: String
        get() = setting?.companyName.orEmpty()

    fun getCompanyName(): String = companyName

    /**
     * Null when app_login_style names no login screen.
     */
    fun getLoginStyle(): LoginStyle? = LoginStyle.getByValue(setting?.loginStyle)

    fun getDeviceListStyle(): DeviceListStyle = DeviceListStyle.getByValue(setting?.deviceListStyle)

    fun getContactStyle(): ContactStyle = ContactStyle.getByValue(setting?.contactStyle)

    fun getDefenceStyle(): DefenceStyle = DefenceStyle.getByValue(setting?.defenceStyle)

    fun isGalaxyApp(): Boolean = appStyle == AppStyle.GALAXY

    fun isAdvancedApp(): Boolean = appStyle == AppStyle.ADVANCED

    fun appPrivacyLink(): String = setting?.privacyLink.orEmpty()

    fun getApplicationId(): String = setting?.applicationId.orEmpty()

    fun getDefaultPassword(): String = setting?.defaultPassword.orEmpty()

    fun getDomain(): String = setting?.domain.orEmpty()

    fun maximumWarningServiceDates(): Int = MAXIMUM_WARNING_SERVICE_DATES
}
