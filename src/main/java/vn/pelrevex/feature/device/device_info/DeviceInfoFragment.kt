/*
 * Shows the selected device's tracking status, service details and type name, and shows its PIN
 * code when asked. onViewCreated takes the device from AppState, and each onResume asks the view
 * model for tracking and detail data by that device's id. bindViewModel collects the view model's
 * flows and passes each result to a handler that fills the bound views. A tracking result replaces
 * the held device and starts a device-type lookup, either from DeviceTypeHelper's cache or through
 * the view model. The top bar either pops the navigation back stack or leaves back handling to the
 * activity, and its edit item asks the hosting activity to show the edit screen.
 */
package vn.pelrevex.feature.device.device_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.base.provideViewModels
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.common.utils.AlertDialogHelper
import vn.pelrevex.common.utils.DeviceHelper
import vn.pelrevex.common.utils.DeviceIconHelper
import vn.pelrevex.common.utils.DeviceTypeHelper
import vn.pelrevex.common.utils.ServicePackageHelper
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.device.DevicePINCode
import vn.pelrevex.domain.models.devicetype.DeviceType
import vn.pelrevex.domain.models.servicePackage.ServicePackageType
import vn.pelrevex.feature.device.DeviceActivityAction
import vn.pelrevex.feature.device.R
import vn.pelrevex.feature.device.databinding.FragmentDeviceInfoBinding

