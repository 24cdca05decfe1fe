/*
 * Holds the state of a balance form field: the user, account type, payment method, selector
 * visibility, required flag and an integer balance read and written through value.
 */
package vn.pelrevex.feature.share.views.business.model

import vn.pelrevex.domain.models.user.User
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.PaymentMethod
import vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView

class BalanceViewRenderData(
    val user: User,
    private var balance: Int? = -1,
    val type: AccountBalanceView.AccountType,
    val paymentMethod: PaymentMethod,
    private val isRequired: Boolean = false,
    val isHideSelector: Boolean = true,
) : ViewRenderData(isRequired) {
    override fun isRequired(): Boolean {
        return isRequired
    }

    /**
     * A null balance reads as 0, but the default -1 is returned unchanged.
     */
    var value: Int
        get() = balance ?: 0
        set(value) {
            balance = value
        }
}
