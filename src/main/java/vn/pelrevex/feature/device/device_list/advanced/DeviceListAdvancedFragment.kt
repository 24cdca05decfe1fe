/*
 * Shows the current account's devices as grouped rows, with status filter chips, a debounced
 * keyword search and a periodic background reload. Device and group lists arrive from the view
 * model. They are cached in the activity-shared view model so that a recreated view can draw at
 * once. Each arrival goes through performFilteringDeviceList: it buckets devices by status, picks
 * the selected bucket, applies the keyword, then groups the result by group id for the adapter.
 * The reload timer runs only while the fragment is resumed and visible. Picking another account
 * clears the shared caches and reloads everything.
 */
package vn.pelrevex.feature.device.device_list.advanced

import android.annotation.SuppressLint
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
import vn.pelrevex.common.app.ThemeHelper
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
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.device.filter.DeviceFilterParameter
import vn.pelrevex.domain.models.devicegroup.DeviceGroup
import vn.pelrevex.domain.models.permission.GpsPermission
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.feature.device.R
import vn.pelrevex.feature.device.databinding.FragmentDeviceListAdvancedBinding
import vn.pelrevex.feature.device.device_list.adapter.DeviceFilterListAdapter
import vn.pelrevex.feature.device.device_list.adapter.DeviceGroupListAdvancedAdapter
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.userTree.UserTreeModalBottomSheetFragment
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy
import vn.pelrevex.foundation.extension.addTextWatcher
import vn.pelrevex.common.base.BaseFragment

/**
 * The device list, group list and status state all live in the view model. This fragment owns only
 * the derived lists below, and rebuilds them from scratch on every filtering pass.
 */
