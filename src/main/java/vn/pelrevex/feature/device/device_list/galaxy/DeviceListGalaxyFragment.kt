/*
 * Shows the current user's devices as sections grouped by device group, with status filter chips,
 * an optional text search and swipe or timer driven reloads. Device and group lists arrive from
 * the view model in handleDeviceList and handleGroupList. Both cache the list in the
 * activity-shared view model and call performFilteringDeviceList. That method recounts the status
 * buckets, picks the bucket for the active status, applies the search text, groups the result by
 * group id and hands the map to the adapter. Choosing another account in the user tree sheet
 * clears that cache and reloads both lists. The refresh timer runs only between onResume and
 * onPause.
 */
package vn.pelrevex.feature.device.device_list.galaxy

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
import java.util.concurrent.TimeUnit
import vn.pelrevex.common.app.AppState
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
import vn.pelrevex.common.utils.AppHelper
import vn.pelrevex.common.utils.PermissionHelper
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.device.filter.DeviceFilterParameter
import vn.pelrevex.domain.models.devicegroup.DeviceGroup
import vn.pelrevex.domain.models.permission.GpsPermission
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.feature.device.R
import vn.pelrevex.feature.device.databinding.FragmentDeviceListGalaxyBinding
import vn.pelrevex.feature.device.device_list.adapter.DeviceFilterListAdapter
import vn.pelrevex.feature.device.device_list.advanced.DeviceListAdvancedFragment
import vn.pelrevex.feature.device.device_list.galaxy.view.DeviceGroupListGalaxyAdapter
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.userTree.UserTreeModalBottomSheetFragment
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy
import vn.pelrevex.foundation.extension.addTextWatcher

/**
 * Timer control comes from the CountDownTimerHandlerImpl delegate and device helpers from the
 * BaseDeviceHandlerImpl delegate; the other interfaces make this fragment the callback target for
 * both bottom sheets, both adapters and the swipe refresh layout.
 */
