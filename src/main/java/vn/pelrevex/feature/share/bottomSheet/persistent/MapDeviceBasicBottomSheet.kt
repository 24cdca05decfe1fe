/*
 * Persistent sheet of the basic map tab for the tapped device: its icon, name, status, last update
 * time, address and IO signals, above the actions it offers (follow, playback and routes, details,
 * notifications, directions, street view, commands, a quick fence and, where the device has it,
 * anti-theft on and off). A tap on an action goes to ActionListener.
 */
package vn.pelrevex.feature.share.bottomSheet.persistent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.common.utils.DeviceHelper
import vn.pelrevex.common.utils.DeviceIconHelper
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.feature.share.bottomSheet.base.DeviceActionListVerticalAdapter
import vn.pelrevex.feature.share.bottomSheet.base.DeviceIOSignalListAdapter
import vn.pelrevex.feature.share.databinding.ViewBottomSheetDeviceTrackingBinding
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl

open class MapDeviceBasicBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ItemClickListener<DeviceActionType> {

    val binding: ViewBottomSheetDeviceTrackingBinding =
        ViewBottomSheetDeviceTrackingBinding.inflate(LayoutInflater.from(context), this)
    protected val deviceHandler = BaseDeviceHandlerImpl()
    private val actionAdapter = DeviceActionListVerticalAdapter()
    private val signalAdapter = DeviceIOSignalListAdapter()
    private var mListener: ActionListener? = null

    init {
        binding.ioSignalList.adapter = signalAdapter
        binding.actionList.adapter = actionAdapter
        actionAdapter.setListener(this)
        resetUI()
    }

    fun updateAddress(address: String?) {
        binding.deviceAddress.text = address ?: "-"
    }

    fun updateUI(item: Device) {
        val statusColor = ContextCompat.getColor(context, DeviceHelper.getStatusColorResourceId(item))
        binding.deviceName.text = item.plateOrName
        binding.deviceIcon.setImageResource(DeviceIconHelper.getSideIconResourceId(item))
        binding.deviceStatus.text = context.getString(DeviceHelper.getStatusStringResourceId(item))
        binding.deviceStatus.setTextColor(statusColor)
        binding.deviceDuration.setTextColor(statusColor)
        binding.deviceDuration.text = DeviceHelper.getSpeedOrDuration(context, item, 1)
        binding.deviceTime.text = DeviceHelper.getUpdateDateTime(item)
        signalAdapter.submitList(item.getIOSignalList())
        actionAdapter.submitList(getActions(item).distinct().sortedBy { it.order })
    }

    /**
     * The actions offered for the device, in any order (the list is sorted by the actions' order).
     */
    protected open fun getActions(item: Device): List<DeviceActionType> =
        listOf(DeviceActionType.TRACKING_BASIC) +
            deviceHandler.getBasicActions() +
            deviceHandler.getExtendedActions() +
            DeviceActionType.CREATE_FENCE +
            deviceHandler.getDefenceActions(item)

    private fun resetUI() {
        binding.deviceName.text = "-"
        binding.deviceStatus.text = "-"
        binding.deviceDuration.text = ""
        binding.deviceTime.text = "-"
        binding.deviceAddress.text = "-"
    }

    fun setClickListener(listener: ActionListener) {
        mListener = listener
    }

    override fun onItemClicked(item: DeviceActionType) {
        mListener?.onDeviceActionSelected(item)
    }

    interface ActionListener {
        fun onDeviceActionSelected(action: DeviceActionType)
    }
}
