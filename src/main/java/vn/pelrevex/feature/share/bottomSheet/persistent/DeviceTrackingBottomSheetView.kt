/*
 * Shows a compact persistent bottom-sheet card for one device: name, icon, status, duration,
 * update time, address, a list of IO signals and a list of defence actions. The constructor
 * inflates the layout, attaches one adapter to each list and sets placeholders through resetUI.
 * updateUI then fills the texts from the helper objects and resubmits both lists. Action taps from
 * the action adapter arrive in onItemClicked and are forwarded to the ActionListener.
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
import vn.pelrevex.domain.models.signal.DeviceIOSignal
import vn.pelrevex.feature.share.bottomSheet.base.DeviceActionListVerticalAdapter
import vn.pelrevex.feature.share.bottomSheet.base.DeviceIOSignalListAdapter
import vn.pelrevex.feature.share.databinding.ViewBottomSheetDeviceTrackingBinding

class DeviceTrackingBottomSheetView : ConstraintLayout, ItemClickListener<DeviceActionType> {

    private var device: Device? = null

    var binding: ViewBottomSheetDeviceTrackingBinding
    /**
     * Replaced with a new list on every refreshActionList call rather than changed in place, so
     * the adapter receives a fresh list object each time.
     */
    private var actionList: MutableList<DeviceActionType> = mutableListOf()
    private var actionAdapter: DeviceActionListVerticalAdapter

    private var signalList: List<DeviceIOSignal> = emptyList()
    private var signalAdapter: DeviceIOSignalListAdapter

    private var mListener: ActionListener? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewBottomSheetDeviceTrackingBinding.inflate(LayoutInflater.from(context), this)
        actionAdapter = DeviceActionListVerticalAdapter()
        signalAdapter = DeviceIOSignalListAdapter()
        binding.ioSignalList.setAdapter(signalAdapter)
        binding.ioSignalList.hasFixedSize()

        binding.actionList.setAdapter(actionAdapter)
        binding.actionList.hasFixedSize()

        // This view receives the adapter's clicks and relays them to mListener.
        actionAdapter.setListener(this)
        resetUI()
    }

    fun updateAddress(address: String?) {
        // A null address shows a dash, matching the placeholder set by resetUI.
        binding.deviceAddress.text = address ?: "-"
    }

    /**
     * The device field is assigned first because getUpdateDateTime below reads the field, not the
     * parameter.
     */
    fun updateUI(item: Device) {
        device = item

        val sideIconRes = DeviceIconHelper.getSideIconResourceId(item)
        val statusColorRes = DeviceHelper.getStatusColorResourceId(item)
        val statusTextRes = DeviceHelper.getStatusStringResourceId(item)
        val timeDuration = DeviceHelper.getSpeedOrDuration(context, item, 1)

        binding.deviceName.text = item.plateOrName
        binding.deviceIcon.setImageResource(sideIconRes)
        binding.deviceStatus.text = context.getString(statusTextRes)
        binding.deviceStatus.setTextColor(ContextCompat.getColor(context, statusColorRes))
        binding.deviceDuration.setTextColor(ContextCompat.getColor(context, statusColorRes))
        binding.deviceDuration.text = timeDuration

        binding.deviceTime.text = DeviceHelper.getUpdateDateTime(device)
        signalList = item.getIOSignalList()
        signalAdapter.submitList(signalList)

        refreshActionList(item)
    }

    private fun refreshActionList(item: Device) {
        // A missing defence value counts as -1, so actions are added only when the value is zero
        // or above. For example, a null defence gives an empty list, and a defence of 0 gives both
        // the on and off actions.
        val hasDefence = (item.defence ?: -1) >= 0
        actionList = mutableListOf()

        if (hasDefence) {
            actionList.add(DeviceActionType.TURN_ON_DEFENCE)
            actionList.add(DeviceActionType.TURN_OFF_DEFENCE)
        }

        actionAdapter.submitList(actionList)
    }

    /**
     * Duration is cleared to an empty string, while the other text fields show a dash until data
     * arrives.
     */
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

    override fun onLongItemClicked(item: DeviceActionType) {
        // Do nothing
    }

    interface ActionListener {
        fun onDeviceActionSelected(action: DeviceActionType)
    }
}
