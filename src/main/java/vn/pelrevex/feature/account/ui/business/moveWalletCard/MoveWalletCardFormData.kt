/*
 * Holds the choices for moving wallet cards of one service package from a source account to a
 * target account, and turns them into a validation message, a multipart form request and display
 * rows. getNumberOfCard feeds both the card limit checked in getErrorMessage and the balances
 * shown in getDataForRenderView. It reads the current servicePackageType and actionType, so
 * changing either field changes the counts read back.
 */
package vn.pelrevex.feature.account.ui.business.moveWalletCard

import android.content.Context

import okhttp3.MultipartBody

import vn.pelrevex.common.utils.ServicePackageHelper
import vn.pelrevex.domain.models.servicePackage.ServicePackageType
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.domain.models.user.WalletCard
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.ui.business.BusinessOperatorForm
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.PaymentMethod
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.ServiceCardActionType
import vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView
import vn.pelrevex.feature.share.views.business.model.BalanceViewRenderData
import vn.pelrevex.feature.share.views.business.model.FormFieldData
import vn.pelrevex.feature.share.views.business.model.NormalRenderData

/**
 * The two accounts are val and can only be changed through copy. The wallet lists, the card count,
 * the action type and the package are var and can be set after construction.
 */
data class MoveWalletCardFormData(
    val sourceAccount: User? = null,
    var sourceWalletCard: List<WalletCard>? = null,

    val targetAccount: User? = null,
    var targetWalletCard: List<WalletCard>? = null,

    var numberOfCard: Int? = null,

    var actionType: ServiceCardActionType = ServiceCardActionType.ADD_NEW,

    var servicePackageType: ServicePackageType? = null
) : BusinessOperatorForm() {

    // Card count of the first wallet entry matching the selected service package and action type
    fun getNumberOfCard(walletCards: List<WalletCard>?): Int? {
        // Takes the first entry whose service matches the package value and whose non-null
        // actionType equals the selected one. For example, entries (package 1, selected action, 5
        // cards) and (package 1, other action, 3 cards) give 5. The result is null when the list
        // is null or nothing matches.
        return walletCards?.filter { it.serviceId == servicePackageType?.value }
            ?.find { it.actionType != null && it.actionType == actionType.actionType }
            ?.card
    }

    fun getSourceNumberOfCard(): Int? {
        return getNumberOfCard(sourceWalletCard)
    }

    fun getTargetNumberOfCard(): Int? {
        return getNumberOfCard(targetWalletCard)
    }

    override fun getErrorMessage(): Int? {
        val sourceCardCount = getSourceNumberOfCard()

        // Checks run in order and the first failure wins, so a missing package is reported before
        // a missing account. Because the accounts are val, the null checks let the id comparison
        // use them directly.
        return when {
            servicePackageType == null -> R.string.error_service_package_not_selected
            sourceAccount == null -> R.string.error_source_account_not_selected
            targetAccount == null -> R.string.form_error_target_account_not_selected
            sourceAccount.id == targetAccount.id -> R.string.form_error_source_account_duplicate_selected
            numberOfCard == null -> R.string.form_error_number_of_card_not_selected
            numberOfCard!! <= 0 -> R.string.form_error_number_must_greater_than_zero
            // A source with no matching entry counts as 0, so any positive number fails here. With
            // 4 requested and 3 available, the not-enough message is returned.
            numberOfCard!! > (sourceCardCount ?: 0) -> R.string.form_error_number_of_card_not_enough
            else -> null
        }
    }

    /**
     * Returns null when either account or the package is missing. The count and action type are
     * sent as their string forms without further checks.
     */
    override fun buildRequestBody(): MultipartBody? {
        val userSell = sourceAccount ?: return null
        val userReceive = targetAccount ?: return null
        val serviceId = servicePackageType?.value ?: return null

        return MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            addFormDataPart("userSell", userSell.id.toString())
            addFormDataPart("userReceive", userReceive.id.toString())
            addFormDataPart("card", numberOfCard.toString())
            addFormDataPart("serviceId", serviceId.toString())
            addFormDataPart("actionType", actionType.actionType.toString())
        }.build()
    }

    /**
     * Returns an empty list unless both accounts, the package and the source wallet list are all
     * present. A null target list still renders, showing 0.
     */
    override fun getDataForRenderView(context: Context): List<FormFieldData> {
        val result = mutableListOf<FormFieldData>()

        val sourceAccount = this.sourceAccount ?: return result
        val targetAccount = this.targetAccount ?: return result
        val servicePackageType = this.servicePackageType ?: return result
        sourceWalletCard ?: return result

        // Missing matches render as a balance of 0 rather than leaving the field blank.
        val sourceCardCount = getSourceNumberOfCard() ?: 0
        val targetCardCount = getTargetNumberOfCard() ?: 0

        val balanceRenderData = BalanceViewRenderData(
            user = sourceAccount,
            balance = sourceCardCount,
            type = AccountBalanceView.AccountType.Source,
            paymentMethod = PaymentMethod.Card
        )

        val targetRenderData = BalanceViewRenderData(
            user = targetAccount,
            balance = targetCardCount,
            type = AccountBalanceView.AccountType.Target,
            paymentMethod = PaymentMethod.Card
        )

        val servicePackageName = NormalRenderData(
            title = R.string.device_detail_service_package,
            initValue = context.getString(ServicePackageHelper.getNameResourceId(servicePackageType))
        )

        val cardType = NormalRenderData(
            title = R.string.form_field_card_type,
            initValue = context.getString(actionType.textResId)
        )

        val cardCount = NormalRenderData(
            title = R.string.business_card_to_move,
            initValue = numberOfCard.toString(),
            unit = R.string.business_card_option
        )

        // There are four rows in a fixed order: source balance, target balance, package and card
        // type side by side, then the count to move.
        result.add(FormFieldData(listOf(balanceRenderData)))
        result.add(FormFieldData(listOf(targetRenderData)))
        result.add(FormFieldData(listOf(servicePackageName, cardType)))
        result.add(FormFieldData(listOf(cardCount)))

        return result
    }
}
