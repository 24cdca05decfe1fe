/*
 * Holds the state of a form that imports one device, identified by its IMEI, from a source account
 * (sent as userFrom) to a target account (sent as userId) under a service package, and turns that
 * state into multipart form bodies. Two flows share the same fields. The check-import step needs
 * only the source account, the package and the IMEI. The full import reruns those checks and adds
 * the target account, device type, icon, time zone, point balance and IMEI. Each flow validates
 * first, returning the string resource of the first failing rule, and only then builds its body.
 */
package vn.pelrevex.feature.account.ui.business.deviceImport

import android.content.Context
import okhttp3.MultipartBody
import okhttp3.RequestBody
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.DeviceIconHelper
import vn.pelrevex.domain.models.AppTimeZone
import vn.pelrevex.domain.models.configure.TimeZone
import vn.pelrevex.domain.models.device.DeviceIcon
import vn.pelrevex.domain.models.devicetype.DeviceType
import vn.pelrevex.domain.models.servicePackage.ServicePackageType
import vn.pelrevex.domain.models.servicePackage.business.DeviceExtension
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.domain.models.user.WalletPoint
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.ui.business.BusinessOperatorForm
import vn.pelrevex.feature.account.ui.business.BusinessOperatorResult
import vn.pelrevex.feature.share.views.business.model.FormFieldData

data class DeviceImportFormData(

    val sourceAccount: User? = null,

    var sourceWalletPoint: WalletPoint? = null,

    var extension: DeviceExtension? = null,

    val targetAccount: User? = null,
    var deviceType: DeviceType? = null,

    var icon: DeviceIcon? = DeviceIconHelper.getDefaultIcon(),

    var timeZone: AppTimeZone? = TimeZone.GMT_7.timeZone,

    var servicePackageType: ServicePackageType? = null,

    var imei: String = "",

    var needUpdate: Boolean = false

) : BusinessOperatorForm() {

    /**
     * Validation errors come back as ErrorMessage with that rule's text. If validation passes but
     * the body still cannot be built, for example because the IMEI is empty, which the
     * check-import rules do not test, the generic failure string is returned instead.
     */
    fun buildOperatorResultForCheckImport(): BusinessOperatorResult {
        val error = getErrorMessageForCheckImport()
        if (error != null) return BusinessOperatorResult.ErrorMessage(error)

        val result = buildCheckImportRequestBody()
        if (result == null) return BusinessOperatorResult.ErrorMessage(R.string.common_failed)
        return BusinessOperatorResult.BuildRequest(result)
    }

    fun getErrorMessageForCheckImport(): Int? {
        if (sourceAccount == null) return R.string.error_source_account_not_selected
        if (servicePackageType == null) return R.string.error_service_package_not_selected
        return null
    }

    /**
     * Rules run in order and the first failing one wins, so check-import errors always take
     * priority over the full-import ones.
     */
    override fun getErrorMessage(): Int? {
        getErrorMessageForCheckImport()?.let {
            return it
        }
        if (targetAccount == null) return R.string.form_error_target_account_not_selected
        if (deviceType == null) return R.string.form_error_device_type_not_empty
        if (icon == null) return R.string.form_error_icon_not_empty
        if (timeZone == null) return R.string.form_error_timezone_not_empty

        // A missing wallet or a missing extension counts as 0 points. For example, a wallet of 5
        // against a service costing 10 fails, while having no extension selected always passes
        // this rule.
        if ((sourceWalletPoint?.point ?: 0) < (extension?.service?.point ?: 0))
            return R.string.form_error_number_of_point_not_enough

        if (imei.isEmpty()) return R.string.account_business_import_device_enter_imei

        return null
    }

    /**
     * Returns null instead of throwing when any required value is missing. getErrorMessage tests
     * the same fields, so running it first explains which value is absent.
     */
    override fun buildRequestBody(): MultipartBody? {
        val sourceAccountId = sourceAccount?.id ?: return null
        val targetAccountId = targetAccount?.id ?: return null
        val timeZone = timeZone ?: return null
        // The time zone is sent as its offset in minutes inside a JSON object string, so an offset
        // of 420 becomes {"timeZone": "420"}.
        val extensionStr = "{\"timeZone\": \"${timeZone.offsetMinutes}\"}"

        val serviceId = servicePackageType?.value?.toString() ?: return null
        val devicesTypeId = deviceType?.id ?: return null
        val icon = icon?.id?.toString() ?: return null

        // The IMEI is placed as-is into a one-element JSON array of objects, whereas the
        // check-import body uses a plain array of strings.
        val devices = "[{\"imei\":\"$imei\"}]"

        val builder =
            MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("devType", devicesTypeId)
                .addFormDataPart("icon", icon)
                .addFormDataPart("simType", "")
                .addFormDataPart("groupId", "0")
                .addFormDataPart("devName", "")
                .addFormDataPart("devices", devices)
                .addFormDataPart("userId", targetAccountId)
                .addFormDataPart("userFrom", sourceAccountId)


                .addFormDataPart("extensions", extensionStr)
                .addFormDataPart("serviceId", serviceId)

        return builder.build()
    }

    /**
     * Unlike buildRequestBody, this also returns null for an empty IMEI. The debug log line runs
     * before that test, so it is written even when the IMEI is empty.
     */
    fun buildCheckImportRequestBody(): RequestBody? {
        val fromUserCode = sourceAccount?.id ?: return null
        val packageType = servicePackageType?.value ?: return null
        LogHelper.logDebug(javaClass, "reFetchData: $imei on formData")
        if (imei.isEmpty()) return null

        val imeis = """["$imei"]"""

        return MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("imeis", imeis)
            .addFormDataPart("serviceId", packageType.toString())
            .addFormDataPart("userFrom", fromUserCode)
            .build()
    }

    /**
     * This form supplies no rows for the view to render.
     */
    override fun getDataForRenderView(context: Context): List<FormFieldData> = emptyList()

    override fun getConfirmMessage(context: Context): String =
        context.getString(R.string.form_confirm_device_add)
}