@AndroidEntryPoint(BaseFragment::class)
class DeviceInfoFragment : Hilt_DeviceInfoFragment<FragmentDeviceInfoBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeviceInfoBinding
        get() = { inflater, container, attachToParent ->
            FragmentDeviceInfoBinding.inflate(
                inflater, container, attachToParent
            )
        }

    private val viewModel: DeviceInfoViewModel by provideViewModels()
    /**
     * Set from AppState in onViewCreated and replaced by each tracking result; while it is null,
     * getDeviceId returns null, so no load or PIN request is sent.
     */
    private var deviceSelected: Device? = null
    private var deviceType: DeviceType? = null
    private var deviceDetail: DeviceDetail? = null

    private fun getDeviceId(): String? {
        return deviceSelected?.let { it.id.toString() }
    }

    /**
     * Loads again on every resume, so the data is fetched fresh each time the fragment comes back
     * to the foreground, not only once.
     */
    override fun onResume() {
        super.onResume()
        loadDeviceInfo()
    }

    override fun setupView() {
        super.setupView()
        // Hides the bottom navigation and anchors snackbars to contextView before any flow can
        // emit a message.
        hideBottomNavigation()
        setupTopAppBarMenu()
        setSnackbarParentView(binding.contextView)
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        // The PIN is fetched only on tap; the answer comes back through the pinCode flow into
        // handlePinCodeResult, not from this call.
        binding.pinCode.setOnClickListener {
            getDeviceId()?.let { viewModel.loadPinCode(it) }
        }
    }

    // Each flow is collected while the view lifecycle is at least STARTED
    override fun bindViewModel() {
        // collect suspends until it is cancelled, so each flow needs its own launch.
        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // on return, so handlers never write the binding while the view is stopped.
        val errorFlow = viewModel.error
        val errorToaster = toaster
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    errorFlow.collect { errorToaster.showError(it) }
                }
            }
        }
        val showLoadingFlow = viewModel.showLoading
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    showLoadingFlow.collect { showLoading(it) }
                }
            }
        }
        val snackbarMessageIdFlow = viewModel.snackbarMessageId
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    snackbarMessageIdFlow.collect { showSnackbar(it) }
                }
            }
        }
        // Tracking results also start the device-type lookup, so the type name can only appear
        // after tracking data arrives.
        val deviceTrackingFlow = viewModel.deviceTracking
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    deviceTrackingFlow.collect { handleDeviceTrackingResult(it) }
                }
            }
        }
        val detailFlow = viewModel.detail
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    detailFlow.collect { handleDeviceDetail(it) }
                }
            }
        }
        val deviceTypeFlow = viewModel.deviceType
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    deviceTypeFlow.collect { handleDeviceTypeResult(it) }
                }
            }
        }
        val pinCodeFlow = viewModel.pinCode
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    pinCodeFlow.collect { handlePinCodeResult(it) }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs before onResume, so the device is already set when loadDeviceInfo
        // first runs.
        deviceSelected = AppState.instance.selectedDevice
        binding.topAppBar.title = deviceSelected?.name ?: ""
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            // Defaults to 1 when there is no nav controller or entry list, which sends the tap to
            // the activity. For example, two visible entries pop one destination; a single entry
            // closes through the activity.
            val count = navController()?.visibleEntries?.value?.size ?: 1
            LogHelper.logDebug(
                javaClass, "..handleOnBackPressed $count"
            )
            if (count > 1) {
                navController()?.popBackStack()
            } else {
                activity?.onBackPressed()
            }
        }

        // Handle menu item clicks in TopAppBar
        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_edit -> {
                    // If the hosting activity does not implement DeviceActivityAction, the click
                    // returns false and is left unconsumed.
                    val action = requireActivity() as? DeviceActivityAction
                        ?: return@setOnMenuItemClickListener false
                    action.showFragment(MenuType.DEVICE_EDIT)
                    true
                }

                else -> {
                    LogHelper.logDebug(javaClass, "unknown MenuItem")
                    false
                }
            }
        }
    }

    private fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
    }

    private fun loadDeviceInfo() {
        // Both requests start together and their results arrive separately, so tracking and detail
        // views can update in either order.
        getDeviceId()?.let {
            viewModel.loadDeviceTracking(it)
            viewModel.loadDeviceDetail(it)
        }
    }

    private fun handleDeviceTrackingResult(tracking: Device) {
        // Later reloads and PIN requests use the id from this latest tracking result.
        deviceSelected = tracking
        // The type is looked up only when tracking carries a non-null type.
        tracking.type?.let { loadDeviceTypeInfo(it.toString()) }
        binding.viewModel = tracking
        // A missing date passes an empty string to getOnlyDate.
        binding.activeDate.setValueText(DeviceHelper.getOnlyDate(tracking.activeDate ?: ""))
        binding.serviceDate.setValueText(DeviceHelper.getOnlyDate(tracking.expiredAt ?: ""))
        binding.icon.setImageResource(DeviceIconHelper.getSideIconResourceId(tracking))
        binding.powerVolt.setValueText(tracking.powerVoltStatus)
        binding.satellite.setValueText(tracking.gpsSatelliteStatus)
        binding.gsmSignal.setValueText(tracking.gsmLevelStatus)

    }

    private fun handleDeviceDetail(detail: DeviceDetail) {
        deviceDetail = detail
        LogHelper.logDebug(javaClass, "handleDeviceDetail: serviceId = ${detail.serviceId}")
        // serviceId is mapped to a package type, and then to a string resource for the displayed
        // name.
        val packageType = ServicePackageType.getByValue(detail.serviceId)
        val servicePackageName: String = resources.getString(ServicePackageHelper.getNameResourceId(packageType))
        binding.servicePackage.setValueText(servicePackageName)
        binding.ccid.setValueText(detail.ccid ?: "")
        binding.firmware.setValueText(detail.firmwareVersion)
    }

    private fun handlePinCodeResult(code: DevicePINCode) {
        // A null PIN and an empty PIN both show the no-PIN notice.
        val pinCode = code.pinCode ?: ""
        if (pinCode.isEmpty()){
            AlertDialogHelper.showNoticeDialog(requireContext(),
                R.string.error_device_has_no_pin_code)
        } else {
            // Puts the localized label before the code, for example "<label> : 1234".
            val pinCodeText = String.format("${requireActivity().resources.getString(R.string.device_pin_code)} : $pinCode")
            AlertDialogHelper.showNoticeDialog(requireContext(), pinCodeText)
        }
    }

    private fun handleDeviceTypeResult(type: DeviceType) {
        this.deviceType = type
        updateDeviceTypeUI()
    }

    /**
     * Loads the device type, from the cache when available, and updates the UI
     * @param typeId The device type ID to load
     */
    private fun loadDeviceTypeInfo(typeId: String) {
        // Check if we need to load data
        if (DeviceTypeHelper.isLoaded(typeId)) {
            // Use cached data immediately
            deviceType = DeviceTypeHelper.getTypeById(typeId)
            // On a cache hit the UI updates at once; on a miss it updates later, when the
            // deviceType flow reaches handleDeviceTypeResult.
            updateDeviceTypeUI()
        } else {
            // Start loading data and collect when ready
            viewModel.getDeviceType(typeId)
        }
    }

    /**
     * Shows the name of the current device type
     */
    private fun updateDeviceTypeUI() {
        // Shows empty text while no type is known.
        binding.deviceTypeName.setValueText(deviceType?.name ?: "")
    }
}