@AndroidEntryPoint(BaseFragment::class)
class DeviceListAdvancedFragment : Hilt_DeviceListAdvancedFragment<FragmentDeviceListAdvancedBinding>(),
    UserTreeModalBottomSheetFragment.UserTreeDialogListener,
    DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener,
    CountDownTimerHandler by CountDownTimerHandlerImpl(),
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    DeviceGroupListAdvancedAdapter.EventListener,
    DeviceFilterListAdapter.EventListener,
    SwipeRefreshLayout.OnRefreshListener {

    private val viewModel: DeviceListAdvancedViewModel by OverridableLazy(viewModels<DeviceListAdvancedViewModel>())

    /**
     * Last full device list received or restored from the shared cache; it is never filtered in
     * place.
     */
    private var devices: MutableList<Device> = mutableListOf()
    /**
     * Result of the status bucket plus keyword filter; groupingDeviceList reads it to fill the
     * groups.
     */
    private var filteredDevices: MutableList<Device> = mutableListOf()
    private var groups: MutableList<DeviceGroup> = mutableListOf()
    /**
     * Reused across passes; performFilteringDeviceList resets its buckets before refilling them.
     */
    private var filterStatistic: DeviceFilterStatistic = DeviceFilterStatistic()
    private var selectedUser: User? = null
    /**
     * Sentinel for "all groups". groupingDeviceList always selects this id, so every group is kept
     * and the default group is always added.
     */
    private val allGroupId: Int = -1
    /**
     * Key, as "0", of the synthetic default group, which collects devices whose groupId is null.
     */
    private var defaultGroupId: Int = 0
    private var statusFilter: DeviceFilterStatus = DeviceFilterStatus(DeviceFilterStyle.GENERAL)
    private var filterAdapter: DeviceFilterListAdapter = DeviceFilterListAdapter()
    private var groupHashMap: HashMap<String, DeviceGroup> = hashMapOf()
    /**
     * Set only when the host activity implements MyAccountViewActions; otherwise navigation calls
     * through it do nothing.
     */
    private var viewActions: MyAccountViewActions? = null
    internal val adapter = DeviceGroupListAdvancedAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (activity is MyAccountViewActions) {
            viewActions = activity as MyAccountViewActions
        }
    }
    /**
     * Stops the periodic reload so it does not run while the screen is in the background.
     */
    override fun onPause() {
        super.onPause()
        stopTimer()
    }

    /**
     * Refreshes the title, asks for an optimized reload and restarts the periodic timer each time
     * the screen returns.
     */
    override fun onResume() {
        super.onResume()
        updateNavigationBar()
        loadDeviceListOptimizeFull()
        startTimer()
    }

    /**
     * Show and hide transactions do not trigger onResume or onPause, so this repeats the same
     * start and stop work for those cases.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden) {
            updateNavigationBar()
            loadDeviceListOptimizeFull()
            startTimer()
        } else {
            stopTimer()
        }
    }
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeviceListAdvancedBinding
        get() =  {
            inflater, viewGroup, attachToParent ->
        FragmentDeviceListAdvancedBinding.inflate(inflater, viewGroup, attachToParent)
    }

    /**
     * Releases the search subscription added in bindViewEvents.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun setupView() {
        super.setupView()
        setSnackbarParentView(binding.contextView)
        // Starts in the "has items" state so the empty view does not flash before the first data
        // arrives.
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
                val nCount = navController()?.visibleEntries?.value?.size ?: 1
                LogHelper.logDebug(this::class.java, "..handleOnBackPressed $nCount")
                if (nCount > 1) {
                    navController()?.popBackStack()
                } else {
                    AlertDialogHelper.showExitDialog(hostActivity) { hostActivity.finish() }
                }
            }
        }

        // Text changes wait 500 ms of quiet, and repeated identical text is dropped. Filtering
        // then reads the field's current text on the main thread, because it updates views.
        binding.etSearchText
            .addTextWatcher()
            .filter { it != null }
            .map { it.toString() }
            .distinctUntilChanged()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    performFilteringDeviceList()
                },
                onError = {
                    SentryHelper.capture(it)
                }
            )
            .addTo(compositeDisposable)
    }

    override fun bindViewModel() {
        // Every device, group, search-toggle or status emission triggers a full refilter. A new
        // server timestamp only redraws the existing rows.
        viewModel.error bindTo toaster::display
        viewModel.showLoading bindTo ::showLoading
        viewModel.snackbarMessageId bindTo { showSnackbar(it) }
        viewModel.toastMessageId bindTo { showToast(it) }
        viewModel.devices bindTo ::handleDeviceList
        viewModel.groups bindTo ::handleGroupList
        viewModel.isSearching bindTo { performFilteringDeviceList() }
        viewModel.lastServerTimeStamp bindTo { adapter.notifyDataSetChanged() }
        viewModel.statusFilter bindTo { performFilteringDeviceList() }

        // A user chosen elsewhere in the activity replaces the local one and forces a full reload.
        activitySharedViewModel.selectedUser.observe(viewLifecycleOwner) {
            selectedUser = it
            updateNavigationBar()
            loadDeviceList(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogHelper.logDebug(this::class.java, "lifeCycle: onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        updateNavigationBar()
        // A user already chosen in the shared model takes priority over the profile name in the
        // title.
        val loadedUser = activitySharedViewModel.selectedUser.value
        if(loadedUser != null) {
            selectedUser = loadedUser
            updateNavigationBar()
        }
        val loadedDevices = activitySharedViewModel.devices.value
        val loadedGroups  = activitySharedViewModel.deviceGroups.value
        // With cached devices the list is drawn at once from the cache, and only an optimized
        // reload follows. Without a cache, groups and a full device list are fetched.
        if (loadedDevices != null){
            devices = loadedDevices
            groups =  loadedGroups ?: mutableListOf()
            performFilteringDeviceList()
            loadDeviceList(false)
        } else {
            // Cleared before the full load, so that call skips the loading indicator that
            // loadDeviceList shows only when isFirstLoad is true.
            viewModel.isFirstLoad = false
            loadDeviceGroupList()
            loadDeviceList(true)
        }

        // Each timer tick calls loadDeviceList with its default false, that is, an optimized
        // reload.
        setupTimer(TimerType.DEVICE_LIST) { loadDeviceList() }
    }

    @SuppressLint("NonConstantResourceId")
    private fun setupTopAppBar() {
        // The result returns through onSelectUser, which matches it by the TARGET_ACCOUNT key
        // name.
        binding.topAppBar.setNavigationOnClickListener {
            showUserTreeBottomSheet(FormFieldKey.TARGET_ACCOUNT.name, requireActivity(), this)
        }

        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            LogHelper.logDebug(this::class.java, "setOnMenuItemClickListener : ${menuItem.itemId}")
            when (menuItem.itemId) {
                R.id.action_search -> {
                    // The picker result returns through onDevicePickerSingleSelected, keyed by
                    // TARGET_DEVICE.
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
                    // The icon is chosen from the search state before the toggle below flips it.
                    val iconResource = if (viewModel.isSearching.value == true) {
                        R.drawable.outline_filter_alt_24
                    } else {
                        R.drawable.outline_filter_alt_off_24
                    }
                    menuItem.icon = ContextCompat.getDrawable(requireContext(), iconResource)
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
        // The row style comes from the app theme and must be set before the adapter is attached.
        val appTheme = ThemeHelper.getDeviceListStyle()
        adapter.setListStyle(appTheme)

        binding.itemList.adapter = adapter
        adapter.setListener(this)

        // Any scroll state change drops the keyboard and search focus so the list can use the full
        // screen.
        binding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                hideTextSearchFocus()
            }
        })
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    /**
     * Applies a newly picked account: resets search, drops the shared caches, then reloads groups
     * and a full device list.
     */
    private fun handleNewUserSelected(item: User?) {
        LogHelper.logDebug(this::class.java, "handleNewUserSelected for ${item?.username}")
        selectedUser = item
        AppState.getInstance().setSelectedUser(item)
        resetFilterAndSearch()
        // postValue applies later on the main thread, so the cached lists become null after this
        // method returns, not at once.
        activitySharedViewModel.deviceGroups.postValue(null)
        activitySharedViewModel.devices.postValue(null)

        updateNavigationBar()
        loadDeviceGroupList()
        loadDeviceList(true)
    }

    private fun resetFilterAndSearch() {
        LogHelper.logDebug(this::class.java, "resetFilterAndSearch")
        viewModel.setSearchingState(false)
        binding.etSearchText.clear()
    }

    /**
     * Title falls back from the selected user's name to the profile name to an empty string. The
     * account-switch icon appears only for distributor profiles.
     */
    private fun updateNavigationBar() {
        val user = AppState.getInstance().getProfile()
        val userName = selectedUser?.name ?: user?.name ?: ""
        binding.topAppBar.title = userName

        if(user?.isDistributor == true) {
            val icon = ContextCompat.getDrawable(requireContext(), R.drawable.outline_people_outline_24)
            binding.topAppBar.navigationIcon = icon
        }else {
            binding.topAppBar.navigationIcon = null
        }
    }

    /**
     * A null group list is stored as an empty one. The list is then refiltered, because grouping
     * depends on which groups exist.
     */
    private fun handleGroupList(groupList: List<DeviceGroup>?) {
        activitySharedViewModel.deviceGroups.value = groupList?.toMutableList() ?: mutableListOf()

        groups = activitySharedViewModel.deviceGroups.value ?: mutableListOf()

        performFilteringDeviceList()
        updateFilterGroupList(groups)
    }

    /**
     * A null list is ignored and the previous devices stay on screen. A non-null list replaces
     * them and is written back to the shared cache.
     */
    private fun handleDeviceList(list: List<Device>?) {
        LogHelper.logDebug(javaClass, "handleDeviceList : ${list?.size}")
        list?.let {
            devices = it.toMutableList()
            activitySharedViewModel.devices.value = devices
            binding.hasItems = devices.isNotEmpty()
            performFilteringDeviceList()
        }
    }

    /**
     * Pushes the chip items, with counts updated by updateStatistic, to the filter chip row.
     */
    private fun updateFilterUI() {
        val filterItemList = statusFilter.getFilterItems()
        filterAdapter.updateList(filterItemList)
    }

    /**
     * Rebuilds every derived view of the data: status buckets and chip counts, the selected
     * bucket, the keyword filter and the group map. Example: RUN, LOST_GPS and EXPIRED with
     * favorite=1 gives moving 1, lostGps 1, lostGprs 1, lostSignal 2, favorite 1, all 3.
     */
    internal fun performFilteringDeviceList() {
        LogHelper.logDebug(javaClass, "performFilteringDeviceList : ${devices.size}")

        filterStatistic.resetStatistic()
        for (device in devices) {
            // Statuses are compared case-insensitively. A null or unknown status lands only in
            // "all", plus "favorite" if flagged. lostSignal collects every device placed in
            // lostGps or lostGprs, so the counts overlap.
            when (device.status?.uppercase()) {
                "RUN" -> filterStatistic.moving.devices.add(device)
                "STOP_IGNITION_ON" -> filterStatistic.stopped.devices.add(device)
                "STOP" -> filterStatistic.stopped.devices.add(device)
                "LOST_GPS" -> {
                    filterStatistic.lostGps.devices.add(device)
                    filterStatistic.lostSignal.devices.add(device)
                }
                "LOST_GPRS" -> {
                    filterStatistic.lostGprs.devices.add(device)
                    filterStatistic.lostSignal.devices.add(device)
                }
                "INACTIVE" -> {
                    filterStatistic.lostGprs.devices.add(device)
                    filterStatistic.lostSignal.devices.add(device)
                }
                "HISTORY_TRANSFER" -> {
                    filterStatistic.lostGprs.devices.add(device)
                    filterStatistic.lostSignal.devices.add(device)
                }
                "NODATA" -> {
                    filterStatistic.lostSignal.devices.add(device)
                    filterStatistic.lostGprs.devices.add(device)
                }
                "EXPIRED" -> {
                    filterStatistic.lostSignal.devices.add(device)
                    filterStatistic.lostGprs.devices.add(device)
                }
                else -> {}
            }
            // Favorite is counted independently of status, so a device can sit in two buckets.
            if (device.favorite == 1) {
                LogHelper.logDebug(javaClass, "found favorite for ${device.name}")
                filterStatistic.favorite.devices.add(device)
            }
        }

        filterStatistic.all.devices = devices
        statusFilter.updateStatistic(filterStatistic.getStatisticNumber())
        updateFilterUI()

        // A null or unmapped status selection shows every device.
        val filter = viewModel.statusFilter.value
        filteredDevices = when (filter) {
            DeviceStatus.MOVING -> filterStatistic.moving.devices
            DeviceStatus.STOPPED -> filterStatistic.stopped.devices
            DeviceStatus.FAVORITE -> filterStatistic.favorite.devices
            DeviceStatus.LOST_GPS -> filterStatistic.lostGps.devices
            DeviceStatus.LOST_GPRS -> filterStatistic.lostGprs.devices
            DeviceStatus.LOST_SIGNAL -> filterStatistic.lostSignal.devices
            else -> filterStatistic.all.devices
        }

        // The keyword is trimmed and lowercased. For example, "  ABC " becomes "abc" and matches a
        // plate "51abc123". It applies only while search mode is on.
        val keyword = (binding.etSearchText.text?.trim() ?: "").toString().lowercase()
        if (viewModel.isSearching.value == true && keyword.isNotEmpty()) {
            // filter builds a new list, so the status buckets themselves stay untouched.
            filteredDevices = filteredDevices.filter {
                (it.name ?: "").lowercase().contains(keyword)
                        || (it.numberPlate ?: "").lowercase().contains(keyword)
                        || (it.imei ?: "").lowercase().contains(keyword)
            }.toMutableList()
        }

        val hashMap = groupingDeviceList()
        groupHashMap.clear()
        groupHashMap = hashMap
        // Emptiness is judged by device count, not key count, because the default group key is
        // always present.
        if(isHashMapEmpty(hashMap)) {
            LogHelper.logDebug(javaClass, "found empty view")
            adapter.updateList(hashMapOf(), true)
            binding.hasItems = false
        } else {
            adapter.updateList(groupHashMap, true)
            binding.hasItems = true
        }


    }

    /**
     * Sums the device counts of all groups, treating a null device list as zero. The result is
     * true only when no group holds a device.
     */
    private fun isHashMapEmpty(hc : HashMap<String, DeviceGroup>): Boolean {
        var total = 0
        hc.forEach {
            total += it.value.devices?.size ?: 0
        }
        return total <= 0
    }

    /**
     * Builds the group map for the adapter. It keys the default group by "0" and each group by
     * idStr, then places each filtered device under its groupId, or "0" when that is null. A
     * device whose groupId matches no key, such as 9 when only group 7 exists, is not shown. On an
     * exception the map built so far is returned.
     */
    private fun groupingDeviceList(): HashMap<String, DeviceGroup> {
        val hashMap: HashMap<String, DeviceGroup> = hashMapOf()
        try {
            val selectedGroupId  = allGroupId
            // no specific group selected: include the default group
            if (selectedGroupId <= 0) {
                val defaultGroupName = resources.getString(R.string.common_default)
                val defaultGroup = DeviceGroup(defaultGroupId.toString(), defaultGroupName, ArrayList())
                hashMap[defaultGroup.idStr] = defaultGroup
            }

            val groupFilter = groups.filter {
                // A group id that cannot be parsed counts as the default id, but only for this
                // comparison; the map key still uses idStr.
                val gId = it.id?.toIntOrNull() ?: defaultGroupId
                if(selectedGroupId < 0) {
                    return@filter true
                } else {
                    return@filter gId == selectedGroupId
                }
            }

            // make group map by selected filter
            groupFilter.forEach {
                val id = it.idStr
                val name = it.name ?: "-"
                val group = DeviceGroup(id, name, mutableListOf())
                hashMap[id] = group
            }

            // devices without a group id go to the default group
            for (device in filteredDevices) {
                val groupId = (device.groupId?: defaultGroupId).toString()
                if (hashMap.keys.contains(groupId)) {
                    (hashMap[groupId]?.devices as? MutableList)?.add(device)
                }
            }
        } catch (e: Exception) {
            SentryHelper.capture(e)
        }
        return hashMap
    }

    /**
     * Builds the group choices in display order: "All" (-1), then "Default" (0), then the loaded
     * groups.
     */
    private fun updateFilterGroupList(groupList: List<DeviceGroup>) {
        LogHelper.logDebug(javaClass, "updateFilterGroupList")
        val displayGroupList = mutableListOf<DeviceGroup>()
        val allGroupName = resources.getString(R.string.common_all)
        val allGroup = DeviceGroup(allGroupId.toString(), allGroupName, ArrayList())
        displayGroupList.add(allGroup)

        val defaultGroupName = resources.getString(R.string.common_default)
        val defaultGroup = DeviceGroup(defaultGroupId.toString(), defaultGroupName, ArrayList())
        displayGroupList.add(defaultGroup)

        displayGroupList.addAll(groupList)
    }

    /**
     * Does nothing when no current user id exists. A refresh requests the full list; otherwise it
     * requests the optimized one. The loading indicator is shown only on a refresh while
     * isFirstLoad is true.
     */
    private fun loadDeviceList(isRefresh: Boolean = false) {
        LogHelper.logDebug(javaClass, "isRefresh = $isRefresh")
        val userId = AppState.getInstance().getCurrentUserId() ?: return

        if (isRefresh && viewModel.isFirstLoad) {
            showLoading(true)
        }

        if (isRefresh) {
            viewModel.loadDeviceListFull(userId)
        } else {
            viewModel.loadDeviceListOptimize(userId)
        }
    }

    /**
     * Silently skipped when no user id is available.
     */
    private fun loadDeviceListOptimizeFull() {
        val userId = AppState.getInstance().getCurrentUserId()

        if (userId != null) {
            viewModel.loadDeviceListOptimize(userId, 0)
        }
    }
    private fun loadDeviceGroupList() {
        val userId = AppState.getInstance().getCurrentUserId()
        if (userId != null) {
            viewModel.loadDeviceGroupList(userId)
        }
    }

    /**
     * Hiding also stops the swipe-refresh spinner, so a pull ends however the load finishes;
     * showing does not start it.
     */
    private fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
        if (!isLoading) {
            binding.swipeRefreshLayout.setRefreshing(false)
        }
    }

     fun hideTextSearchFocus() {
        hideKeyBoard()
         binding.etSearchText.clearFocus()
    }

    // region listener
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
        LogHelper.logDebug(javaClass, "Clicked ${item.name}")
        // Only an explicit false result blocks an expired device. The warning then offers a route
        // to the contact-supplier screen instead of tracking.
        val hasExpiredPermission = PermissionHelper.hasPermission(GpsPermission.role_device_view_expired)
        if(item.isExpired() && hasExpiredPermission == false) {
            handleDeviceExpiredWarning(requireContext(), item) {
                viewActions?.onClickMenu(MenuType.ACCOUNT_CONTACT_SUPPLIER)
            }
        } else {
            // The tracking screen reads the device from AppState, so it must be set before
            // navigating.
            AppState.getInstance().setSelectedDevice(item)
            viewActions?.onClickMenu(MenuType.DEVICE_TRACKING_ADVANCED)
        }

    }

    override fun onFilterItemClick(filter: DeviceFilterItem, position: Int) {
        LogHelper.logDebug(javaClass,"onFilterItemClick ${filter} on position ${position}")
        val status = filter.statusFilter
        // Tapping the active chip does nothing. A change scrolls the chip into view, and the view
        // model's statusFilter emission then triggers refiltering.
        if(status != viewModel.statusFilter.value) {
            binding.filterList.scrollToPosition(position)
            viewModel.setStatusState(status)
        }
    }

    override fun onSelectUser(item: User, resultKey: String) {
        LogHelper.logDebug(javaClass, "onSelectUser key $resultKey for item: $item")
        // Result keys are enum names. An unknown key resolves to null and is ignored.
        val selectedKey = FormFieldKey.values().firstOrNull { it.name == resultKey }
        if (selectedKey == FormFieldKey.TARGET_ACCOUNT) {
            AppState.getInstance().setSelectedUser(item)
            handleNewUserSelected(item)
        }
    }


    override fun onDevicePickerSingleSelected(item: DeviceDetail, resultKey: String) {
        LogHelper.logDebug(javaClass, "onSelectDevice key $resultKey for item: $item")
        val selectedKey = FormFieldKey.values().firstOrNull { it.name == resultKey }
        if (selectedKey == FormFieldKey.TARGET_DEVICE) {
            // The picker returns a DeviceDetail, converted here to the Device model that AppState
            // stores.
            AppState.getInstance().setSelectedDevice(item.toDeviceModel())
            viewActions?.onClickMenu(MenuType.DEVICE_TRACKING_ADVANCED)
        }
    }

    // endregion

    enum class FormFieldKey {
        TARGET_ACCOUNT, TARGET_DEVICE
    }
}
