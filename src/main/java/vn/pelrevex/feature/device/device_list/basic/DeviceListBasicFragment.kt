/*
 * Shows the device list for the selected user account, with devices grouped by device group and
 * narrowed by a status filter and by search text. Loads start from onResume, from onHiddenChanged,
 * from the periodic timer, from pull-to-refresh and from user selection. Each one asks the view
 * model, and its devices and groups outputs come back through handleDeviceList and
 * handleGroupList. Those handlers store the data in this fragment and in the activity-shared view
 * model, then call performFilteringDeviceList. That method rebuilds the status counts, picks the
 * list for the current filter, applies the search text, groups the devices and hands the result to
 * the adapter. The timer is registered in onViewCreated and is then started and stopped as the
 * fragment becomes visible or hidden.
 */
package vn.pelrevex.feature.device.device_list.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.nimblehq.common.extensions.clear
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.base.delegate.CountDownTimerHandler
import vn.pelrevex.common.base.delegate.CountDownTimerHandlerImpl
import vn.pelrevex.common.base.delegate.TimerType
import vn.pelrevex.common.listeners.MyAccountViewActions
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.device.DeviceFilterItem
import vn.pelrevex.common.models.device.DeviceFilterStatistic
import vn.pelrevex.common.models.device.DeviceFilterStatus
import vn.pelrevex.common.models.device.DeviceFilterStyle
import vn.pelrevex.common.models.device.DeviceStatus
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.common.utils.AlertDialogHelper
import vn.pelrevex.common.utils.PermissionHelper
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.devicegroup.DeviceGroup
import vn.pelrevex.domain.models.permission.GpsPermission
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.feature.device.R
import vn.pelrevex.feature.device.databinding.FragmentDeviceListBasicBinding
import vn.pelrevex.feature.device.device_list.adapter.DeviceFilterListAdapter
import vn.pelrevex.feature.device.device_list.adapter.DeviceGroupListAdvancedAdapter
import vn.pelrevex.feature.share.bottomSheet.modal.userTree.UserTreeModalBottomSheetFragment
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy
import vn.pelrevex.foundation.extension.addTextWatcher

/**
 * Hilt-injected screen whose timer and expired-device handling come from the
 * CountDownTimerHandlerImpl and BaseDeviceHandlerImpl delegates; it also receives the callbacks of
 * the group adapter, the filter adapter, the user tree sheet and swipe-to-refresh.
 */
