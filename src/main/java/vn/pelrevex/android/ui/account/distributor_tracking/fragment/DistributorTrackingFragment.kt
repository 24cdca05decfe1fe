/*
 * Shows a distributor account's devices as a searchable list, with a row of status filters and a
 * header naming the selected account. The view model does the fetching: this fragment calls
 * `searchDevice` on view creation, on resume, on each timer tick and on swipe-to-refresh. It
 * collects `displayList`, `deviceFilterList` and `showLoading` back into the two adapters and the
 * loading overlay. Choices made in the user tree sheet, the search box and the filter row go to
 * the view model's setters. Tapping a device either warns that it is expired or stores it in
 * `AppState` and asks the host activity to open device tracking.
 */
package vn.pelrevex.android.ui.account.distributor_tracking.fragment

import android.os.Bundle
import vn.pelrevex.common.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.android.R
import vn.pelrevex.android.databinding.FragmentDistributorTrackingBinding
import vn.pelrevex.android.ui.account.distributor_tracking.adapter.DeviceStatusReportAdapter
import vn.pelrevex.android.util.SceneUtility
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.delegate.CountDownTimerHandler
import vn.pelrevex.common.base.delegate.CountDownTimerHandlerImpl
import vn.pelrevex.common.base.delegate.TimerType
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.listeners.MyAccountViewActions
import vn.pelrevex.common.models.device.DeviceStatusFilterItem
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.common.utils.PermissionHelper
import vn.pelrevex.domain.common.FilterableItem
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.device.VehicleStatus
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.feature.share.adapters.CommonFilterListAdapter
import vn.pelrevex.feature.share.bottomSheet.modal.userTree.UserTreeModalBottomSheetFragment
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.views.searchView.CommonSearchView

/**
 * Timer and device-warning behaviour come from the delegated `CountDownTimerHandlerImpl` and
 * `BaseDeviceHandlerImpl`, and the fragment itself is the listener for user selection, device
 * taps, filter taps, swipe refresh and search text.
 */
