/*
 * Works like the advanced sheet, but lists actions with DeviceActionListAdvancedAdapter and has no
 * camera-action shortcut. It shows one map device's live info and its actions. updateData or
 * updateActionView replaces the device and the whole action list, and addActions merges extras
 * without duplicates. Each change resubmits the list to the adapter, sorted by enum ordinal. Row
 * taps go to the sheet itself, which forwards them to the ActionListener set through
 * setClickListener.
 */
package vn.pelrevex.feature.share.bottomSheet.persistent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.feature.map.MapVehicleSelected
import vn.pelrevex.feature.share.bottomSheet.base.DeviceActionListAdvancedAdapter
import vn.pelrevex.feature.share.databinding.BottomSheetMapDeviceProfessionalBinding

class MapDeviceProfessionalBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ItemClickListener<DeviceActionType> {

    lateinit var binding: BottomSheetMapDeviceProfessionalBinding
    private var device: Device? = null
    /**
     * Always a private copy, replaced by updateActionView and appended to in place by addActions.
     */
    private var actionList: MutableList<DeviceActionType> = mutableListOf()
    private var mListener: ActionListener? = null
    private lateinit var actionAdapter: DeviceActionListAdvancedAdapter

    init {
        binding = BottomSheetMapDeviceProfessionalBinding.inflate(LayoutInflater.from(context), this)

        actionAdapter = DeviceActionListAdvancedAdapter()
        binding.actionList.adapter = actionAdapter
        // The adapter reports taps to this view, which relays them in onItemClicked.
        actionAdapter.setListener(this)

        // Shows an empty device state until data arrives.
        binding.deviceRealTimeInfoView.resetUI()
    }

    fun updateAddress(address: String) {
        binding.deviceRealTimeInfoView.updateAddress(address)
    }

    /**
     * Shows the selected device with its actions and address; nothing while no device is selected.
     */
    fun updateData(selected: MapVehicleSelected) {
        val item = selected.device ?: return
        updateActionView(item, selected.actions)
        updateAddress(selected.address ?: "-")
    }

    fun updateActionView(item: Device, actions: List<DeviceActionType>) {
        device = item
        // Copying keeps addActions from mutating the caller's list.
        actionList = actions.toMutableList()
        binding.deviceRealTimeInfoView.updateUI(item)
        showActionList()
    }

    fun addActions(newActions: List<DeviceActionType>) {
        val currentActions = this.actionList
        newActions.forEach {
            // Existing actions are kept once: [A, B] with [B, C] added gives [A, B, C].
            if (!currentActions.contains(it)) {
                currentActions.add(it)
            }
        }
        showActionList()
    }

    private fun showActionList() {
        // Ordinal sort gives a stable, declaration-ordered list no matter how actions were added.
        val actions = actionList.sortedBy { it.ordinal }
        this.actionAdapter.submitList(actions)
    }

    fun setClickListener(listener: ActionListener) {
        mListener = listener
    }

    override fun onItemClicked(item: DeviceActionType) {
        // Ignored if setClickListener was never called.
        mListener?.onDeviceActionSelected(item)
    }

    override fun onLongItemClicked(item: DeviceActionType) {

    }
    interface ActionListener {
        fun onDeviceActionSelected(action: DeviceActionType)
    }
}
