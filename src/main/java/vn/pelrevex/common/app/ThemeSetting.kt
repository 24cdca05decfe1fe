/*
 * The brand settings of one build (style switches, agent contacts, links, app identity). The app
 * module fills them from its resources (android/util/AppTheme) and hands them to ThemeHelper.
 */
package vn.pelrevex.common.app

interface ThemeSetting {
    var applicationId: String
    var versionName: String
    var versionCode: Int
    var appStyle: Int
    var contactStyle: Int
    var loginStyle: Int
    var loginScanMode: Int
    var deviceActionStyle: Int
    var deviceListStyle: Int
    var preferMainTabIndex: Int
    var defaultPassword: String
    var defenceStyle: Int
    var enableNoticeNewVersion: Boolean
    var isShowWebsite: Boolean
    var agentCustomer: String
    var agentCustomerValue: String
    var agentSupport: String
    var agentSupportValue: String
    var agentAddress: String
    var agentWebsite: String
    var privacyLink: String
    var termOfServiceLink: String
    var domain: String
    var companyName: String
}
