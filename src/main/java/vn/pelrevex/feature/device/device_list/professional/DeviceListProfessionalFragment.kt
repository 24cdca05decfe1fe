/*
 * Shows the selected user's devices grouped by device group, with status filter chips and a
 * debounced text search on top. Loads start from onResume, unhiding, a DEVICE_LIST timer,
 * swipe-to-refresh and user changes, and go to the view model. Its device and group results come
 * back through handleDeviceList and handleGroupList, which cache them in the activity-shared view
 * model. Both then call performFilteringDeviceList, which sorts devices into status buckets, picks
 * the bucket for the chosen status and applies the search text. It then groups the remaining
 * devices by group id for the adapter. Menu and device choices are passed to the host activity
 * through MyAccountViewActions.
 */
package vn.pelrevex.feature.device.device_list.professional

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.nimblehq.common.extensions.clear
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.collections.emptyList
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
import vn.pelrevex.feature.device.databinding.FragmentDeviceListProfessionalBinding
import vn.pelrevex.feature.device.device_list.adapter.DeviceFilterListAdapter
import vn.pelrevex.feature.device.device_list.adapter.DeviceGroupListAdvancedAdapter
import vn.pelrevex.feature.device.device_list.advanced.DeviceListAdvancedFragment
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.userTree.UserTreeModalBottomSheetFragment
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy
import vn.pelrevex.foundation.extension.addTextWatcher
import vn.pelrevex.common.base.BaseFragment

/**
 * Receives results from the user-tree and device-picker bottom sheets, clicks from the group and
 * filter adapters, and swipe-to-refresh. Timer and device-handler behaviour come from a
 * CountDownTimerHandlerImpl and a BaseDeviceHandlerImpl that each instance creates for itself.
 */
