/*
 * Holds the state of a device renewal form as it is filled in and checks that the required
 * selections are present. It turns those selections into a multipart form request and lays them
 * out as three groups of display rows. The fields are mutable and read only when a method is
 * called, so each method reflects whatever has been assigned so far. paymentMethod decides whether
 * the point wallet or a card wallet supplies the balance, service id and fee shown.
 */
package vn.pelrevex.feature.account.ui.business.deviceRenewal

import android.content.Context
import okhttp3.MultipartBody
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.ServicePackageHelper
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.servicePackage.ServicePackageType
import vn.pelrevex.domain.models.servicePackage.business.CardInfo
import vn.pelrevex.domain.models.servicePackage.business.DeviceExtension
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.domain.models.user.WalletCard
import vn.pelrevex.domain.models.user.WalletPoint
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.ui.business.BusinessTransactionFormData
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.PaymentMethod
import vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView
import vn.pelrevex.feature.share.views.business.model.BalanceViewRenderData
import vn.pelrevex.feature.share.views.business.model.FormFieldData
import vn.pelrevex.feature.share.views.business.model.NormalRenderData

data class DeviceRenewalFormData(
    var sourceAccount: User? = null,
    var targetDevice: Device? = null,
    var targetDeviceDetail: DeviceDetail? = null,
    var description: String? = null,
    var cardInfo: CardInfo? = null,
    var extensions: DeviceExtension? = null,
    var paymentMethod: PaymentMethod = PaymentMethod.Card,
    var walletPoint: WalletPoint? = null,
    var walletCards: List<WalletCard> = emptyList()
) : BusinessTransactionFormData {
    /**
     * Checks the source account before the device, so when both are missing the source-account
     * message wins; null means the form can be submitted.
     */
    override fun getErrorMessage(): Int? =
        if (sourceAccount == null) R.string.error_source_account_not_selected else if (targetDeviceDetail == null) R.string.error_device_not_selected else null

    override fun buildRequestBody(): MultipartBody? {
        // Returns null unless both targetDeviceDetail and sourceAccount are set, the same two
        // fields getErrorMessage checks.
        if (targetDeviceDetail == null) return null
        val source = sourceAccount ?: return null
        val targetDeviceId = targetDeviceDetail!!.imei
        // Wraps the single IMEI in a one-element JSON-style array string, so an IMEI of 123 is
        // sent as ["123"].
        val imeis = "[\"$targetDeviceId\"]"
        val descriptionReq = description
        // The description part is added only when description is non-null; otherwise the body
        // carries just imeis and userFrom.
        return if (descriptionReq != null) {
            MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("imeis", imeis)
                .addFormDataPart("userFrom", source.id ?: "")
                .addFormDataPart("description", descriptionReq)
                .build()
        } else {
            MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("imeis", imeis)
                .addFormDataPart("userFrom", source.id ?: "")
                .build()
        }
    }

    /**
     * Returns an empty list unless source account, device detail and extensions are all set, so no
     * partial rows are shown.
     */
    override fun getDataForRenderView(context: Context): List<FormFieldData> {
        val result = mutableListOf<FormFieldData>()
        val source = sourceAccount ?: return result
        val target = targetDeviceDetail ?: return result
        val extensionInfo = extensions ?: return result

        // With Point the service id comes from the extension's service, and with Card it comes
        // from cardInfo.packageType.
        val sourceServiceId = if (paymentMethod == PaymentMethod.Point) {
            extensionInfo.service?.id
        } else {
            cardInfo?.packageType
        }

        val srcBalance = if (paymentMethod == PaymentMethod.Point) {
            walletPoint?.point ?: 0
        } else {
            // Uses the card count of the first wallet card whose serviceId matches, or 0 when none
            // does; with cards (A,3) and (B,5) and id B, the balance is 5.
            walletCards.firstOrNull { it.serviceId == sourceServiceId }?.card ?: 0
        }

        val sourceRenderData = BalanceViewRenderData(
            source,
            srcBalance,
            AccountBalanceView.AccountType.Source,
            paymentMethod
        )

        val targetDeviceNameRenderData = NormalRenderData(
            R.string.common_vehicle,
            target.name
        )

        // Looks up a string resource for the package type resolved from the chosen service id.
        val targetServiceInfoRenderData = NormalRenderData(
            R.string.device_detail_service_package,
            context.getString(
                ServicePackageHelper.getNameResourceId(
                    ServicePackageType.getByValue(sourceServiceId)
                )
            )
        )

        val transactionRenderData = NormalRenderData(
            R.string.business_extend_service_for,
            extensionInfo.service?.serviceDuration.toString(),
            R.string.common_month
        )

        // The fee is the extension's point cost for Point or cardInfo.useCard for Card, each
        // falling back to 0.
        val payment = if (paymentMethod == PaymentMethod.Point) {
            extensionInfo.point ?: 0
        } else cardInfo?.useCard ?: 0

        // The suffix labels the fee as points or cards to match the chosen payment method.
        val paymentFeeSuffixResId = if (paymentMethod == PaymentMethod.Point) {
            R.string.business_point_option
        } else {
            R.string.business_card_option
        }

        val paymentFeeRenderData = NormalRenderData(
            R.string.business_renewal_fee,
            payment.toString(),
            paymentFeeSuffixResId
        )

        val sourceAccountExpireDateRenderData = NormalRenderData(
            R.string.business_new_expiry_date,
            DateTimeHelper.dateFormat2ddMMyyyyPattern(extensionInfo.serviceExpireNew)
        )

        val balCategory = FormFieldData(
            listOf(
                sourceRenderData
            )
        )
        val userCategory = FormFieldData(listOf(targetDeviceNameRenderData, targetServiceInfoRenderData))
        val historyCategory = FormFieldData(
            listOf(
                transactionRenderData,
                paymentFeeRenderData,
                sourceAccountExpireDateRenderData
            )
        )

        // Groups are added in a fixed order: the balance first, then the device rows, then the
        // renewal details.
        result.add(balCategory)
        result.add(userCategory)
        result.add(historyCategory)
        return result
    }
}
