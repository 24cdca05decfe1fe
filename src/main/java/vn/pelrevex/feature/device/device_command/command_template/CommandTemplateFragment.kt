/*
 * Shows the command templates of one device's type as a list and hands the tapped template back to
 * the previous screen. When the view is created, the fragment asks the view model for the device
 * detail, using the id from its navigation arguments. Each detail emitted starts a type lookup,
 * first through DeviceTypeHelper and otherwise through the view model. Each device type emitted
 * fills the adapter with its commands. All flows are collected only while the view is at least
 * STARTED, and a picked item is posted to the activity-shared selectedCommand before navigating
 * back.
 */
package vn.pelrevex.feature.device.device_command.command_template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.DeviceTypeHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.devicetype.DeviceType
import vn.pelrevex.domain.models.devicetype.DeviceTypeCommand
import vn.pelrevex.feature.device.databinding.FragmentCommandTemplateBinding
import vn.pelrevex.feature.device.device_command.command_template.view.CommandTemplateListAdapter
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseFragment::class)
class CommandTemplateFragment : Hilt_CommandTemplateFragment<FragmentCommandTemplateBinding>(), ItemClickListener<DeviceTypeCommand> {
    /**
     * Written by the detail collector and read right after by loadDeviceType; it is null until the
     * first detail arrives.
     */
    private var deviceDetail: DeviceDetail? = null
    private var deviceType: DeviceType? = null
    /**
     * Stays empty until onViewCreated copies the navigation arguments; deviceName is stored but
     * not read anywhere else here.
     */
    private var deviceId: String = ""
    private var deviceName: String = ""
    private val args: CommandTemplateFragmentArgs by navArgs()

    // Fragment-scoped view model, wrapped so the instance can be overridden
    private val viewModel: CommandTemplateViewModel by run {
        val ownerProducer: () -> Fragment = { this }
        // The owner is this fragment itself, so the store, creation extras and factory below all
        // come from the fragment, and the view model is kept only as long as the fragment's store.
        val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        OverridableLazy(
            createViewModelLazy(
                CommandTemplateViewModel::class,
                { owner.value.viewModelStore },
                {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                },
                {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: defaultViewModelProviderFactory
                }
            )
        )
    }
    private val adapter: CommandTemplateListAdapter = CommandTemplateListAdapter()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommandTemplateBinding
        get() {
        return FragmentCommandTemplateBinding::inflate
    }

    override fun setupView() {
        super.setupView()
        hideBottomNavigation()
        setSnackbarParentView(binding.contextView)
        setupTopAppBarMenu()
        // hasItems is set to true here and never changed, so a type with no commands shows an
        // empty list, not an empty state.
        binding.hasItems = true
        // The spinner shows until the view model's showLoading flow first emits.
        binding.isLoading = true
        binding.itemList.adapter = adapter
        adapter.setListener(this)
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
    }

    override fun bindViewModel() {
        val error = viewModel.error
        val errorToaster = toaster
        val errorOwner = viewLifecycleOwner
        errorOwner.lifecycleScope.launch {
            // Tied to viewLifecycleOwner, so collection stops at STOP, restarts on the next START
            // and ends when the view is destroyed.
            errorOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                error.collect { errorToaster.showError(it) }
            }
        }

        val showLoading = viewModel.showLoading
        val loadingOwner = viewLifecycleOwner
        loadingOwner.lifecycleScope.launch {
            loadingOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                showLoading.collect { showLoading(it) }
            }
        }

        val detail = viewModel.detail
        val detailOwner = viewLifecycleOwner
        detailOwner.lifecycleScope.launch {
            detailOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every detail emission repeats the type lookup, including any value the flow
                // emits again when collection restarts.
                detail.collect {
                    deviceDetail = it
                    loadDeviceType()
                }
            }
        }

        val deviceType = viewModel.deviceType
        val deviceTypeOwner = viewLifecycleOwner
        deviceTypeOwner.lifecycleScope.launch {
            deviceTypeOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                deviceType.collect { updateUI(it) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        deviceId = args.deviceId
        deviceName = args.deviceName

        viewModel.loadDeviceDetail(deviceId)
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            navController()?.popBackStack()
        }
    }

    private fun loadDeviceType() {
        // Kotlin's toString on a null receiver gives "null", so a missing detail or typeDevice is
        // looked up with that string.
        val deviceTypeId = deviceDetail?.typeDevice.toString()

        deviceType = DeviceTypeHelper.getTypeById(deviceTypeId)
        LogHelper.logDebug(this.javaClass, "loadDeviceType $deviceTypeId, $deviceType")

        // If the helper finds the type, it is passed to updateDeviceType and the method returns
        // early, so getDeviceType is called only when the helper returns null.
        if (deviceType != null) {
            viewModel.updateDeviceType(deviceType!!)
            return
        }

        viewModel.getDeviceType(deviceTypeId)
    }

    private fun updateUI(type: DeviceType) {
        // A type whose command list is null clears the adapter with an empty list.
        adapter.submitList(type.command ?: listOf())
    }

    private fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
    }

    override fun onItemClicked(item: DeviceTypeCommand) {
        // The selection goes to the activity-scoped view model so it outlives this fragment after
        // popBackStack; postValue delivers it asynchronously.
        activitySharedViewModel.selectedCommand.postValue(item)
        navController()?.popBackStack()
    }

    /**
     * Long clicks are ignored.
     */
    override fun onLongItemClicked(item: DeviceTypeCommand) {

    }
}
