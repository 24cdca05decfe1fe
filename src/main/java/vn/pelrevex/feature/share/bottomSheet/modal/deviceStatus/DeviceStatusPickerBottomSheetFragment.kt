/*
 * Modal sheet listing the device statuses a map can be filtered by. The statuses and the answer go
 * through the listener: the parent fragment (or else the activity) gives the list with
 * getDeviceStatusList and gets the tapped status in onDeviceMarkerPickerSelected; the sheet then
 * closes.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.deviceStatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.models.device.DeviceStatus
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.databinding.BottomSheetModalDeviceStatusPickerBinding
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * The sheet extends Hilt_DeviceStatusPickerBottomSheetFragment, which has
 * BaseBottomSheetDialogFragment as its base, so the sheet gets both injection and the shared
 * toast, keyboard and disposable helpers.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class DeviceStatusPickerBottomSheetFragment : Hilt_DeviceStatusPickerBottomSheetFragment(),
    DeviceStatusListAdapter.DeviceStatusAdapterListener {

    /**
     * The view model is scoped to this sheet through viewModels().
     */
    private val viewModel: DeviceStatusPickerViewModel by OverridableLazy(viewModels<DeviceStatusPickerViewModel>())
    private val adapter = DeviceStatusListAdapter()
    /**
     * Valid only from onCreateView on; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: BottomSheetModalDeviceStatusPickerBinding

    /**
     * Computed on each access, so it finds whoever implements the interface at call time; the
     * parent fragment wins over the activity, and if neither implements it the result is null.
     */
    private val listener: DeviceStatusPickerListener?
        get() = parentFragment as? DeviceStatusPickerListener ?: activity as? DeviceStatusPickerListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetModalDeviceStatusPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemList.adapter = adapter
        adapter.setListener(this)
        // Collection runs in the view's lifecycle scope and only while the view is at least
        // STARTED; it stops when the sheet goes to the background and starts again when the sheet
        // returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.statusList.collect {
                    // hasItems follows the list: an empty list sets it to false, and the layout
                    // can show its empty state.
                    binding.hasItems = it.isNotEmpty()
                    adapter.submitList(it)
                }
            }
        }
        // The list is requested again each time the view is created; with no listener it is empty.
        // statusList keeps its latest value, so the list shows even though it is set after
        // collection starts.
        viewModel.updateList(listener?.getDeviceStatusList().orEmpty())
    }

    /**
     * The listener is told before the sheet closes; with no listener the tap only closes the
     * sheet.
     */
    override fun onItemClicked(item: DeviceStatus) {
        listener?.onDeviceMarkerPickerSelected(item)
        dismiss()
    }

    /**
     * The host must implement both methods: getDeviceStatusList fills the list when the view is
     * made, and onDeviceMarkerPickerSelected gets the tapped status.
     */
    interface DeviceStatusPickerListener {
        fun onDeviceMarkerPickerSelected(status: DeviceStatus)

        fun getDeviceStatusList(): List<DeviceStatus>
    }

    companion object {
        const val TAG = "DeviceStatusPickerBottomSheetFragment"
    }
}

/**
 * Statuses are enum constants, so identity is equality.
 */
class DeviceStatusDiff : DiffUtil.ItemCallback<DeviceStatus>() {
    override fun areItemsTheSame(oldItem: DeviceStatus, newItem: DeviceStatus): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: DeviceStatus, newItem: DeviceStatus): Boolean = oldItem == newItem
}