@AndroidEntryPoint(BaseFragment::class)
class DeviceListProfessionalFragment : Hilt_DeviceListProfessionalFragment<FragmentDeviceListProfessionalBinding>(),
    UserTreeModalBottomSheetFragment.UserTreeDialogListener,
    DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener,
    CountDownTimerHandler by CountDownTimerHandlerImpl(),
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    DeviceGroupListAdvancedAdapter.EventListener,
    DeviceFilterListAdapter.EventListener,
    SwipeRefreshLayout.OnRefreshListener
{
    private val viewModel: DeviceListProfessionalViewModel by OverridableLazy(viewModels())

    // The names are passed to bottom sheets as result keys and matched again by name string when a
    // result returns; onSelectUser acts only on TARGET_ACCOUNT.
    enum class FormFieldKey {
        TARGET_ACCOUNT,
        TARGET_DEVICE,
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeviceListProfessionalBinding
        get() = FragmentDeviceListProfessionalBinding::inflate

    // The full, unfiltered list from the last load or from the shared cache; it is replaced as a
    // whole, never merged.
    private var devices: MutableList<Device> = mutableListOf()
    // Output of the status bucket and search steps, and the only input to groupingDeviceList.
    private var filteredDevices: List<Device> = emptyList()
    private var groups: MutableList<DeviceGroup> = mutableListOf()
    // Reused across passes and reset at the start of every filtering pass, so its counts always
    // describe the current devices.
    private var filterStatistic: DeviceFilterStatistic = DeviceFilterStatistic()

    // Key of the "all" entry built in updateFilterGroupList; defaultGroupId (0) is the key for
    // devices with a null or unknown group.
    private val allGroupId: Int = -1
    private var defaultGroupId: Int = 0

    private var selectedUser: User? = null

    private var viewActions: MyAccountViewActions? = null

    // Holds the per-status counts shown on the chips; its getFilterItems output feeds
    // filterAdapter.
    internal var statusFilter: DeviceFilterStatus =
        DeviceFilterStatus(DeviceFilterStyle.GENERAL)

    private var filterAdapter = DeviceFilterListAdapter()

    // The map last handed to the adapter, keyed by group id string.
    private var groupHashMap: HashMap<String, DeviceGroup> = hashMapOf()
    internal val adapter = DeviceGroupListAdvancedAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The host is kept only if it implements MyAccountViewActions; otherwise every call made
        // through viewActions?. does nothing.
        if (activity is MyAccountViewActions) {
            viewActions = (activity as? MyAccountViewActions)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops periodic reloads while the screen is not in front; onResume starts them again.
        stopTimer()
    }

    override fun onResume() {
        super.onResume()
        updateNavigationBar()
        // Asks for an optimized load from timestamp 0 on every return to the screen, besides the
        // timer's own loads.
        loadDeviceListOptimizeFull()
        startTimer()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Hiding or showing through fragment transactions does not call onPause or onResume, so
        // the same stop and restart steps are repeated here.
        if (hidden) {
            stopTimer()
        } else {
            updateNavigationBar()
            loadDeviceListOptimizeFull()
            startTimer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposes the search subscription and everything else added to compositeDisposable.
        compositeDisposable.dispose()
    }

    override fun setupView() {
        super.setupView()
        setSnackbarParentView(binding.contextView)
        // Starts with hasItems true and the loading flag on, so the empty view stays hidden until
        // the first result arrives.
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
                // Falls back to 1 when there is no controller or back stack. For example, 2
                // visible entries pops one page, while 1 shows the exit dialog, whose confirm
                // button finishes the activity.
                val numberPages = navController()?.visibleEntries?.value?.size ?: 1
                LogHelper.logDebug(this.javaClass, "..handleOnBackPressed $numberPages")
                if (numberPages > 1) {
                    navController()?.popBackStack()
                } else {
                    AlertDialogHelper.showExitDialog(hostActivity) {
                        hostActivity.finish()
                    }
                }
            }
        }

        // The emitted text itself is not used: performFilteringDeviceList reads etSearchText
        // again. distinctUntilChanged drops repeated identical text, and debounce turns a fast
        // burst such as typing "abc" into a single pass 500 ms after the last key.
        binding.etSearchText
            .addTextWatcher()
            .filter { it != null }
            .map { it.toString() }
            .distinctUntilChanged()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                SentryHelper.capture(it)
            }, onNext = {
                performFilteringDeviceList()
            })
            .addTo(compositeDisposable)
    }

    override fun bindViewModel() {
        viewModel.error bindTo toaster::display
        viewModel.showLoading bindTo ::showLoading
        viewModel.snackbarMessageId bindTo { showSnackbar(it) }
        viewModel.toastMessageId bindTo { showToast(it) }
        viewModel.devices bindTo ::handleDeviceList
        viewModel.groups bindTo ::handleGroupList
        viewModel.lastServerTimeStamp bindTo { adapter.setTimeStamp(it) }
        // Search is applied only while isSearching is true, so each change of that flag re-runs
        // the filter.
        viewModel.isSearching bindTo { performFilteringDeviceList() }
        // The chips are redrawn first, then the list is rebuilt for the new status.
        viewModel.statusFilter bindTo {
            updateFilterUI()
            performFilteringDeviceList()
        }

        // Each emitted user refreshes the title and reloads the groups and the full device list.
        activitySharedViewModel.selectedUser.observe(viewLifecycleOwner) { user ->
            selectedUser = user
            updateNavigationBar()
            loadDeviceGroupList()
            loadDeviceList(isRefresh = true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogHelper.logDebug(this@DeviceListProfessionalFragment.javaClass, "lifeCycle: onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        updateNavigationBar()

        val user = activitySharedViewModel.selectedUser.value
        if (user != null) {
            selectedUser = user
            updateNavigationBar()
        }

        // Devices already cached by the shared view model are drawn at once, and only an optimized
        // load follows. With no cache, the first-load flag is set and groups plus the full list
        // are requested.
        val deviceList = activitySharedViewModel.devices.value
        val groupList = activitySharedViewModel.deviceGroups.value

        if (deviceList != null) {
            // Takes the shared list itself as the working list; groups default to empty when the
            // cache has none.
            devices = deviceList
            groups = groupList ?: mutableListOf()
            performFilteringDeviceList()
            loadDeviceList(false)
        } else {
            viewModel.setFirstLoad(false)
            loadDeviceGroupList()
            loadDeviceList(true)
        }

        // Each tick calls loadDeviceList with isRefresh false, meaning an optimized load.
        setupTimer(type = TimerType.DEVICE_LIST) {
            loadDeviceList()
        }
    }

    private fun setupTopAppBar() {
        binding.topAppBar.setNavigationOnClickListener {
            // The chosen user returns through onSelectUser with the TARGET_ACCOUNT key.
            showUserTreeBottomSheet(
                FormFieldKey.TARGET_ACCOUNT.name,
                requireActivity(),
                this
            )
        }

        binding.topAppBar.setOnMenuItemClickListener { item ->
            LogHelper.logDebug(
                this@DeviceListProfessionalFragment.javaClass,
                "setOnMenuItemClickListener : ${item.itemId}"
            )
            // Returns true only for the three handled items, so the toolbar may handle any other
            // item itself.
            when (item.itemId) {
                R.id.action_search -> {
                    // Searches across sub-accounts with a default filter; the pick returns through
                    // onDevicePickerSingleSelected.
                    showDevicePickerBottomSheet(
                        FormFieldKey.TARGET_DEVICE.name,
                        requireActivity(),
                        this,
                        includeSubAccount = true,
                        deviceFilterParameter = DeviceFilterParameter()
                    )
                    true
                }

                R.id.action_show_notice -> {
                    this.viewActions?.onClickMenu(
                        MenuType.ACCOUNT_NOTICE
                    )

                    true
                }

                R.id.action_contact_supplier -> {
                    this.viewActions?.onClickMenu(
                        MenuType.ACCOUNT_CONTACT_SUPPLIER
                    )

                    true
                }

                else -> {
                    false
                }
            }
        }
    }

    private fun setupStatusFilterAdapterList() {
        binding.filterList.adapter = filterAdapter
        filterAdapter.setListener(this)
    }

    private fun setupDeviceAdapterList() {
        // The style is set before the adapter is attached, so the first bind already uses it.
        val deviceListStyle = ThemeHelper.getDeviceListStyle()
        adapter.setListStyle(deviceListStyle)

        binding.itemList.adapter = adapter
        adapter.setListener(this)
        // Any change of scroll state hides the keyboard and clears focus from the search box.
        binding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                hideTextSearchFocus()
            }
        })

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun handleNewUserSelected(user: User?) {
        LogHelper.logDebug(this@DeviceListProfessionalFragment.javaClass, "handleNewUserSelected for ${user?.username}")
        selectedUser = user
        // Stores the user app-wide before the reloads, which read the current user id from
        // AppState.
        AppState.getInstance().setSelectedUser(user)
        resetFilterAndSearch()
        // Clears the shared cache so that onViewCreated and other screens do not reuse the
        // previous user's devices; postValue applies it asynchronously on the main thread.
        activitySharedViewModel.deviceGroups.postValue(null)
        activitySharedViewModel.devices.postValue(null)
        updateNavigationBar()
        loadDeviceGroupList()
        loadDeviceList(true)
    }

    private fun resetFilterAndSearch() {
        LogHelper.logDebug(this@DeviceListProfessionalFragment.javaClass, "resetFilterAndSearch")
        // Turns searching off first, so the next filtering pass ignores whatever text is still in
        // the box.
        viewModel.setSearchingState(isSearch = false)
        // redirect to search text clear event
        binding.etSearchText.clear()
    }

    private fun updateNavigationBar() {
        binding.topAppBar.title = ThemeHelper.getCompanyName()
    }

    // A null list counts as empty. setValue updates the shared cache at once, so groups reads back
    // the cached list right away.
    internal fun handleGroupList(groupList: List<DeviceGroup>?) {
        activitySharedViewModel.deviceGroups.setValue((groupList ?: mutableListOf()).toMutableList())
        this.groups = (activitySharedViewModel.deviceGroups.value ?: mutableListOf())
        performFilteringDeviceList()
        // Builds a list with "all" (-1) first, then "default" (0), then the user's groups.
        updateFilterGroupList(groups)
    }

    internal fun handleDeviceList(deviceList: List<Device>?) {
        LogHelper.logDebug(this@DeviceListProfessionalFragment.javaClass, "handleDeviceList : ${deviceList?.size}")
        // A null result keeps the previous list and leaves the loading state as it is.
        deviceList ?: return

        this.devices = deviceList.toMutableList()
        showLoading(false)

        activitySharedViewModel.devices.setValue(this.devices)

        // Set from the unfiltered list; the filtering pass just below may set it again from the
        // filtered result.
        binding.hasItems = this.devices.isNotEmpty()

        performFilteringDeviceList()
    }

    internal fun updateFilterUI() {
        val items = statusFilter.getFilterItems()
        filterAdapter.updateList(items)
    }

    internal fun performFilteringDeviceList() {
        LogHelper.logDebug(this@DeviceListProfessionalFragment.javaClass, "performFilteringDeviceList : ${devices.size}")

        // Bucket lists are reset here, before the loop refills them.
        filterStatistic.resetStatistic()

        // group counting device list by status
        for (device in devices) {
            // Matching ignores case, and a null status becomes "", which fits no bucket. A device
            // can land in two buckets. For example, RUN, LOST_GPS and STOP_IGNITION_ON with a
            // favorite RUN device give moving 1, lostSignal 1, lostGps 1, stopped 1, favorite 1
            // and all 3. Any status not listed here appears only under all.
            when ((device.status ?: "").uppercase()) {
                "RUN" -> filterStatistic.moving.devices.add(device)
                "EXPIRED" -> {
                    filterStatistic.lostSignal.devices.add(device)
                    filterStatistic.lostGprs.devices.add(device)
                }

                "INACTIVE" -> {
                    filterStatistic.lostSignal.devices.add(device)
                    filterStatistic.lostGprs.devices.add(device)
                }

                "LOST_GPS" -> {
                    filterStatistic.lostSignal.devices.add(device)
                    filterStatistic.lostGps.devices.add(device)
                }

                "LOST_GPRS" -> {
                    filterStatistic.lostSignal.devices.add(device)
                    filterStatistic.lostGprs.devices.add(device)
                }

                "NODATA" -> {
                    filterStatistic.lostSignal.devices.add(device)
                    filterStatistic.lostGprs.devices.add(device)
                }

                "HISTORY_TRANSFER" -> {
                    filterStatistic.lostSignal.devices.add(device)
                    filterStatistic.lostGprs.devices.add(device)
                }

                "STOP" -> filterStatistic.stopped.devices.add(device)
                "STOP_IGNITION_ON" -> filterStatistic.stopped.devices.add(device)
            }

            // Favorites are counted apart from status, so a favorite device also sits in its
            // status bucket.
            if (device.favorite == 1) {
                LogHelper.logDebug(this@DeviceListProfessionalFragment.javaClass,"found favorite for ${device.name}")
                filterStatistic.favorite.devices.add(device)
            }
        }

        // This is the same list object as devices, not a copy.
        filterStatistic.all.devices = devices
        // Counts are pushed before the chip redraw so the chips show current numbers.
        statusFilter.updateStatistic(filterStatistic.getStatisticNumber())
        updateFilterUI()

        // Any status without a case here, null included, shows every device.
        this.filteredDevices = when (viewModel.statusFilter.value) {
            DeviceStatus.FAVORITE -> filterStatistic.favorite.devices
            DeviceStatus.LOST_GPRS -> filterStatistic.lostGprs.devices
            DeviceStatus.STOPPED -> filterStatistic.stopped.devices
            DeviceStatus.MOVING -> filterStatistic.moving.devices
            DeviceStatus.LOST_GPS ->  filterStatistic.lostGps.devices
            DeviceStatus.LOST_SIGNAL -> filterStatistic.lostSignal.devices
            else -> filterStatistic.all.devices
        }

        // The text is trimmed and lowercased, then matched as a substring of name, number plate or
        // IMEI, with null fields treated as empty. For example, "51a" matches the plate "51A-123".
        val searchText = (binding.etSearchText.text?.trim() ?: "").toString().lowercase()
        if (viewModel.isSearching.value == true && searchText.isNotEmpty()) {
            filteredDevices = filteredDevices.filter {
                val name = (it.name ?: "").lowercase()
                val numberPlate = (it.numberPlate ?: "").lowercase()
                val imei = (it.imei ?: "").lowercase()
                name.contains(searchText) ||
                        numberPlate.contains(searchText) ||
                        imei.contains(searchText)
            }.toList()
        }

        val groupHashMap = groupingDeviceList()
        // Empties the old map before it is replaced.
        this.groupHashMap.clear()
        this.groupHashMap = groupHashMap

        // Counts devices, not groups: groups that all have no devices still count as empty, so the
        // empty view shows.
        if(isHashMapEmpty(groupHashMap)){
            LogHelper.logDebug(this@DeviceListProfessionalFragment.javaClass,"found empty view")
            adapter.updateList(hashMapOf(), isRefresh = true)
            binding.hasItems = false
        } else {
            adapter.updateList(groupHashMap, isRefresh = true)
            binding.hasItems = true
        }
    }

    // Returns false at the first group holding any device; null device lists count as 0.
    private fun isHashMapEmpty(statisticHashMap: HashMap<String,DeviceGroup>): Boolean {
        statisticHashMap.values.forEach {
            if(it.devices?.size?:0>0)return false
        }
        return true
    }

    // Every known group gets an entry, even with no devices. For example, with groups "1" and "2"
    // and devices whose groupId is 1, null and 5: group "1" gets one device, "2" stays empty, and
    // a default group "0" gets the other two.
    private fun groupingDeviceList(): HashMap<String, DeviceGroup> {
        LogHelper.logDebug(this@DeviceListProfessionalFragment.javaClass, "filtered device list: ${filteredDevices.size}")

        // create a hash map to store device list grouped by group id
        val groupedDeviceHashMap = hashMapOf<String, DeviceGroup>()

        // devices whose group is not in the group list
        val checkedList = mutableListOf<Device>()

        try {
            // add user group list to hash map
            groups.forEachIndexed { _, group ->
                val groupId = group.idStr
                val groupName = group.name ?: "-"
                groupedDeviceHashMap[groupId] = DeviceGroup(groupId, groupName, mutableListOf())
            }

            // add each device to its group, or to the checked list if its group is unknown
            filteredDevices.forEachIndexed { _, device ->
                val deviceId = (device.groupId?:defaultGroupId).toString()
                when {
                    // The entries were built with mutable lists just above, so the safe cast
                    // succeeds and the add runs.
                    groupedDeviceHashMap.keys.contains(deviceId) -> (groupedDeviceHashMap[deviceId]?.devices as? MutableList)?.add(device)
                    else -> checkedList.add(device)
                }
            }

            // add default group id to hash map
            if (checkedList.isNotEmpty()) {
                // The default group is created only when some device had no matching group.
                val groupName = resources.getString(R.string.common_default)
                val groupId = defaultGroupId.toString()
                groupedDeviceHashMap[groupId] = DeviceGroup(groupId, groupName, checkedList)
            }
        } catch (exception: Exception) {
            // The partly built map is still returned, so the list shows what was grouped before
            // the failure.
            SentryHelper.capture(exception)

        }

        return groupedDeviceHashMap
    }

    private fun updateFilterGroupList(groupList: MutableList<DeviceGroup>) {
        LogHelper.logDebug(this@DeviceListProfessionalFragment.javaClass, "updateFilterGroupList")

        val groupAll = DeviceGroup(allGroupId.toString(), resources.getString(R.string.common_all), mutableListOf())
        val defaultList = mutableListOf(groupAll)
        defaultList.add(DeviceGroup(defaultGroupId.toString(), resources.getString(R.string.common_default), mutableListOf()))

        groupList.forEachIndexed { _, item ->
            defaultList.add(item)
        }
    }

    private fun loadDeviceList(isRefresh: Boolean = false) {
        LogHelper.logDebug(this@DeviceListProfessionalFragment.javaClass, "isRefresh = $isRefresh")

        // Without a current user id, nothing is loaded and the loading state stays as it is.
        val userId = AppState.getInstance().getCurrentUserId() ?: return

        // The full-screen spinner shows only for a refresh while the view model still reports a
        // first load.
        if (isRefresh && viewModel.isFirstLoad) {
            showLoading(true)
        }

        if (isRefresh) {
            viewModel.loadDeviceListFull(userId)

        } else {
            viewModel.loadDeviceListOptimize (userId)
        }
    }

    private fun loadDeviceListOptimizeFull() {
        val userId = AppState.getInstance().getCurrentUserId() ?: return
        // Unlike the timer path, this passes fromTimestamp 0 explicitly.
        viewModel.loadDeviceListOptimize(userId, fromTimestamp = 0)
    }

    private fun loadDeviceGroupList() {
        val userId = AppState.getInstance().getCurrentUserId() ?: return
        viewModel.loadDeviceGroupList(userId)
    }

    internal fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading

        // Turning loading off also stops the swipe indicator; turning it on does not start that
        // indicator.
        if (!isLoading) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    internal fun hideTextSearchFocus() {
        hideKeyBoard()
        binding.etSearchText.clearFocus()
    }

    override fun onRefresh() {
        // Failures are reported and logged, not thrown, so a bad refresh cannot crash the screen.
        try {
            hideTextSearchFocus()
            loadDeviceList(isRefresh = true)
        } catch (e: Exception) {
            SentryHelper.capture(e)
            LogHelper.logDebug(this@DeviceListProfessionalFragment.javaClass, "Exception: ${e.stackTrace}")
        }
    }

    override fun onDeviceClicked(item: Device) {
        LogHelper.logDebug(this@DeviceListProfessionalFragment.javaClass, "Clicked ${item.name}")
        val isCanSeeExpired = PermissionHelper.hasPermission(GpsPermission.role_device_view_expired)
        // An expired device without the view-expired permission shows a warning whose action opens
        // the contact-supplier menu. Any other device is stored as the selected device before
        // tracking opens.
        if (item.isExpired() && !isCanSeeExpired) {
            handleDeviceExpiredWarning(requireContext(), item) {
                viewActions?.onClickMenu(MenuType.ACCOUNT_CONTACT_SUPPLIER)
            }
            return
        } else {
            AppState.getInstance().setSelectedDevice(item)
            this.viewActions?.onClickMenu(
                MenuType.DEVICE_TRACKING_PROFESSIONAL
            )
        }
    }

    /*Status Filter List*/
    override fun onFilterItemClick(filter: DeviceFilterItem, position: Int) {
        LogHelper.logDebug(this@DeviceListProfessionalFragment.javaClass, "onFilterItemClick $filter on position $position")

        // Tapping the chip already selected does nothing. Otherwise the list scrolls to that chip,
        // and the view model's status change triggers updateFilterUI and filtering through
        // bindViewModel.
        val filterItem = filter.statusFilter
        if (filterItem != viewModel.statusFilter.value) {
            binding.filterList.scrollToPosition(position)
            viewModel.setStatusState(status = filterItem)
        }
    }

    override fun onSelectUser(item: User, resultKey: String) {
        LogHelper.logDebug(this@DeviceListProfessionalFragment.javaClass, "onSelectUser key $resultKey for item: $item")
        // A key that matches no enum name gives null and is ignored.
        val fieldKey = FormFieldKey.values().find { it.name == resultKey }

        when (fieldKey) {
            FormFieldKey.TARGET_ACCOUNT -> {
                AppState.getInstance().setSelectedUser(item)
                handleNewUserSelected(item)
            }

            else -> {}
        }
    }

    override fun onDevicePickerSingleSelected(item: DeviceDetail, resultKey: String) {
        LogHelper.logDebug(this@DeviceListProfessionalFragment.javaClass, "onSelectDevice key $resultKey for item: $item")
        // The key is matched against DeviceListAdvancedFragment's enum. The picker was opened with
        // this fragment's TARGET_DEVICE name, and since the match is by name string, it resolves
        // to the TARGET_DEVICE there.
        val fieldKey = DeviceListAdvancedFragment.FormFieldKey.values().find { it.name == resultKey }
        when (fieldKey) {
            DeviceListAdvancedFragment.FormFieldKey.TARGET_DEVICE -> {
                AppState.getInstance().setSelectedDevice(item.toDeviceModel())
                this.viewActions?.onClickMenu(
                    MenuType.DEVICE_TRACKING_PROFESSIONAL
                )
            }

            else -> {}
        }
    }
}