@AndroidEntryPoint(BaseFragment::class)
class DeviceListGalaxyFragment :
    Hilt_DeviceListGalaxyFragment<FragmentDeviceListGalaxyBinding>(),
    UserTreeModalBottomSheetFragment.UserTreeDialogListener,
    DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener,
    CountDownTimerHandler by CountDownTimerHandlerImpl(),
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    DeviceGroupListGalaxyAdapter.EventListener,
    DeviceFilterListAdapter.EventListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * The names of these entries are sent to the bottom sheets as result keys and matched back by
     * string in onSelectUser and onDevicePickerSingleSelected.
     */
    enum class FormFieldKey {
        TARGET_ACCOUNT,
        TARGET_DEVICE
    }

    private val viewModel: DeviceListGalaxyViewModel by OverridableLazy(viewModels<DeviceListGalaxyViewModel>())

    /**
     * Full, unfiltered device list for the current user; every filtering pass starts from it.
     */
    private var devices: MutableList<Device> = arrayListOf()
    /**
     * Output of the status bucket plus the search filter, later split into group sections.
     */
    private var filteredDevices: List<Device> = emptyList()
    private var groups: MutableList<DeviceGroup> = arrayListOf()
    /**
     * Holds one device bucket per status; it is reset and refilled on every filtering pass.
     */
    private var filterStatistic = DeviceFilterStatistic()
    /**
     * Negative, so groupingDeviceList always adds the default section and keeps every group (-1 <=
     * 0 and -1 < 0 both hold); it is also the id of the "All" entry.
     */
    private val allGroupId = -1

    private var profile: UserProfile? = null
    private var selectedUser: User? = null

    /**
     * Its filterItems feed the status chip list, and updateStatistic refreshes their counts after
     * each recount.
     */
    var statusFilter: DeviceFilterStatus = DeviceFilterStatus(
        filterStyle = DeviceFilterStyle.GALAXY
    )
    private var filterAdapter: DeviceFilterListAdapter = DeviceFilterListAdapter()

    /**
     * Key used for devices with no groupId, so they fall into the "0" section.
     */
    private var defaultGroupId: Int = 0

    private var groupHashMap: HashMap<String, DeviceGroup> = hashMapOf()
    private val adapter: DeviceGroupListGalaxyAdapter = DeviceGroupListGalaxyAdapter()

    /**
     * Stays null when the host activity does not implement MyAccountViewActions; every navigation
     * call then does nothing through the safe call.
     */
    private var viewActions: MyAccountViewActions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this.activity is MyAccountViewActions) {
            viewActions = activity as MyAccountViewActions?
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the periodic reload while the fragment is not in the foreground; onResume starts
        // it again.
        stopTimer()
    }

    override fun onResume() {
        super.onResume()
        updateNavigationTitle()
        showBottomNavigation()
        // Each resume triggers a non-refresh reload, on top of the timer reloads.
        loadDeviceList()
        startTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the subscriptions held in compositeDisposable, including the search text
        // stream.
        compositeDisposable.dispose()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeviceListGalaxyBinding
        get() {
        return FragmentDeviceListGalaxyBinding::inflate
    }

    override fun setupView() {
        super.setupView()
        setSnackbarParentView(binding.contextView)
        // hasItems starts true so the empty view is not shown before the first data; isLoading
        // stays true until handleDeviceList or showLoading(false) clears it.
        binding.hasItems = true
        binding.isLoading = true
        setupTopAppBar()
        setupStatusFilterAdapterList()
        setupDeviceAdapterList()
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        activity?.let { hostActivity ->
            hostActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // Counts the visible back stack entries and defaults to 1 if no controller is
                // available. With 2 entries the fragment pops back; with 1 it asks before
                // finishing the activity.
                val isBackToFirstTab = navController()?.visibleEntries?.value?.size ?: 1
                LogHelper.logDebug(javaClass, "..handleOnBackPressed $isBackToFirstTab")
                if (isBackToFirstTab > 1) {
                    navController()?.popBackStack()
                } else {
                    AlertDialogHelper.showExitDialog(hostActivity) {
                        hostActivity.finish()
                    }
                }
            }
        }

        // Distinct text changes are debounced by 500 ms, so filtering runs once typing pauses. The
        // handler reads the query from the EditText itself rather than from the emitted value.
        // Results come back on the main thread because filtering updates views.
        binding.etSearchText.addTextWatcher()
            .filter { it.length >= 0 }
            .map { it.toString() }
            .distinctUntilChanged()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    performFilteringDeviceList()
                },
                onError = {
                    SentryHelper.capture(it)
                }
            ).addTo(compositeDisposable)
    }

    override fun bindViewModel() {
        // Each view model stream drives one handler. Changes to isSearching and statusFilter
        // re-filter the cached devices without any reload.
        viewModel.error.bindTo(toaster::show)
        viewModel.showLoading.bindTo {
            showLoading(it)
        }
        viewModel.snackbarMessageId.bindTo {
            showSnackbar(it)
        }
        viewModel.toastMessageId.bindTo {
            toaster.show(it)
        }
        viewModel.devices.bindTo {
            handleDeviceList(it)
        }
        viewModel.groups.bindTo {
            handleGroupList(it)
        }
        viewModel.isSearching.bindTo {
            performFilteringDeviceList()
        }
        viewModel.statusFilter.bindTo {
            performFilteringDeviceList()
        }
        // Each new user from the shared view model updates the title and forces a refreshing load
        // for that user.
        activitySharedViewModel.selectedUser.observe(
            viewLifecycleOwner
        ) {
            selectedUser = it
            updateNavigationTitle()
            loadDeviceList(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogHelper.logDebug(javaClass, "lifeCycle: onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        updateNavigationTitle()
        LogHelper.logDebug(javaClass, "setNavigationOnClickListener")
        // Copies the selected user before any load so that getCurrentUserId and the title use it.
        activitySharedViewModel.selectedUser.value?.let {
            selectedUser = it
            updateNavigationTitle()
        }
        // With cached devices, the list is shown right away from the cache and then reloaded
        // without refresh; groups come from the cache only. With no cache, the fragment marks the
        // first load, fetches groups and does a refreshing device load.
        activitySharedViewModel.devices.value?.run {
            devices = this
            groups = activitySharedViewModel.deviceGroups.value ?: arrayListOf()
            performFilteringDeviceList()
            loadDeviceList()
        } ?: run {
            viewModel.setFirstLoad(false)
            loadDeviceGroupList()
            loadDeviceList(true)
        }
        // Registers the reload for the DEVICE_LIST timer; onResume starts the timer and onPause
        // stops it.
        setupTimer(TimerType.DEVICE_LIST) {
            loadDeviceList()
        }
    }

    private fun setupTopAppBar() {
        // Opens the user tree sheet; the result returns to onSelectUser with the TARGET_ACCOUNT
        // key. The icon that users tap exists only for distributor profiles (see
        // updateNavigationTitle).
        binding.topAppBar.setNavigationOnClickListener {
            showUserTreeBottomSheet(
                FormFieldKey.TARGET_ACCOUNT.name,
                requireActivity(),
                this
            )
        }
        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            LogHelper.logDebug(javaClass, "setOnMenuItemClickListener : " + menuItem.itemId)
            when (menuItem.itemId) {
                R.id.action_search -> {
                    // Opens the single device picker with a default filter parameter; the choice
                    // arrives in onDevicePickerSingleSelected.
                    showDevicePickerBottomSheet(
                        FormFieldKey.TARGET_DEVICE.name,
                        requireActivity(),
                        this,
                        true,
                        DeviceFilterParameter()
                    )
                    true
                }

                R.id.action_filter -> {
                    // The icon is chosen from the state read before the toggle. Turning search on
                    // shows the "off" icon, and turning it off shows the plain filter icon.
                    val iconResId = if (viewModel.isSearching.value) {
                        R.drawable.outline_filter_alt_24
                    } else {
                        R.drawable.outline_filter_alt_off_24
                    }
                    menuItem.icon = ContextCompat.getDrawable(requireContext(), iconResId)
                    viewModel.toggleSearchingState()
                    true
                }

                else -> false
            }
        }
    }

    private fun setupStatusFilterAdapterList() {
        binding.filterList.adapter = filterAdapter
        filterAdapter.setListener(this)
    }

    private fun setupDeviceAdapterList() {
        binding.itemList.adapter = adapter
        adapter.setListener(this)

        // Any change in scroll state hides the keyboard and clears focus from the search box.
        binding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                hideTextSearchFocus()
            }
        })
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // Swipe gestures call onRefresh on this fragment.
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    /**
     * Order matters here. The filter and search are reset first, and then the cached groups and
     * devices are cleared. postValue applies the nulls later on the main thread. Only after that
     * are both lists reloaded for the new user.
     */
    private fun handleNewUserSelected(item: User?) {
        LogHelper.logDebug(javaClass, "handleNewUserSelected for ${item?.username}")
        selectedUser = item
        // reset filter for new user list
        resetFilterAndSearch()
        // clear old user cached data
        activitySharedViewModel.deviceGroups.postValue(null)
        activitySharedViewModel.devices.postValue(null)
        // Update navigation title
        updateNavigationTitle()
        loadDeviceGroupList()
        loadDeviceList(true)
    }

    private fun resetFilterAndSearch() {
        LogHelper.logDebug(javaClass, "resetFilterAndSearch")
        // Turning search off re-runs filtering through the isSearching binding; clearing the text
        // also feeds the debounced search stream.
        viewModel.setSearchingState(false)
        binding.etSearchText.clear()
    }

    /**
     * Uses the selected user's id when there is one; otherwise the cached profile id is parsed as
     * an Int. A missing profile or a non-numeric id gives null, and toString turns that into
     * "null" (for example "42" gives "42" and "abc" gives "null"). This path also stores the
     * profile in the field.
     */
    private fun getCurrentUserId(): String {
        return selectedUser?.id ?: run {
            profile = viewModel.cachedProfile
            profile?.id?.toIntOrNull().toString()
        }
    }

    /**
     * The title is the profile name, replaced by the selected user's name when it is non-null, or
     * empty when neither exists. The navigation icon depends only on the cached profile's
     * distributor flag.
     */
    private fun updateNavigationTitle() {
        var title = ""
        val cachedProfile = viewModel.cachedProfile
        cachedProfile?.let {
            title = it.name.orEmpty()
        }
        selectedUser?.name?.let {
            title = it
        }
        binding.topAppBar.title = title
        if (cachedProfile?.isDistributor == true) {
            binding.topAppBar.navigationIcon =
                ContextCompat.getDrawable(requireContext(), R.drawable.outline_people_outline_24)
        } else {
            binding.topAppBar.navigationIcon = null
        }
    }

    /**
     * A null list is stored as an empty list. setting value synchronously lets the next line read
     * the new groups back at once, and filtering then re-runs so the sections match the new
     * groups.
     */
    internal fun handleGroupList(groupList: List<DeviceGroup>?) {
        activitySharedViewModel.deviceGroups.value =
            groupList?.toMutableList() ?: arrayListOf()
        groups = activitySharedViewModel.deviceGroups.value ?: arrayListOf()
        // apply the group list for filter
        performFilteringDeviceList()
        updateFilterGroupList(groups)
    }

    /**
     * A null list is ignored completely: loading stays visible and the cache is left as it was. A
     * non-null list is copied, cached, used to set hasItems and then filtered.
     */
    internal fun handleDeviceList(list: List<Device>?) {
        LogHelper.logDebug(javaClass, "handleDeviceList : ${list?.size?.toString() ?: "null"}")
        list?.toMutableList()?.let { rawList ->
            this.devices = rawList
            // hide loading
            showLoading(false)
            // cache all devices
            activitySharedViewModel.devices.value = this.devices
            // hide empty view
            binding.hasItems = !this.devices.isEmpty()
            // filtering device
            performFilteringDeviceList()
        }
    }

    /**
     * Perform filtering devices
     * - Statistic devices via each status
     * - Filter via each status
     */
    internal fun performFilteringDeviceList() {
        LogHelper.logDebug(javaClass, "performFilteringDeviceList ${devices.size}")
        // Clears every bucket before the recount so counts from earlier passes do not pile up.
        filterStatistic?.resetStatistic()
        for (device in this.devices) {
            // Status is matched in upper case, so "stop_ignition_on" lands in stopped. A null
            // status becomes "", falls to the else branch and is counted only in "all".
            when (device.status?.uppercase().orEmpty()) {
                "RUN" -> {
                    filterStatistic?.moving?.devices?.add(device)
                }

                "STOP" -> {
                    filterStatistic?.stopped?.devices?.add(device)
                }

                "STOP_IGNITION_ON" -> {
                    filterStatistic?.stopped?.devices?.add(device)
                }

                "NODATA" -> {
                    // NODATA, EXPIRED, HISTORY_TRANSFER, INACTIVE and LOST_GPRS all count as lost
                    // GPRS, and LOST_GPS counts as lost GPS. Both also go into lostSignal, so one
                    // LOST_GPRS device and one LOST_GPS device give lostSignal 2, lostGprs 1 and
                    // lostGps 1.
                    filterStatistic?.lostGprs?.devices?.add(device)
                    filterStatistic?.lostSignal?.devices?.add(device)
                }

                "EXPIRED" -> {
                    filterStatistic?.lostGprs?.devices?.add(device)
                    filterStatistic?.lostSignal?.devices?.add(device)
                }

                "HISTORY_TRANSFER" -> {
                    filterStatistic?.lostGprs?.devices?.add(device)
                    filterStatistic?.lostSignal?.devices?.add(device)
                }

                "INACTIVE" -> {
                    filterStatistic?.lostGprs?.devices?.add(device)
                    filterStatistic?.lostSignal?.devices?.add(device)
                }

                "LOST_GPRS" -> {
                    filterStatistic?.lostGprs?.devices?.add(device)
                    filterStatistic?.lostSignal?.devices?.add(device)
                }

                "LOST_GPS" -> {
                    filterStatistic?.lostGps?.devices?.add(device)
                    filterStatistic?.lostSignal?.devices?.add(device)
                }

                else -> {
                    // Do nothing, DO NOT add this device to status filter
                }
            }
            // Only favorite == 1 counts, independent of status, so a device can appear in the
            // favorite bucket and in one status bucket.
            device.favorite?.let {
                if (it == 1) {
                    LogHelper.logDebug(javaClass, "found favorite for ${device.name}")
                    filterStatistic?.favorite?.devices?.add(device)
                }
            }
        }
        // The "all" bucket takes the devices list itself, so it includes devices with unknown
        // status.
        filterStatistic.all.devices = this.devices
        // Counts are pushed to the chips before the bucket is chosen, so chip numbers always
        // reflect the whole list, not the search result.
        statusFilter.updateStatistic(filterStatistic.statisticNumber)
        updateFilterUI()

        // filter via each status
        val result: List<Device> = when (viewModel.statusFilter.value) {
            DeviceStatus.STOPPED -> {
                filterStatistic.stopped.devices
            }

            DeviceStatus.MOVING -> {
                filterStatistic.moving.devices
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
        this.filteredDevices = result
        // The query is trimmed and lower-cased. It applies only while search mode is on and the
        // text is non-empty. It matches a substring of the name, number plate or IMEI, so "51a"
        // matches the plate "51A-123".
        var searchQuery = binding.etSearchText.text?.trim()?.toString().orEmpty().lowercase()
        if (viewModel.isSearching.value && searchQuery.isNotEmpty()) {
            this.filteredDevices = this.filteredDevices.filter {
                it.name.orEmpty()
                    .lowercase().contains(searchQuery) || it.numberPlate.orEmpty()
                    .lowercase().contains(searchQuery) || it.imei.orEmpty().lowercase().contains(
                    searchQuery
                )
            }
        }
        // Grouping device list
        val groupedMap = groupingDeviceList()

        // show data
        groupHashMap.clear()
        groupHashMap = groupedMap
        // Emptiness counts devices across all sections, not sections. Groups that exist but have
        // no matching devices still lead to the empty view.
        if (isHashMapEmpty(groupHashMap)) {
            LogHelper.logDebug(javaClass, "found empty view")
            // Show empty view
            adapter.updateList(hashMapOf<String, DeviceGroup>(), true)
            binding.hasItems = false
        } else {
            // Show result
            adapter.updateList(groupHashMap, true)
            binding.hasItems = true
        }
    }

    /**
     * Returns false at the first group holding at least one device; a null device list counts as
     * 0.
     */
    private fun isHashMapEmpty(hashMap: HashMap<String, DeviceGroup>): Boolean {
        hashMap.values.forEach {
            if ((it.devices?.size ?: 0) > 0) return false
        }
        return true
    }

    /**
     * Grouping the filtered devices by their existing group
     *
     * @return      The grouped dictionary where each key is a group id and value is device group object responding to it
     */
    private fun groupingDeviceList(): HashMap<String, DeviceGroup> {
        // The default section "0" is added first, then a fresh empty section for each group keyed
        // by idStr, named "-" when the name is null. Each filtered device goes to its groupId key,
        // or "0" when it has none. With groups "5" and "7", devices with groupId 5, null and 9
        // land in "5", in "0" and nowhere. Any exception is reported, and the map built so far is
        // returned.
        val deviceMap = HashMap<String, DeviceGroup>()
        try {
            // append the "default" group for group "ALL"
            if (allGroupId <= 0) {
                val defaultGroup = DeviceGroup(
                    this.defaultGroupId.toString(),
                    this.resources.getString(R.string.common_default),
                    arrayListOf()
                )
                deviceMap[defaultGroup.idStr] = defaultGroup
            }

            // get existing group list in device data
            this.groups.filter { group ->
                val groupId = group.id?.toIntOrNull() ?: this.defaultGroupId
                if (this.allGroupId < 0) {
                    true
                } else {
                    groupId == this.allGroupId
                }
            }.forEach { group ->
                deviceMap[group.idStr] = DeviceGroup(
                    group.idStr,
                    group.name ?: "-",
                    arrayListOf()
                )
            }

            // grouping the filtered array to group list
            this.filteredDevices.forEach { device ->
                // append if no any group list in device data
                val key = device.groupId?.toString() ?: this.defaultGroupId.toString()

                // Devices whose group id is not a key are left out of the list. Sections built
                // here use arrayListOf, so the MutableList cast succeeds for them.
                if (deviceMap.keys.contains(key)) {
                    (deviceMap[key]?.devices as? MutableList)?.add(device)
                }
            }
        } catch (exception: Exception) {
            SentryHelper.capture(exception)
        }
        return deviceMap
    }

    /**
     * Builds the group filter list: "All", "Default", then the given groups
     */
    private fun updateFilterGroupList(groups: List<DeviceGroup>) {
        LogHelper.logDebug(javaClass, "updateFilterGroupList")

        // "All" uses id -1 and "Default" uses id 0, followed by the given groups in order.
        var groupList = mutableListOf(
            DeviceGroup(
                allGroupId.toString(),
                this.resources.getString(R.string.common_all),
                arrayListOf()
            )
        )
        groupList.add(
            DeviceGroup(
                this.defaultGroupId.toString(),
                this.resources.getString(R.string.common_default),
                arrayListOf()
            )
        )
        groups.forEach { groupList.add(it) }
    }

    private fun loadDeviceList(isRefresh: Boolean = false) {
        LogHelper.logDebug(javaClass, "isRefresh = $isRefresh")
        // The id comes from getCurrentUserId on every call, so a change of user applies to the
        // next timer or resume load.
        viewModel.loadDeviceList(getCurrentUserId(), isRefresh)
    }

    private fun loadDeviceGroupList() {
        viewModel.loadDeviceGroupList(getCurrentUserId())
    }

    internal fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
        // Hiding the loader also stops the swipe spinner; showing it leaves the spinner untouched.
        if (!isLoading) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun hideTextSearchFocus() {
        hideKeyBoard()
        binding.etSearchText.clearFocus()
    }

    internal fun updateFilterUI() {
        // Resubmits the chip items so the counts set by updateStatistic become visible.
        filterAdapter.updateList(this.statusFilter.filterItems)
    }

    override fun onRefresh() {
        // Triggered by the swipe gesture; it hides the keyboard and forces a refreshing load, and
        // any exception is reported rather than thrown.
        try {
            hideTextSearchFocus()
            loadDeviceList(true)
        } catch (e: Exception) {
            SentryHelper.capture(e)
            LogHelper.logDebug(javaClass, "Exception: ${e.stackTrace}")
        }
    }

    override fun onDeviceClicked(item: Device) {
        LogHelper.logDebug(javaClass, "Clicked ${item.name}")
        // An expired device opens only when the user has the role_device_view_expired permission.
        // Otherwise a dialog is shown whose action navigates to the supplier contact screen.
        val hasExpireServiceTieredTrackingPermission =
            PermissionHelper.hasPermission(GpsPermission.role_device_view_expired)
        if (item.isExpired() && !hasExpireServiceTieredTrackingPermission) {
            AppHelper.showDeviceExpiredDialog(requireContext()) {
                viewActions?.onClickMenu(MenuType.ACCOUNT_CONTACT_SUPPLIER)
            }
            return
        } else {
            // The tracking screen reads the device from AppState, so it is stored before
            // navigating.
            AppState.getInstance().setSelectedDevice(item)
            viewActions?.onClickMenu(MenuType.DEVICE_TRACKING_ADVANCED)
        }
    }

    override fun onFilterItemClick(filter: DeviceFilterItem, position: Int) {
        val status = filter.statusFilter
        // Tapping the active chip does nothing. Another chip scrolls into view and updates the
        // status, which re-runs filtering through the statusFilter binding.
        if (status != viewModel.statusFilter.value) {
            // Scroll the item to top if user change another filter
            binding.filterList.scrollToPosition(position)
            // Update the status filter
            viewModel.setStatusState(status)
        }
    }

    override fun onSelectUser(item: User, resultKey: String) {
        LogHelper.logDebug(javaClass, "onSelectUser key ${resultKey} for item: $item")
        // Keys are matched by enum name; an unknown key gives null and is ignored.
        var index =
            FormFieldKey.entries.firstOrNull { formFieldKey -> formFieldKey.name == resultKey }
        when (index) {
            FormFieldKey.TARGET_ACCOUNT -> {
                // Stores the user in AppState before resetting and reloading for that user.
                AppState.getInstance().setSelectedUser(item)
                handleNewUserSelected(item)
            }

            else -> {
                // Do nothing
            }
        }
    }

    override fun onDevicePickerSingleSelected(item: DeviceDetail, resultKey: String) {
        LogHelper.logDebug(javaClass, "onSelectDevice key $resultKey for item: $item")
        // Matches the key by name against DeviceListAdvancedFragment.FormFieldKey, so the string
        // sent at the search action must equal a name there.
        var index =
            DeviceListAdvancedFragment.FormFieldKey.entries.firstOrNull { formFieldKey -> formFieldKey.name == resultKey }
        when (index) {
            DeviceListAdvancedFragment.FormFieldKey.TARGET_DEVICE -> {
                // Converts the picked detail into a Device model, stores it in AppState and then
                // opens the tracking screen.
                AppState.getInstance().setSelectedDevice(item.toDeviceModel())
                viewActions?.onClickMenu(MenuType.DEVICE_TRACKING_ADVANCED)
            }

            else -> {
                // Do nothing
            }
        }
    }
}
