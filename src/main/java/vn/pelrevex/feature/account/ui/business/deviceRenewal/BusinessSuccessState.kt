/*
 * Which step the renewal's result screen shows: the renewal pack to be confirmed
 * (FIRST_RENEW_PACK) or the pack once the renewal went through (RENEW_SUCCESS).
 */
package vn.pelrevex.feature.account.ui.business.deviceRenewal

enum class BusinessSuccessState {
    FIRST_RENEW_PACK,
    RENEW_SUCCESS
}
