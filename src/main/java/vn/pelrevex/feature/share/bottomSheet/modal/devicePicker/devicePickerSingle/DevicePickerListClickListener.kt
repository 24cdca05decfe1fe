/*
 * Receives the device tapped in the single device picker.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle

import vn.pelrevex.domain.models.device.DeviceDetail

interface DevicePickerListClickListener {
    fun onItemClicked(item: DeviceDetail)
}
