/*
 * Header of the advanced and professional device sheets: the device's side icon, name, status with
 * its colour and duration, the time of its last update and the address of its position. Dashes
 * show until a device and an address arrive.
 */
package vn.pelrevex.feature.share.views.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import vn.pelrevex.common.utils.DeviceHelper
import vn.pelrevex.common.utils.DeviceIconHelper
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.feature.share.databinding.ViewDeviceTrackingBasicInfoBinding

class DeviceTrackingBasicInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: ViewDeviceTrackingBasicInfoBinding =
        ViewDeviceTrackingBasicInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = VERTICAL
        resetUI()
    }

    fun resetUI() {
        binding.deviceName.text = "-"
        binding.deviceStatus.text = "-"
        binding.deviceDuration.text = ""
        binding.deviceTime.text = "-"
        binding.deviceAddress.text = "-"
    }

    fun updateUI(item: Device) {
        val statusColor = ContextCompat.getColor(context, DeviceHelper.getStatusColorResourceId(item))
        binding.deviceIcon.setImageResource(DeviceIconHelper.getSideIconResourceId(item))
        binding.deviceName.text = item.plateOrName
        binding.deviceStatus.text = context.getString(DeviceHelper.getStatusStringResourceId(item))
        binding.deviceStatus.setTextColor(statusColor)
        binding.deviceDuration.text = DeviceHelper.getSpeedOrDuration(context, item, 1)
        binding.deviceDuration.setTextColor(statusColor)
        binding.deviceTime.text = DeviceHelper.getUpdateDateTime(item)
    }

    fun updateAddress(address: String?) {
        binding.deviceAddress.text = address ?: "-"
    }
}
