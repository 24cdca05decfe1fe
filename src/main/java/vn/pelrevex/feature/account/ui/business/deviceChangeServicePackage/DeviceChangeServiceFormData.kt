/*
 * Collects the user's choices for changing a device's service package and turns them into a
 * validation error, a multipart request body and rows for display. The fields are mutable and are
 * filled in as selections arrive. getErrorMessage gates the request, buildRequestBody sends only
 * the device IMEI and the package id, and getDataForRenderView builds the confirmation rows. Each
 * builder returns null or an empty list when a field it needs is missing.
 */
package vn.pelrevex.feature.account.ui.business.deviceChangeServicePackage

import android.content.Context
import okhttp3.MultipartBody
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.ServicePackageHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.servicePackage.ServicePackageType
import vn.pelrevex.domain.models.servicePackage.business.ServicePackageChangeInfo
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.domain.models.user.WalletPoint
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.ui.business.BusinessTransactionFormData
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.PaymentMethod
import vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView
import vn.pelrevex.feature.share.views.business.model.BalanceViewRenderData
import vn.pelrevex.feature.share.views.business.model.FormFieldData
import vn.pelrevex.feature.share.views.business.model.NormalRenderData

data class DeviceChangeServiceFormData(
    var targetDeviceDetail: DeviceDetail? = null,
    var sourceAccount: User? = null,
    var walletPoint: WalletPoint? = null,
    var servicePackage: ServicePackageType? = null,
    var servicePackageChangeInfo: ServicePackageChangeInfo? = null,
): BusinessTransactionFormData {
    /**
     * Checks in a fixed order and reports only the first gap. With no account and no device, the
     * account error is returned. walletPoint and servicePackageChangeInfo are not checked here.
     */
    override fun getErrorMessage(): Int? =
        when {
            sourceAccount == null -> R.string.error_source_account_not_selected
            targetDeviceDetail == null -> R.string.error_device_not_selected
            servicePackage == null -> R.string.error_service_package_not_selected
            else -> null
        }

    /**
     * Returns null instead of a partial body when either the device or the package is missing.
     */
    override fun buildRequestBody(): MultipartBody? {
        val d = targetDeviceDetail ?: return null
        val sp = servicePackage ?: return null

        // "imeis" is sent as JSON array text holding the single IMEI, such as ["123"]. serviceId
        // is the package's numeric value as a string.
        return MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "imeis",
                "[\"${d.imei}\"]"
            )
            .addFormDataPart(
                "serviceId", sp.value.toString()
            )
            .build()
    }

    /**
     * Returns an empty list unless the account, device, package and change info are all set. Only
     * walletPoint may be null, and then a balance of 0 is shown.
     */
    override fun getDataForRenderView(context: Context): List<FormFieldData> {
        val result = mutableListOf<FormFieldData>()

        val currentSourceAccount = sourceAccount ?: return result
        val currentDevice = targetDeviceDetail ?: return result
        val currentServicePackage = servicePackage ?: return result
        val currentPackageInfo = servicePackageChangeInfo ?: return result

        val walletPointFormData = FormFieldData(
            listOf(
                BalanceViewRenderData(
                    user = currentSourceAccount,
                    balance = walletPoint?.point ?: 0,
                    type = AccountBalanceView.AccountType.Source,
                    paymentMethod = PaymentMethod.Point
                )
            )
        )

        // The second group shows the device name as the vehicle, and the package's name resolved
        // through ServicePackageHelper.
        val deviceAndSvPkgFormData = FormFieldData(
            listOf(
                NormalRenderData(
                    R.string.common_vehicle,
                    currentDevice.name,
                ),
                NormalRenderData(
                    R.string.device_detail_service_package,
                    context.getString(
                        ServicePackageHelper.getNameResourceId(currentServicePackage)
                    ),
                ),
            )
        )

        // The change fee falls back to 0 when the info has no point value. The new expiry date is
        // converted from the report format to day-month-year.
        val pointFormData = FormFieldData(
            listOf(
                NormalRenderData(
                    R.string.business_service_package_change_fee,
                    "${currentPackageInfo.point ?: 0}",
                    R.string.business_point_option,
                ),
                NormalRenderData(
                    R.string.business_new_expiry_date,
                    DateTimeHelper.reFormatTime(
                        currentPackageInfo.serviceExpireNew,
                        DateTimeHelper.REPORT_DATE_FORMAT_SDF,
                        DateTimeHelper.DATE_FORMAT_ddMMyyyy
                    ),
                )
            )
        )

        // The order of the adds sets the display order: balance, then device and package, then fee
        // and expiry.
        result.add(walletPointFormData)
        result.add(deviceAndSvPkgFormData)
        result.add(pointFormData)

        return result
    }
}