@AndroidEntryPoint(BaseFragment::class)
class DeviceListBasicFragment :
    Hilt_DeviceListBasicFragment<FragmentDeviceListBasicBinding>(),
    UserTreeModalBottomSheetFragment.UserTreeDialogListener,
    CountDownTimerHandler by CountDownTimerHandlerImpl(),
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    DeviceGroupListAdvancedAdapter.EventListener,
    DeviceFilterListAdapter.EventListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Resolved on first access through OverridableLazy, which wraps the usual fragment-scoped
     * viewModels() delegate.
     */
    private val viewModel: DeviceListBasicViewModel by OverridableLazy(viewModels<DeviceListBasicViewModel>())
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeviceListBasicBinding
        get() =
        FragmentDeviceListBasicBinding::inflate

    /**
     * Group id 0 is used for devices with a null groupId and for groups whose id is not numeric;
     * it is also the id of the Default group built in groupingDeviceList.
     */
    private var defaultGroupId = 0
    /**
     * Stays null unless the hosting activity implements MyAccountViewActions, in which case the
     * menu navigation in onDeviceClicked does nothing.
     */
    private var viewActions: MyAccountViewActions? = null
    /**
     * When non-null, this user's name replaces the cached profile name in the top bar title.
     */
    private var selectedUser: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity is MyAccountViewActions) {
            viewActions = activity as? MyAccountViewActions
        }
    }

    override fun onPause() {
        super.onPause()
        LogHelper.logDebug(javaClass, "onPause")
        // Stops the periodic reload while the screen is not in front; onResume starts it again.
        stopTimer()
    }

    override fun onResume() {
        super.onResume()
        updateNavigationBar()
        // A plain reload (isRefresh = false) each time the screen returns, followed by a restart
        // of the timer.
        loadDeviceList()
        startTimer()
    }

    /**
     * Show and hide transactions do not call onResume or onPause, so this mirrors those two
     * callbacks: reload and start the timer when shown, stop the timer when hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            updateNavigationBar()
            loadDeviceList()
            startTimer()
        } else {
            stopTimer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the search text subscription that bindViewEvents added to this disposable.
        compositeDisposable.dispose()
    }

    /**
     * UI
     */
    override fun setupView() {
        super.setupView()

        setSnackbarParentView(binding.contextView)

        // Loading
        binding.hasItems = true
        // The spinner stays on until handleDeviceList or showLoading(false) clears it; hasItems
        // starts true so the empty state is not shown before the first result.
        binding.isLoading = true

        // Top app bar
        setupTopAppBar()

        // Filter list
        setupStatusFilterAdapterList()

        // Device list
        setupDeviceAdapterList()
    }

    /**
     * Handle events of UI
     */
    override fun bindViewEvents() {
        super.bindViewEvents()
        activity?.apply {
            // This is registered with the fragment's view lifecycle owner, so it is removed when
            // the view is destroyed.
            this.onBackPressedDispatcher.addCallback(this@DeviceListBasicFragment.viewLifecycleOwner) {
                // A null nav controller or entry list counts as 1, so the exit dialog is shown in
                // that case.
                val backStackEntryCount = navController()?.visibleEntries?.value?.size ?: 1
                LogHelper.logDebug(
                    javaClass, "..handleOnBackPressed $backStackEntryCount"
                )
                // With two visible entries the top one is popped; with one, the exit dialog
                // appears and the activity finishes only on confirm.
                if (backStackEntryCount > 1) {
                    navController()?.popBackStack()
                } else {
                    AlertDialogHelper.showExitDialog(this@apply) {
                        this@apply.finish()
                    }
                }
            }
        }


        // Each text change is trimmed, lowercased and deduplicated, then debounced by 500 ms, so
        // typing "ab" quickly causes a single refilter. onNext ignores the emitted value because
        // performFilteringDeviceList reads the text field itself.
        binding.etSearchText.addTextWatcher()
            .filter {
                return@filter true
            }
            .map {
                it.lowercase(Locale.getDefault()).trim()
            }
            .distinctUntilChanged()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                SentryHelper.capture(it)
            }, onNext = {
                performFilteringDeviceList()
            }).addTo(compositeDisposable)
    }

    override fun bindViewModel() {
        // bindTo wires each view-model output to a handler; device and group data reach the screen
        // only through these bindings.
        bindTo(viewModel.error, toaster::display)
        bindTo(viewModel.showLoading, ::showLoading)
        bindTo(viewModel.snackbarMessageId, ::showSnackbar)
        bindTo(viewModel.toastMessageId, ::showToast)

        bindTo(viewModel.devices, ::handleDeviceList)
        bindTo(viewModel.groups, ::handleGroupList)
        // A new timestamp only redraws the rows; it does not regroup them.
        bindTo(viewModel.timeStamp) { adapter.notifyDataSetChanged() }
        // performFilteringDeviceList reads viewModel.statusFilter.value, so a filter change picks
        // a different bucket here.
        bindTo(viewModel.statusFilter) {
            updateFilterUI()
            performFilteringDeviceList()
        }

        // LiveData also delivers the current value to a new observer, so this runs once per view
        // creation as well as on each later change, and reloads with the refresh flag each time.
        activitySharedViewModel.selectedUser.observe(this.viewLifecycleOwner) {
            selectedUser = it
            updateNavigationBar()

            // load device list
            loadDeviceList(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogHelper.logDebug(javaClass, "lifeCycle: onViewCreated")

        super.onViewCreated(view, savedInstanceState)
        updateNavigationBar()

        // Shows the user already held by the shared view model before any observer fires.
        activitySharedViewModel.selectedUser.value?.let {
            selectedUser = it
            updateNavigationBar()
        }

        // If the shared view model already holds devices, they are shown at once and refreshed
        // quietly; otherwise groups and devices are loaded from scratch with the loading
        // indicator.
        activitySharedViewModel.devices.value?.let {
            devices = it
            groups = activitySharedViewModel.deviceGroups.value ?: ArrayList()
            performFilteringDeviceList()

            loadDeviceList(false) // no loading indicator
        } ?: run {
            viewModel.setFirstLoad(false)

            loadDeviceGroupList()
            loadDeviceList(true)
        }

        // Registers the DEVICE_LIST timer, whose tick reloads the list; onResume, which runs after
        // this, starts it.
        setupTimer(TimerType.DEVICE_LIST) {
            loadDeviceList()
        }
    }

    /**
     * Top App Bar
     */
    private fun setupTopAppBar() {
        // Opens the user tree sheet with the TARGET_ACCOUNT key, which onSelectUser matches back.
        // updateNavigationBar sets the icon only for a distributor profile.
        binding.topAppBar.setNavigationOnClickListener {
            showUserTreeBottomSheet(
                FormFieldKey.TARGET_ACCOUNT.name, requireActivity(), this
            )
        }
        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            LogHelper.logDebug(javaClass, "setOnMenuItemClickListener : ${menuItem.itemId}")
            // The search item is consumed without further action; any other item is reported as
            // unhandled.
            when (menuItem.itemId) {
                R.id.action_search -> {
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Filter
     */
    private fun setupStatusFilterAdapterList() {
        binding.filterList.adapter = filterAdapter
        filterAdapter.setListener(this)
    }

    /**
     * Device list
     */
    private fun setupDeviceAdapterList() {
        // Device list style
        val style = ThemeHelper.getDeviceListStyle()
        // The list style comes from ThemeHelper and is applied before the adapter is attached.
        adapter.setListStyle(style)

        binding.itemList.adapter = adapter
        adapter.setListener(this)

        // Hide keyboard when scrolling
        binding.itemList.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Every scroll state change, including going idle, hides the keyboard and clears
                // focus from the search field.
                hideTextSearchFocus()
            }
        })

        // Refresh
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary) // Load indicator
        // Pull-to-refresh calls onRefresh; showLoading(false) later stops the spinner.
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    /**
     * HANDLE EVENT
     */
    private fun handleNewUserSelected(item: User?) {
        LogHelper.logDebug(javaClass, "handleNewUserSelected for ${item?.username}")
        // The order matters here: clear the search, null the shared caches so the previous user's
        // devices are not reused, update the title, then load groups and devices again.
        selectedUser = item

        // Reset filter and searching
        resetFilterAndSearch()

        // reset group/ device list
        activitySharedViewModel.deviceGroups.postValue(null)
        // postValue applies the null asynchronously on the main thread.
        activitySharedViewModel.devices.postValue(null)

        // update ui
        updateNavigationBar()

        // then load device group list and load device again
        loadDeviceGroupList()
        loadDeviceList(true)
    }

    private fun resetFilterAndSearch() {
        LogHelper.logDebug(javaClass, "resetFilterAndSearch")
        viewModel.setSearchingState(false)
        // Clearing the field emits through the text watcher, which leads to a debounced refilter.
        binding.etSearchText.clear()
    }

    private fun updateNavigationBar() {
        val cachedProfile = viewModel.getCachedProfile()
        // Title rule: the selected user's name if it is non-null, otherwise the cached profile
        // name, otherwise an empty string.
        var selectedUserName = cachedProfile?.name.orEmpty()
        selectedUser?.name?.let {
            selectedUserName = it
        }
        binding.topAppBar.title = selectedUserName

        // navigation icon
        if (cachedProfile?.isDistributor == true) {
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.outline_people_outline_24)
            binding.topAppBar.navigationIcon = drawable
        } else {
            binding.topAppBar.navigationIcon = null
        }
    }

    //----------------------------------------------------------------------------------------------
    // Group list
    //----------------------------------------------------------------------------------------------

    private val allGroupId = -1

    /**
     * A null list becomes an empty one. The list is kept in the shared view model and in groups,
     * and the devices are then regrouped so that new groups appear.
     */
    internal fun handleGroupList(groupList: List<DeviceGroup>?) {
        // save to share viewModel
        activitySharedViewModel.deviceGroups.value = groupList?.toMutableList() ?: ArrayList()

        groups = activitySharedViewModel.deviceGroups.value ?: ArrayList()
        performFilteringDeviceList()
        updateFilterGroupList(groups)
    }

    //----------------------------------------------------------------------------------------------
    // Device list
    //----------------------------------------------------------------------------------------------

    internal fun handleDeviceList(list: List<Device>?) {
        // A null list is ignored completely, so the loading state stays unchanged.
        LogHelper.logDebug(javaClass, "handleDeviceList : ${list?.size}")

        list?.let {
            devices = it.toMutableList()

            showLoading(false)

            // The shared view model holds this same list instance, and onViewCreated reuses it for
            // an immediate render.
            activitySharedViewModel.devices.value = devices

            // Refresh tracking device list
            binding.hasItems = devices.isNotEmpty()
            performFilteringDeviceList()

        }
    }

    /**
     * Working state for filtering: the full list, the filtered list and the known groups, all
     * rebuilt by the handlers above.
     */
    private var devices: MutableList<Device> = ArrayList()
    private var filteredDevices: List<Device> = emptyList()
    private var groups: MutableList<DeviceGroup> = ArrayList()

    /**
     * Reused on every pass; performFilteringDeviceList resets it first.
     */
    private var filterStatistic = DeviceFilterStatistic()
    /**
     * Holds the filter chip items whose counts come from filterStatistic.
     */
    private var statusFilter = DeviceFilterStatus(DeviceFilterStyle.GALAXY)

    private var filterAdapter = DeviceFilterListAdapter()

    /**
     * Handel update status filter UI
     */
    internal fun updateFilterUI() {
        val list: List<DeviceFilterItem> = statusFilter.filterItems
        filterAdapter.updateList(list)
    }

    /**
     * Filter list of devices to group by [DeviceGroup] and update UI
     */
    internal fun performFilteringDeviceList() {
        LogHelper.logDebug(javaClass, "performFilteringDeviceList ")
        // The reset comes before bucketing so that counts do not pile up across passes.
        filterStatistic.resetStatistic()
        devices.forEach { item ->
            // by status
            when (item.status?.uppercase() ?: "") {
                "RUN" -> {
                    filterStatistic.moving.devices.add(item)
                }

                "STOP" -> {
                    filterStatistic.stopped.devices.add(item)
                }

                "LOST_GPS" -> {
                    filterStatistic.lostGps.devices.add(item)
                    filterStatistic.lostSignal.devices.add(item)
                }

                "LOST_GPRS" -> {
                    filterStatistic.lostGprs.devices.add(item)
                    filterStatistic.lostSignal.devices.add(item)
                }

                "EXPIRED" -> {
                    filterStatistic.lostGprs.devices.add(item)
                    filterStatistic.lostSignal.devices.add(item)
                }

                "HISTORY_TRANSFER" -> {
                    filterStatistic.lostGprs.devices.add(item)
                    filterStatistic.lostSignal.devices.add(item)
                }

                "INACTIVE" -> {
                    filterStatistic.lostGprs.devices.add(item)
                    filterStatistic.lostSignal.devices.add(item)
                }

                "NODATA" -> {
                    filterStatistic.lostGprs.devices.add(item)
                    filterStatistic.lostSignal.devices.add(item)
                }

                "STOP_IGNITION_ON" -> {
                    filterStatistic.stopped.devices.add(item)
                }
            }

            // favorites
            item.favorite?.let {
                // Only a favorite value of exactly 1 counts; null or any other number does not.
                if (it == 1) {
                    LogHelper.logDebug(javaClass, "found favorite for ${item.name}")
                    filterStatistic.favorite.devices.add(item)
                }
            }
        }
        // The all bucket is the devices list itself, not a copy.
        filterStatistic.all.devices = devices
        statusFilter.updateStatistic(filterStatistic.getStatisticNumber())

        updateFilterUI()

        // update current list
        filteredDevices = when (viewModel.statusFilter.value) {
            DeviceStatus.MOVING -> {
                filterStatistic.moving.devices
            }

            DeviceStatus.STOPPED -> {
                filterStatistic.stopped.devices
            }

            DeviceStatus.LOST_GPS -> {
                filterStatistic.lostGps.devices
            }

            DeviceStatus.LOST_GPRS -> {
                filterStatistic.lostGprs.devices
            }

            DeviceStatus.LOST_SIGNAL -> {
                filterStatistic.lostSignal.devices
            }

            DeviceStatus.FAVORITE -> {
                filterStatistic.favorite.devices
            }

            else -> {
                filterStatistic.all.devices
            }
        }

        // Filter text
        binding.etSearchText.text?.trim()?.takeIf { it.isNotEmpty() }?.let {
            filteredDevices = filteredDevices.filter { item ->
                item.name?.lowercase().orEmpty().contains(it, ignoreCase = true) ||
                        item.numberPlate?.lowercase().orEmpty().contains(it, ignoreCase = true) ||
                        item.imei?.lowercase().orEmpty().contains(it, ignoreCase = true)
            }
        }

        // grouping list
        val hashMap = groupingDeviceList()
        groupHashMap.clear()
        groupHashMap = hashMap

        // Show empty state if group list is empty
        if (isHashMapEmpty(groupHashMap)) {
            LogHelper.logDebug(javaClass, "found empty view")
            adapter.updateList(HashMap(), true)
            binding.hasItems = false
        } else {
            adapter.updateList(groupHashMap, true)
            binding.hasItems = true
        }
    }

    /**
     * Check is hash map empty state
     */
    private fun isHashMapEmpty(hashMap: HashMap<String, DeviceGroup>): Boolean {
        // Returns false at the first group that has devices; an empty map returns true.
        for ((_, group) in hashMap) {
            if ((group.devices?.size ?: 0) > 0) {
                return false
            }
        }
        return true
    }

    /**
     * Group device list with apply [DeviceGroup]
     *
     * based on [filteredDevices]
     *
     * @return new group hash map
     */
    private fun groupingDeviceList(): HashMap<String, DeviceGroup> {
        // Since allGroupId is -1, the Default group is always added and every known group is
        // included. Keys are idStr, and a device is placed only when its groupId string ("0" if
        // null) is a key. For example, a device with groupId 9 and no group 9 is left out of the
        // list.
        val newGroupHashMap = HashMap<String, DeviceGroup>()
        try {
            // Always add default group
            if (allGroupId <= 0) {
                val item = DeviceGroup(
                    id = defaultGroupId.toString(),
                    name = resources.getString(R.string.common_default),
                    devices = ArrayList()
                )
                newGroupHashMap[item.idStr] = item
            }

            // Find group by [allGroupId]
            groups.filter {
                // A null or non-numeric id counts as the default id; this matters only when
                // allGroupId is zero or more.
                val intId = (it.id?.toIntOrNull() ?: defaultGroupId)
                if (allGroupId >= 0) { // is valid id
                    intId == allGroupId
                } else { // SHOW ALL (allGroupId < 0)
                    true
                }
            }.forEach {
                val item = DeviceGroup(
                    id = it.idStr,
                    name = it.name ?: "-",
                    devices = ArrayList()
                )
                newGroupHashMap[item.idStr] = item
            }

            // Grouping list
            filteredDevices.forEach { item ->
                val gid = (item.groupId ?: defaultGroupId).toString()
                if (newGroupHashMap.keys.contains(gid)) {
                    (newGroupHashMap[gid]?.devices as? MutableList)?.add(item)
                }
            }
        } catch (e: Exception) {
            // On any exception the error is reported and the map built so far is returned.
            SentryHelper.capture(e)
        }
        return newGroupHashMap
    }

    /**
     * Map filter list data
     *
     * @param groupList Map received data into view
     */
    private fun updateFilterGroupList(groupList: List<DeviceGroup>?) {
        LogHelper.logDebug(javaClass, "updateFilterGroupList")
        val list: MutableList<DeviceGroup> = mutableListOf(
            DeviceGroup(
                id = allGroupId.toString(), // -1
                name = resources.getString(R.string.common_all), // ALL
                devices = ArrayList()
            )
        ).apply {
            add(
                DeviceGroup(
                    id = defaultGroupId.toString(), // 0
                    name = resources.getString(R.string.common_default),
                    devices = ArrayList()
                )
            )
        }

        groupList?.forEach { list.add(it) }
    }

    //----------------------------------------------------------------------------------------------
    // Load data
    //----------------------------------------------------------------------------------------------

    private fun loadDeviceList(isRefresh: Boolean = false) {
        LogHelper.logDebug(javaClass, "isRefresh = $isRefresh")

        // With no current user id in AppState nothing is loaded.
        AppState.getInstance().currentUserId?.let {
            viewModel.loadDeviceList(it, isRefresh)
        }
    }

    private fun loadDeviceGroupList() {
        AppState.getInstance().currentUserId?.let {
            viewModel.loadDeviceGroupList(it)
        }
    }

    //----------------------------------------------------------------------------------------------
    // Loading
    //----------------------------------------------------------------------------------------------

    internal fun showLoading(isLoading: Boolean) {
        // False also stops the swipe spinner; true does not start it.
        binding.isLoading = isLoading
        if (!isLoading){
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    //----------------------------------------------------------------------------------------------
    // Handle events
    //----------------------------------------------------------------------------------------------

    private var groupHashMap: HashMap<String, DeviceGroup> = HashMap()
    /**
     * This single adapter is shared by setup, the timestamp redraw and filtering.
     */
    internal val adapter: DeviceGroupListAdvancedAdapter = DeviceGroupListAdvancedAdapter()

    /**
     * Hide Text Search Focus
     *
     * */
    private fun hideTextSearchFocus() {
        hideKeyBoard()
        binding.etSearchText.clearFocus()
    }

    /**
     * The spinner is cleared later by showLoading(false) once the view model reports the load.
     */
    override fun onRefresh() {
        try {
            hideTextSearchFocus()
            loadDeviceList(true)
        } catch (e: Exception) {
            SentryHelper.capture(e)
            LogHelper.logDebug(javaClass, "Exception: ${e.stackTrace}")
        }
    }

    override fun onDeviceClicked(item: Device) {
        LogHelper.logDebug(javaClass, "onDeviceClicked ${item.name}")

        // An expired device needs the role_device_view_expired permission; without it a warning is
        // shown whose action opens the contact-supplier menu.
        val hasPermission = PermissionHelper.hasPermission(GpsPermission.role_device_view_expired)
        if (item.isExpired() && !hasPermission) {
            handleDeviceExpiredWarning(requireContext(), item) {
                viewActions?.onClickMenu(MenuType.ACCOUNT_CONTACT_SUPPLIER)
            }
        } else {
            // The device is stored in AppState before the basic tracking menu is requested.
            AppState.getInstance().setSelectedDevice(item)
            viewActions?.onClickMenu(MenuType.DEVICE_TRACKING_BASIC)
        }
    }

    override fun onFilterItemClick(filter: DeviceFilterItem, position: Int) {
        LogHelper.logDebug(javaClass, "onFilterItemClick $filter on position $position")
        val status = filter.statusFilter

        // Tapping the active filter does nothing; otherwise the chip scrolls into view and the
        // view-model update triggers the statusFilter binding, which refilters.
        if (status != viewModel.statusFilter.value) {
            binding.filterList.smoothScrollToPosition(position)
            viewModel.setStatusState(status)
        }
    }

    // Pick sub user account
    enum class FormFieldKey {
        /**
         * Result key passed to the user tree sheet and matched by name in onSelectUser.
         */
        TARGET_ACCOUNT
    }

    override fun onSelectUser(item: User, resultKey: String) {
        LogHelper.logDebug(javaClass, "onSelectUser key $resultKey for item: $item")

        // A key that matches no constant gives null and falls into the ignored branch.
        val key = FormFieldKey.values().find { it.name == resultKey }
        when (key) {
            FormFieldKey.TARGET_ACCOUNT -> {
                // AppState is updated before the reset and reload in handleNewUserSelected.
                AppState.getInstance().setSelectedUser(item)
                handleNewUserSelected(item)
            }

            else -> {
                // do nothing
            }
        }
    }
}
