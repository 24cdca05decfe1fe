/*
 * Form state for creating a sub-account: the parent account, login name, display name, password
 * typed twice, contact data, description, role and time zone. The text fields are plain String
 * vars so the screen can write them through property references. needUpdate marks a form sent by
 * a picker selection (as opposed to a redraw echo), isLoaded that the profile defaults were
 * applied.
 */
package vn.pelrevex.feature.account.ui.business.userAdd

import android.content.Context
import okhttp3.MultipartBody
import vn.pelrevex.common.utils.UserHelper
import vn.pelrevex.domain.models.AppTimeZone
import vn.pelrevex.domain.models.configure.TimeZone
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.domain.models.user.UserRole
import vn.pelrevex.domain.models.user.UserRoleType
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.ui.business.BusinessOperatorForm
import vn.pelrevex.feature.share.views.business.model.FormFieldData
import vn.pelrevex.feature.share.views.business.model.NormalRenderData

data class UserAddFormData(
    var parentAccount: User? = null,
    var username: String = "",
    var name: String = "",
    var password: String = "",
    var passwordRepeat: String = "",
    var phone: String = "",
    var address: String = "",
    var description: String = "",
    var roleType: UserRoleType? = null,
    var userRole: UserRole? = null,
    var timezone: AppTimeZone? = null,
    var needUpdate: Boolean = false,
    var isLoaded: Boolean = false
) : BusinessOperatorForm() {

    /**
     * The role kind the new account gets: the chosen kind, else the one the picked role's locale
     * key names (upper-cased), else null.
     */
    private val selectedRoleType: UserRoleType?
        get() = roleType ?: userRole?.localeKey?.let { key ->
            UserRoleType.entries.firstOrNull { it.name == key.uppercase() }
        }

    /**
     * The signed-in user becomes the parent, the given default password fills both password
     * fields and the profile's time zone is used when it names a known one.
     */
    fun updateDefaultValues(profile: UserProfile, defaultPassword: String) {
        parentAccount = profile.toUser()
        password = defaultPassword
        passwordRepeat = defaultPassword
        profile.timezone?.let { TimeZone.getTimeZone(it) }?.let { timezone = it.timeZone }
    }

    /**
     * Checks run in the order of the fields on screen and the first failure is reported.
     */
    override fun getErrorMessage(): Int? = when {
        parentAccount == null -> R.string.form_error_parent_account_not_selected
        username.isBlank() -> R.string.form_error_username_not_empty
        name.isBlank() -> R.string.form_error_name_not_empty
        password.isEmpty() -> R.string.form_error_password_not_empty
        password.length < MIN_PASSWORD_LENGTH -> R.string.profile_page_new_password_length
        password != passwordRepeat -> R.string.form_error_password_repeat_not_match
        selectedRoleType == null && userRole == null -> R.string.form_error_role_not_selected
        timezone == null -> R.string.form_error_timezone_not_empty
        else -> null
    }

    /**
     * Null while the parent account has no id; empty optional fields are sent empty.
     */
    override fun buildRequestBody(): MultipartBody? {
        val parentId = parentAccount?.id ?: return null
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("parentId", parentId)
            .addFormDataPart("username", username.trim())
            .addFormDataPart("name", name.trim())
            .addFormDataPart("password", password)
            .addFormDataPart("phone", phone.trim())
            .addFormDataPart("address", address.trim())
            .addFormDataPart("description", description.trim())
        selectedRoleType?.let { builder.addFormDataPart("userType", it.name) }
        userRole?.id?.let { builder.addFormDataPart("roleId", it.toString()) }
        timezone?.let { builder.addFormDataPart("timezone", it.name) }
        return builder.build()
    }

    override fun getDataForRenderView(context: Context): List<FormFieldData> {
        val roleName = selectedRoleType?.let { context.getString(UserHelper.getRoleTypeStringId(it)) }
            ?: userRole?.name
        return listOf(
            FormFieldData(
                listOf(
                    NormalRenderData(R.string.field_parent_account, parentAccount?.username),
                    NormalRenderData(R.string.field_username, username),
                    NormalRenderData(R.string.field_name, name),
                    NormalRenderData(R.string.field_role, roleName),
                    NormalRenderData(R.string.field_time_zone, timezone?.offsetStr)
                )
            )
        )
    }

    override fun getConfirmMessage(context: Context): String =
        context.getString(R.string.form_confirm_user_add, username.trim())

    companion object {
        private const val MIN_PASSWORD_LENGTH = 6
    }
}
