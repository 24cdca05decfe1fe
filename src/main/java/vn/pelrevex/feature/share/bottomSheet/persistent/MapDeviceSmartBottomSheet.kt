/*
 * Persistent sheet of the smart map tab: the basic sheet, whose actions also lead to the device's
 * cameras (photos, live and recorded video) when it has any.
 */
package vn.pelrevex.feature.share.bottomSheet.persistent

import android.content.Context
import android.util.AttributeSet
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.domain.models.device.Device

class MapDeviceSmartBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MapDeviceBasicBottomSheet(context, attrs, defStyleAttr) {

    override fun getActions(item: Device): List<DeviceActionType> =
        super.getActions(item) + deviceHandler.getCameraActions(item.cameras.orEmpty())

    fun setClickListener(listener: ActionListener) {
        setClickListener(object : MapDeviceBasicBottomSheet.ActionListener {
            override fun onDeviceActionSelected(action: DeviceActionType) {
                listener.onDeviceActionSelected(action)
            }
        })
    }

    interface ActionListener {
        fun onDeviceActionSelected(action: DeviceActionType)
    }
}
