/*
 * Form state for moving a sub-account (with its own sub-accounts and devices) under another
 * parent account.
 */
package vn.pelrevex.feature.account.ui.business.userMove

import android.content.Context
import okhttp3.MultipartBody
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.ui.business.BusinessOperatorForm
import vn.pelrevex.feature.share.views.business.model.FormFieldData
import vn.pelrevex.feature.share.views.business.model.NormalRenderData

/**
 * Every field is a var, and equality compares all three fields, including needUpdate.
 */
data class UserMoveFormData(
    var moveAccount: User? = null,
    var targetAccount: User? = null,
    var needUpdate: Boolean = false
) : BusinessOperatorForm() {

    /**
     * Both accounts must be picked and differ (compared by id).
     */
    override fun getErrorMessage(): Int? {
        // The checks run in order: a missing account to move, then a missing target, then the same
        // account picked twice.
        val moved = moveAccount ?: return R.string.error_source_account_not_selected
        val target = targetAccount ?: return R.string.form_error_target_account_not_selected
        // Accounts are compared by id, so picking the account with id "7" as both sides gives the
        // duplicate error.
        if (moved.id == target.id) return R.string.form_error_source_account_duplicate_selected
        return null
    }

    override fun buildRequestBody(): MultipartBody? {
        // Null when either account is missing or has no id. userId is the account being moved,
        // parentId its new parent.
        val movedId = moveAccount?.id ?: return null
        val targetId = targetAccount?.id ?: return null
        return MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("userId", movedId)
            .addFormDataPart("parentId", targetId)
            .build()
    }

    override fun getDataForRenderView(context: Context): List<FormFieldData> {
        // Without both accounts the confirm view gets no rows.
        val moved = moveAccount ?: return emptyList()
        val target = targetAccount ?: return emptyList()
        return listOf(
            FormFieldData(
                listOf(
                    NormalRenderData(R.string.account_business_move_user, moved.username),
                    NormalRenderData(R.string.field_move_account, target.username)
                )
            )
        )
    }

    /**
     * The usernames of the moved and the target account, each empty when not picked.
     */
    override fun getConfirmMessage(context: Context): String =
        context.getString(
            R.string.form_confirm_user_move,
            moveAccount?.username.orEmpty(),
            targetAccount?.username.orEmpty()
        )
}
