/*
 * A panel that shows one map device's live info and a vertical list of the actions it offers, and
 * passes action taps to an ActionListener. updateData and updateActionView replace the device and
 * the whole action list. addActions and updateCameraActions merge extra actions into the list
 * without duplicates. Every change resubmits the list to the adapter, sorted by enum ordinal. The
 * sheet registers itself as the adapter's click listener, so taps reach a caller only after
 * setClickListener has been called.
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
import vn.pelrevex.feature.share.bottomSheet.base.DeviceActionListVerticalAdapter
import vn.pelrevex.feature.share.databinding.BottomSheetMapDeviceAdvancedBinding

class MapDeviceAdvancedBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ItemClickListener<DeviceActionType> {

    lateinit var binding: BottomSheetMapDeviceAdvancedBinding
    private var device: Device? = null
    /**
     * Always a private copy: updateActionView replaces it and addActions appends to it in place,
     * while the adapter only ever receives a sorted copy.
     */
    private var actionList: MutableList<DeviceActionType> = mutableListOf()
    private var mListener: ActionListener? = null
    private lateinit var actionAdapter: DeviceActionListVerticalAdapter

    init {
        binding = BottomSheetMapDeviceAdvancedBinding.inflate(LayoutInflater.from(context), this)

        actionAdapter = DeviceActionListVerticalAdapter()
        binding.actionList.apply {
            adapter = actionAdapter
            hasFixedSize()
        }
        // Taps on list rows come back to this view through onItemClicked, which relays them to
        // mListener.
        actionAdapter.setListener(this)

        // Clears the info view so it shows no device before the first updateData call.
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

    /**
     * Camera actions are merged rather than replacing the list, so actions already shown stay.
     */
    fun updateCameraActions(newActions: List<DeviceActionType>) = addActions(newActions)

    fun updateActionView(item: Device, actions: List<DeviceActionType>) {
        device = item
        // Copied so that later in-place adds in addActions never change the caller's list.
        actionList = actions.toMutableList()
        binding.deviceRealTimeInfoView.updateUI(item)
        showActionList()
    }

    fun addActions(newActions: List<DeviceActionType>) {
        val currentActions = this.actionList
        newActions.forEach {
            // Skips duplicates: current [A, B] plus new [B, C] becomes [A, B, C].
            if (!currentActions.contains(it)) {
                currentActions.add(it)
            }
        }
        showActionList()
    }

    private fun showActionList() {
        // Sorting by ordinal keeps rows in the enum's declared order whatever the insertion order,
        // and gives the adapter a new list instance each time.
        val actions = actionList.sortedBy { it.ordinal }
        this.actionAdapter.submitList(actions)
    }

    fun setClickListener(listener: ActionListener) {
        mListener = listener
    }

    override fun onItemClicked(item: DeviceActionType) {
        // Does nothing while no listener has been set.
        mListener?.onDeviceActionSelected(item)
    }

    override fun onLongItemClicked(item: DeviceActionType) {

    }

    interface ActionListener {
        fun onDeviceActionSelected(action: DeviceActionType)
    }
}
