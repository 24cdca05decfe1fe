/*
 * Form state for moving devices to another account: the devices picked and the account that
 * receives them. needUpdate marks a form the screen has to redraw from.
 */
package vn.pelrevex.feature.account.ui.business.deviceMove

import android.content.Context
import okhttp3.MultipartBody
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.ui.business.BusinessOperatorForm
import vn.pelrevex.feature.share.views.business.model.FormFieldData
import vn.pelrevex.feature.share.views.business.model.NormalRenderData

/**
 * Every field is a var, and equality compares all three fields, so a copy with needUpdate set is
 * not equal to the same picks without it.
 */
data class DeviceMoveFormData(
    var moveDevices: List<DeviceDetail> = emptyList(),
    var targetAccount: User? = null,
    var needUpdate: Boolean = false
) : BusinessOperatorForm() {

    /**
     * The device check comes first, so a form with nothing picked reports the missing devices, not
     * the missing account.
     */
    override fun getErrorMessage(): Int? = when {
        moveDevices.isEmpty() -> R.string.error_device_not_selected
        targetAccount == null -> R.string.form_error_target_account_not_selected
        else -> null
    }

    /**
     * The IMEIs go as one JSON array text, e.g. ["123","456"].
     */
    override fun buildRequestBody(): MultipartBody? {
        // Null when no account is picked or it has no id, so no request is made without a
        // receiving account.
        val targetId = targetAccount?.id ?: return null
        // Devices without an IMEI are left out of the request, so two picked devices where one has
        // no IMEI send a single IMEI.
        val imeis = moveDevices.mapNotNull { it.imei }
        if (imeis.isEmpty()) return null
        return MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("imeis", imeis.joinToString(",", "[", "]") { "\"$it\"" })
            .addFormDataPart("userId", targetId)
            .build()
    }

    /**
     * Without a receiving account the confirm view gets no rows, even when devices are picked.
     */
    override fun getDataForRenderView(context: Context): List<FormFieldData> {
        val target = targetAccount ?: return emptyList()
        return listOf(
            FormFieldData(
                listOf(
                    NormalRenderData(R.string.field_move_device, moveDevices.joinToString { it.name.orEmpty() }),
                    NormalRenderData(R.string.field_move_account, target.username)
                )
            )
        )
    }

    /**
     * The message gets the number of picked devices and the receiving account's username, or an
     * empty name when none is picked.
     */
    override fun getConfirmMessage(context: Context): String =
        context.getString(R.string.form_confirm_device_move, moveDevices.size, targetAccount?.username.orEmpty())
}
