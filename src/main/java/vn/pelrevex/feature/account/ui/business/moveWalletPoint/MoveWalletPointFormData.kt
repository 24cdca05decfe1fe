/*
 * Holds the state of a form that moves wallet points from one account to another. getErrorMessage
 * validates that state, buildRequestBody turns it into a multipart form request, and
 * getDataForRenderView lists the rows to show. The amount, description and wallet fields are vars
 * that change in place as the user fills the form. The accounts and State values are fixed at
 * construction, so changing them needs a copy. buildRequestBody checks only the two accounts, so
 * validation is expected to pass first.
 */
package vn.pelrevex.feature.account.ui.business.moveWalletPoint

import android.content.Context
import co.nimblehq.common.extensions.isNotNullOrEmpty
import okhttp3.MultipartBody
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.domain.models.user.WalletPoint
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.ui.business.BusinessOperatorForm
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.PaymentMethod
import vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView
import vn.pelrevex.feature.share.views.business.model.BalanceViewRenderData
import vn.pelrevex.feature.share.views.business.model.FormFieldData
import vn.pelrevex.feature.share.views.business.model.NormalRenderData

/**
 * [sourceAccount], [targetAccount] 	Required 	Người được chuyển, người nhận.
 * [sourceWalletPoint], [targetWalletPoint] Optional: Balance của sourceAccount và targetAccount
 * [numberOfPoint]	Required Số lượng cần chuyển
 * [description] 	Optional 	Mô tả
 */
data class MoveWalletPointFormData(
    val sourceAccount: User? = null,
    var sourceWalletPoint: WalletPoint? = null,
    val targetAccount: User? = null,
    var targetWalletPoint: WalletPoint? = null,
    var numberOfPoint: Int? = null,
    var description: String? = null,
    // Set by the wallet lookups (MoveWalletPointViewModel): the target check, and the last lookup.
    val currentState: State? = null,
    val wallet: State? = null,
) : BusinessOperatorForm() {

    /**
     * Checks run in a fixed order and return the string resource of the first failure, or null
     * when the form is valid; for example, with no source account that error is reported even if
     * the amount is also missing.
     */
    override fun getErrorMessage(): Int? {
        val sourceUser = sourceAccount ?: return R.string.error_source_account_not_selected
        val targetUser =
            targetAccount ?: return R.string.form_error_target_account_not_selected

        // Ids are compared, so two different User objects for the same user are still rejected.
        if (sourceUser.id == targetUser.id) {
            return R.string.form_error_source_account_duplicate_selected
        }

        val numberMoved =
            numberOfPoint ?: return R.string.form_error_number_of_point_not_selected
        if (numberMoved <= 0) {
            return R.string.form_error_number_must_greater_than_zero
        }

        // A missing source wallet or point counts as 0, so any positive amount then fails; with a
        // balance of 30, an amount of 50 fails while 30 passes.
        val sourceWallet = sourceWalletPoint?.point ?: 0
        if (numberMoved > sourceWallet) {
            return R.string.form_error_number_of_point_not_enough
        }
        // The target check found the amount more than it allows.
        if (currentState is State.NotEnoughPoint) {
            return R.string.form_error_number_of_point_not_enough
        }

        return null
    }

    /**
     * Returns null only when an account is missing; a missing description is sent as an empty
     * string in the description part.
     */
    override fun buildRequestBody(): MultipartBody? {
        val sourceUser = sourceAccount ?: return null
        val targetUser = targetAccount ?: return null
        return MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("userSell", sourceUser.id.toString())
            .addFormDataPart("userReceive", targetUser.id.toString())
            .addFormDataPart("point", numberOfPoint.toString())
            .addFormDataPart("description", description ?: "")
            .build()
    }

    /**
     * Returns an empty list until both accounts and the source wallet are set, while a missing
     * target wallet simply shows a balance of 0.
     */
    override fun getDataForRenderView(context: Context): List<FormFieldData> {
        val listForRender = mutableListOf<FormFieldData>()
        val sourceUser = sourceAccount ?: return listForRender
        val targetUser = targetAccount ?: return listForRender
        val sourceWallet = sourceWalletPoint ?: return listForRender
        val sourceBalance = sourceWallet.point ?: 0
        val targetBalance = targetWalletPoint?.point ?: 0

        val sourceAccountRender = BalanceViewRenderData(
            sourceUser,
            sourceBalance,
            AccountBalanceView.AccountType.Source,
            PaymentMethod.Point,
        )
        val targetAccountRender = BalanceViewRenderData(
            targetUser,
            targetBalance,
            AccountBalanceView.AccountType.Target,
            PaymentMethod.Point,
        )
        // The amount row pairs the entered number with a unit label resource.
        val numberOfPointRender = NormalRenderData(
            R.string.business_point_to_move,
            numberOfPoint.toString(),
            R.string.business_point_option
        )

        val sourceAccountField = FormFieldData(listOf(sourceAccountRender))
        val targetAccountField = FormFieldData(listOf(targetAccountRender))
        val numberOfPointField = FormFieldData(listOf(numberOfPointRender))
        // The description row is added only for non-empty text, so the list holds three or four
        // fields in the order source, target, amount, description.
        val descriptionField = if (description.isNotNullOrEmpty()) {
            FormFieldData(
                listOf(
                    NormalRenderData(
                        R.string.form_field_description,
                        description ?: ""
                    )
                )
            )
        } else {
            null
        }

        listForRender.add(sourceAccountField)
        listForRender.add(targetAccountField)
        listForRender.add(numberOfPointField)
        descriptionField?.let { listForRender.add(it) }
        return listForRender
    }
}
