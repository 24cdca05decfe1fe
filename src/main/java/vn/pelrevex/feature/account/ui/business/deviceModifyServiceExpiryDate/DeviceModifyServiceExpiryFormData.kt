/*
 * Holds the user's choices for changing a device's service expiry date, checks them, turns them
 * into a multipart form request and builds the summary rows shown to the user. The fields are
 * mutable and filled in step by step. getErrorMessage names the first missing input.
 * buildRequestBody returns null while the date, source account or device detail is missing.
 * getDataForRenderView yields nothing until the source account, device detail and extension are
 * all set.
 */
package vn.pelrevex.feature.account.ui.business.deviceModifyServiceExpiryDate

import android.content.Context
import okhttp3.MultipartBody
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.ServicePackageHelper
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.servicePackage.ServicePackageType
import vn.pelrevex.domain.models.servicePackage.business.DeviceExtension
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.domain.models.user.WalletPoint
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.ui.business.BusinessTransactionFormData
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.PaymentMethod
import vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView
import vn.pelrevex.feature.share.views.business.model.BalanceViewRenderData
import vn.pelrevex.feature.share.views.business.model.FormFieldData
import vn.pelrevex.feature.share.views.business.model.NormalRenderData

data class DeviceModifyServiceExpiryFormData(
    var sourceAccount: User? = null,
    var targetDeviceDetail: DeviceDetail? = null,
    var targetDevice: Device? = null,
    var selectedDate: Long? = null,
    var extension: DeviceExtension? = null,
    var walletPoint: WalletPoint? = null
) : BusinessTransactionFormData {
    /**
     * Checks run in a fixed order (date, then source account, then device), so only the first
     * missing item's message is returned; null means these three inputs are present.
     */
    override fun getErrorMessage(): Int? {
        return when {
            selectedDate == null -> R.string.form_error_expired_date_not_selected
            sourceAccount == null -> R.string.error_source_account_not_selected
            targetDeviceDetail == null -> R.string.error_device_not_selected
            else -> null
        }
    }

    /**
     * Repeats the null checks instead of relying on getErrorMessage, so calling it on an
     * incomplete form gives null rather than throwing.
     */
    override fun buildRequestBody(): MultipartBody? {
        val sourceAccountVal = sourceAccount ?: return null
        val targetDeviceDetailVal = targetDeviceDetail ?: return null
        val selectedDateVal = selectedDate ?: return null
        // The selected timestamp is formatted with the shared helper's yyyyMMdd formatter; an
        // empty result also makes the method return null.
        val serviceExpire = DateTimeHelper.DATE_FORMAT_yyyyMMdd.format(selectedDateVal)
        if(serviceExpire.isNotEmpty()) {
            // The API expects the IMEIs as a JSON array string
            val imeisList = "[\"${targetDeviceDetailVal.imei}\"]"
            // A missing user id is sent as an empty string and does not stop the request.
            val userFromId = sourceAccountVal.id ?: ""

            return MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("imeis", imeisList)
                .addFormDataPart("userFrom", userFromId)
                .addFormDataPart("serviceExpire", serviceExpire)
                .build()
        } else return null
    }

    /**
     * Returns two sections, account first and device second; both are added only at the end, so an
     * early return on any missing value always gives an empty list.
     */
    override fun getDataForRenderView(context: Context): List<FormFieldData> {
        val result = mutableListOf<FormFieldData>()
        val user = sourceAccount ?: return result
        // Shows a balance of 0 when the wallet points have not been loaded yet.
        val renderDataForAccount = BalanceViewRenderData(
            user = user,
            balance = walletPoint?.point ?: 0,
            type = AccountBalanceView.AccountType.Source,
            paymentMethod = PaymentMethod.Point
        )

        val currentDevice = targetDeviceDetail ?: return result
        val extensionVal = extension ?: return result
        // A missing service id is looked up as 0. Both expiry dates are re-parsed from the report
        // format into day-month-year. A null fee is shown as 0 points.
        val deviceDataList = listOf(
            NormalRenderData(
                title = R.string.common_vehicle,
                initValue = currentDevice.name
            ),
            NormalRenderData(
                title = R.string.device_detail_service_package,
                initValue = context.getString(ServicePackageHelper.getNameResourceId(ServicePackageType.getByValue(extensionVal.service?.id ?: 0))),
            ),
            NormalRenderData(
                title = R.string.business_old_expiry_date,
                initValue = DateTimeHelper.reFormatTime(
                    extensionVal.serviceExpireOld,
                    DateTimeHelper.REPORT_DATE_FORMAT_SDF,
                    DateTimeHelper.DATE_FORMAT_ddMMyyyy
                )
            ),
            NormalRenderData(
                title = R.string.business_new_expiry_date,
                initValue = DateTimeHelper.reFormatTime(
                    extensionVal.serviceExpireNew,
                    DateTimeHelper.REPORT_DATE_FORMAT_SDF,
                    DateTimeHelper.DATE_FORMAT_ddMMyyyy
                )
            ),
            NormalRenderData(
                title = R.string.business_expiration_change_fee,
                initValue = (extensionVal.point ?: 0).toString(),
                unit = R.string.business_point_option
            )
        )

        // Each section wraps its own list of views, so the account balance and the device rows
        // render as separate groups.
        val accountSection = FormFieldData(viewList = listOf(renderDataForAccount))
        val deviceSection = FormFieldData(viewList = deviceDataList)

        result.add(accountSection)
        result.add(deviceSection)

        return result
    }
}
