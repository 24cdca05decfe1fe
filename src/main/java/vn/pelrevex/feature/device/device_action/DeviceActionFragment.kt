/*
 * Lists what can be done with the device picked in AppState: replay and routes, its info,
 * notifications and commands, directions and street view, anti-theft when the device has it, and
 * the camera screens when cameras are fitted. Tapping an action does it: the device screens open
 * through the hosting activity (DeviceTrackingViewActions), anti-theft sends its command after a
 * confirmation, and the map actions hand over to Google Maps.
 */
package vn.pelrevex.feature.device.device_action

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.listeners.DeviceTrackingViewActions
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.domain.models.command.QuickCommand
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.feature.device.R
import vn.pelrevex.feature.device.databinding.FragmentDeviceActionBinding
import vn.pelrevex.feature.device.databinding.ViewItemDeviceActionBinding
import vn.pelrevex.feature.share.bottomSheet.base.DeviceActionDisplay
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseFragment::class)
class DeviceActionFragment : Hilt_DeviceActionFragment<FragmentDeviceActionBinding>(),
    BaseDeviceHandler by BaseDeviceHandlerImpl() {

    private val viewModel: DeviceActionViewModel by OverridableLazy(viewModels<DeviceActionViewModel>())
    private val adapter = ActionAdapter()
    private var device: Device? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeviceActionBinding =
        FragmentDeviceActionBinding::inflate

    override fun setupView() {
        super.setupView()
        setSnackbarParentView(binding.contextView)
        binding.topAppBar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.topAppBar.setNavigationOnClickListener { navigateBack() }
        binding.actionList.layoutManager = LinearLayoutManager(requireContext())
        binding.actionList.adapter = adapter
    }

    override fun bindViewModel() {
        bindTo(viewModel.error) { toaster.display(it) }
        bindTo(viewModel.showLoading) { binding.loadingIndicator.isVisible = it }
        bindTo(viewModel.snackbarMessageId) { showSnackbar(it) }
        bindTo(viewModel.device) { handleDevice(it) }
        bindTo(viewModel.cameras) { viewModel.addActions(getCameraActions(it)) }
        bindTo(viewModel.actions) { adapter.submitList(it) }
        bindTo(viewModel.commandSendResult) { (result, command) ->
            handleCommandSendResult(requireContext(), result, command)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        device = AppState.instance.selectedDevice
        binding.topAppBar.title = device?.nameOrPlate.orEmpty()
        device?.id?.toString()?.let {
            viewModel.loadDevice(it)
            viewModel.loadCameras(it)
        }
    }

    private fun handleDevice(item: Device) {
        device = item
        binding.topAppBar.title = item.nameOrPlate
        viewModel.addActions(getBasicActions() + getExtendedActions() + getDefenceActions(item))
    }

    private fun onActionClicked(action: DeviceActionType) {
        val item = device ?: return
        when (action) {
            DeviceActionType.TURN_ON_DEFENCE -> handleDefenceAction(requireContext(), item, false) {
                viewModel.sendCommand(item.id.toString(), QuickCommand.TURN_ON_DEFENCE)
            }
            DeviceActionType.TURN_OFF_DEFENCE -> handleDefenceAction(requireContext(), item, true) {
                viewModel.sendCommand(item.id.toString(), QuickCommand.TURN_OFF_DEFENCE)
            }
            else -> handleDeviceAction(item, requireContext(), action, activity as? DeviceTrackingViewActions)
        }
    }

    private inner class ActionAdapter :
        ListAdapter<DeviceActionType, ActionAdapter.ViewHolder>(ActionDiff) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding: ViewItemDeviceActionBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.view_item_device_action, parent, false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        inner class ViewHolder(private val binding: ViewItemDeviceActionBinding) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                binding.clickListener = View.OnClickListener {
                    binding.viewModel?.let { onActionClicked(it) }
                }
            }

            fun bind(action: DeviceActionType) {
                binding.viewModel = action
                binding.executePendingBindings()
                binding.actionIcon.setImageResource(DeviceActionDisplay.getIconResId(action))
                binding.actionName.setText(DeviceActionDisplay.getNameResId(action))
            }
        }
    }

    private object ActionDiff : DiffUtil.ItemCallback<DeviceActionType>() {
        override fun areItemsTheSame(oldItem: DeviceActionType, newItem: DeviceActionType) = oldItem == newItem
        override fun areContentsTheSame(oldItem: DeviceActionType, newItem: DeviceActionType) = oldItem == newItem
    }
}