@AndroidEntryPoint(BaseFragment::class)
class DistributorTrackingFragment : Hilt_DistributorTrackingFragment<FragmentDistributorTrackingBinding>(),
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    UserTreeModalBottomSheetFragment.UserTreeDialogListener, CountDownTimerHandler by CountDownTimerHandlerImpl(),
    ItemClickListener<Device>, CommonFilterListAdapter.EventListener<FilterableItem>,
    SwipeRefreshLayout.OnRefreshListener, CommonSearchView.EventListener {
    /**
     * The base class uses this generated inflate reference to build `binding`.
     */
    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> FragmentDistributorTrackingBinding
        get() = FragmentDistributorTrackingBinding::inflate

    private val viewModel by viewModels<DistributorTrackingViewModel>()

    /**
     * Stays null when the host activity does not implement `MyAccountViewActions`, and then the
     * navigation calls in `onItemClicked` do nothing.
     */
    private var viewActions: MyAccountViewActions? = null

    private val adapter = DeviceStatusReportAdapter()
    private var filterAdapter = CommonFilterListAdapter<FilterableItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity is MyAccountViewActions) {
            viewActions =
                if (activity is MyAccountViewActions) (activity as MyAccountViewActions) else null
        }
    }

    /**
     * Stopping here and restarting in `onResume` means no periodic fetch runs while the screen is
     * not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        stopTimer()
    }

    override fun onResume() {
        super.onResume()
        startTimer()
        // Fetches at once on resume, without waiting for the first timer tick.
        fetchDeviceList()
    }

    override fun setupView() {
        super.setupView()
        // The header starts with the logged-in profile's name, and `onSelectUser` replaces it
        // later.
        AppState.getInstance().profile?.let {
            binding.accountName.text = it.name
        }

        binding.searchView.setEventListener(this)

        setupStatusFilterAdapterList()
        setupDeviceAdapterList()
        // Each tick of the device-list timer calls `fetchDeviceList` with `isRefresh` false.
        setupTimer(TimerType.DEVICE_LIST) {
            fetchDeviceList()
        }
        startTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load passes `isRefresh` true; resume and timer fetches pass false.
        fetchDeviceList(true)
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        binding.topAppBar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.accountView.setOnClickListener {
            // The empty first argument and `this` as listener go to the shared handler, and the
            // picked user comes back through `onSelectUser`.
            showUserTreeBottomSheet(
                "",
                requireActivity(),
                this
            )
        }
    }

    override fun bindViewModel() {
        // Each flow is collected only while the view lifecycle is at least STARTED
        val displayList = viewModel.displayList
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    displayList.collect { adapter.submitList(it) }
                }
            }
        }
        val deviceFilterList = viewModel.deviceFilterList
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    deviceFilterList.collect { filterAdapter.submitList(it) }
                }
            }
        }
        val showLoading = viewModel.showLoading
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Maps the boolean stream onto the base class's loading overlay.
                    showLoading.collect { if (it) showLoading() else hideLoading() }
                }
            }
        }
    }

    /**
     * Nothing is requested when there is no profile or its id is null, so a logged-out state never
     * reaches `searchDevice`.
     */
    private fun fetchDeviceList(isRefresh: Boolean = false) {
        AppState.getInstance().profile?.let { userProfile ->
            if (userProfile.id == null) return
            viewModel.searchDevice(isRefresh)
        }
    }
    private fun setupStatusFilterAdapterList(){
        binding.filterList.adapter = filterAdapter
        filterAdapter.setListener(this)
    }
    private fun setupDeviceAdapterList() {
        binding.itemList.adapter = adapter
        adapter.setListener(this)
        // Any scroll state change, including the start of a drag, hides the keyboard and clears
        // search focus.
        binding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                hideTextSearchFocus()
            }
        })
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }
    private fun hideTextSearchFocus() {
        hideKeyBoard()
        binding.searchView.clearFocus()
    }
    override fun onSelectUser(item: User, resultKey: String) {
        // A user with a null id is ignored completely, so neither the view model nor the header
        // name changes.
        item.id?.let {
            viewModel.setSelectedUser(it)
            binding.accountName.text = item.name
        }
    }

    override fun onSearchTextChanged(text: String) {
        // Every keystroke is forwarded, and the view model applies the keyword.
        viewModel.setKeyWord(text)
    }

    override fun onItemClicked(item: Device) {
        val isPermissionViewExpired = PermissionHelper.canViewExpiredDevice()
        // The status string is matched against `VehicleStatus` constant names; with no match
        // `vehicleStatus` is null, which counts as not expired and opens tracking.
        val vehicleStatus = VehicleStatus::class.java.enumConstants?.find { it.name == item.status }
        // Example: status "EXPIRED" without the view-expired permission shows the warning, and its
        // action opens the contact-supplier menu instead of tracking.
        if (vehicleStatus == VehicleStatus.EXPIRED && !isPermissionViewExpired) {
            handleDeviceExpiredWarning(requireContext(), item) {
                viewActions?.onClickMenu(MenuType.ACCOUNT_CONTACT_SUPPLIER)
            }
            return
        }
        // The device is stored in the shared `AppState` before the host is asked to open the
        // screen from `SceneUtility.getDeviceTrackingActivity()`.
        AppState.getInstance().setSelectedDevice(item)
        viewActions?.onClickMenu(SceneUtility.getDeviceTrackingActivity())
    }

    override fun onLongItemClicked(item: Device) {
    }

    override fun onRefresh() {
        // The swipe spinner is cleared at once, and the `showLoading` overlay shows progress for
        // the refresh.
        binding.swipeRefreshLayout.isRefreshing = false
        fetchDeviceList(true)
    }

    override fun onFilterItemClick(filter: FilterableItem, position: Int) {
        (filter as? DeviceStatusFilterItem)?.let {
            viewModel.updateFilterStatus(it)
        }
    }
}
