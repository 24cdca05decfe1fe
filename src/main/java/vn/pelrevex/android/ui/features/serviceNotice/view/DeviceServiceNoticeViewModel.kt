/*
 * Drives a screen that lists devices whose service has expired or will soon expire, and lets the
 * user pick devices to renew or raise a ticket. getDeviceList fetches the devices and keeps only
 * the expired and almost-expired ones in originDeviceList. It then refreshes the counts on the
 * category chips and runs performFiltering, which emits copies of the matching devices to
 * filteredDeviceList. Selection is stored on the originDeviceList instances and mirrored onto the
 * filtered copies, and each change recomputes the isSelectAll and hasSelected flows. setFilterType
 * and setKeyWord store their value first and then filter again, so filtering always uses the
 * latest category and keyword.
 */
package vn.pelrevex.android.ui.features.serviceNotice.view

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.android.R
import vn.pelrevex.android.ui.features.serviceNotice.view.model.DeviceServiceFilterItem
import vn.pelrevex.android.ui.features.serviceNotice.view.model.DeviceServiceNoticeType
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.DeviceHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.device.DeviceExpireStatus
import vn.pelrevex.domain.models.user.Distributor
import vn.pelrevex.domain.usecase.AccountUseCase
import vn.pelrevex.feature.share.bottomSheet.modal.ticketAdd.TicketFormData

@HiltViewModel
class DeviceServiceNoticeViewModel @Inject constructor(
    private val accountUseCase: AccountUseCase,
) : CommonViewModel() {

    /**
     * Stays null until the flow started in getDistributor delivers a non-null result; a null
     * result leaves the current value in place.
     */
    var distributor: Distributor? = null


    init {
        getDistributor()
    }

    fun getDistributor() {
        launch {
            // A failure is reported on _error as the exception message, or as an empty string when
            // the message is null.
            accountUseCase.getDistributor("").injectLoading()
                .catch {
                    _error.emit(it.message.orEmpty())
                }
                .collect {
                    it?.result?.let {
                        this@DeviceServiceNoticeViewModel.distributor = it
                    }
                }
        }
    }

    /**
     * Both counters are reset at the start of every getDeviceList call and counted up while the
     * fetched devices are sorted, so they always describe the latest load.
     */
    internal var totalDeviceExpired = 0
    internal var totalDeviceExpiredSoon = 0
    private var categoryType: DeviceServiceNoticeType = DeviceServiceNoticeType.ALL
    private var keyWord = ""
    /**
     * Starts with ALL active and every count at 0; updateCategoryList walks this list in order, so
     * the ALL, EXPIRED, ALMOST_EXPIRED order and the active flags carry over.
     */
    private val _categoryList: MutableStateFlow<List<DeviceServiceFilterItem>> =
        MutableStateFlow(
            mutableListOf(
                DeviceServiceNoticeType.ALL.buildFilterItem(true, 0),
                DeviceServiceNoticeType.EXPIRED.buildFilterItem(false, 0),
                DeviceServiceNoticeType.ALMOST_EXPIRED.buildFilterItem(
                    false,
                    0
                )
            )
        )
    val categoryList: StateFlow<List<DeviceServiceFilterItem>> = _categoryList

    /**
     * The isSelected flags on these shared instances are what checkHasSelected and
     * getListDeviceToRenewal read, including devices hidden by the current filter.
     */
    internal var originDeviceList: MutableList<DeviceDetail> = mutableListOf()

    /**
     * StateFlow drops an emission equal to its current value, so every update emits a new list
     * built from copied items.
     */
    private val _filteredDeviceList: MutableStateFlow<MutableList<DeviceDetail>> =
        MutableStateFlow(mutableListOf())
    val filteredDeviceList: StateFlow<MutableList<DeviceDetail>> = _filteredDeviceList

    /**
     * Has no replay, so a collector that subscribes late sees nothing until the next emission.
     */
    private val _isSelectAll = MutableSharedFlow<Boolean>()
    val isSelectAll: SharedFlow<Boolean> = _isSelectAll

    private val _hasSelected = MutableSharedFlow<Boolean>()
    val hasSelected: SharedFlow<Boolean> = _hasSelected

    internal var _isLoading = MutableSharedFlow<Boolean>()
    val isLoading: SharedFlow<Boolean> = _isLoading

    fun getDeviceList(
        pageNo: Int = -1,
        pageSize: Int = 10,
        userId: String,
        subAccount: Boolean = false
    ) {
        LogHelper.logDebug(this@DeviceServiceNoticeViewModel.javaClass, "start load devices list ")
        totalDeviceExpired = 0
        totalDeviceExpiredSoon = 0
        launch {
            getDeviceUseCase().getDeviceList(pageNo, pageSize, userId, subAccount).injectLoading()
                .catch { _error.emit(it.message.orEmpty()) }.collect { it ->
                    val deviceList: MutableList<DeviceDetail> =
                        (it?.result ?: emptyList()).toMutableList()
                    // Every fetched device starts selected, so after a load select-all is true
                    // whenever at least one device survives the filter.
                    deviceList.forEach { device -> device.isSelected = true }
                    LogHelper.logDebug(
                        this@DeviceServiceNoticeViewModel.javaClass,
                        "Device list: $deviceList"
                    )

                    // Keep only expired and almost expired devices, counting each group
                    val mutableDeviceList = mutableListOf<DeviceDetail>()
                    // Example: three devices, two expired and one still valid, give an
                    // originDeviceList of 2, totalDeviceExpired 2 and totalDeviceExpiredSoon 0.
                    deviceList.forEach { device ->
                        when (DeviceHelper.getStatusExpireDevice(device)) {
                            DeviceExpireStatus.EXPIRED -> {
                                mutableDeviceList.add(device)
                                totalDeviceExpired++
                            }

                            DeviceExpireStatus.ALMOST_EXPIRED -> {
                                mutableDeviceList.add(device)
                                totalDeviceExpiredSoon++
                            }
                            else -> {}
                        }
                    }
                    // Replaces the old list, so selections made before the reload are not kept.
                    originDeviceList = mutableDeviceList

                    // The ALL chip counts only expired plus almost-expired devices, not every
                    // device that was fetched.
                    updateCategoryList(
                        originDeviceList.size,
                        totalDeviceExpired,
                        totalDeviceExpiredSoon,
                    )
                    performFiltering()

                    _isLoading.emit(false)

                    checkIsAllSelected()
                }
        }
    }

    internal fun updateCategoryList(
        totalItems: Int,
        totalDeviceExpired: Int,
        totalDeviceExpiredSoon: Int,
    ) {
        LogHelper.logDebug(
            this@DeviceServiceNoticeViewModel.javaClass,
            "update category list: $totalItems, expired: $totalDeviceExpired, expiredSoon: $totalDeviceExpiredSoon"
        )
        launch {
            val newList = mutableListOf<DeviceServiceFilterItem>()
            // Builds each item again with its old isActive flag and the new count; an item of any
            // other type would be dropped.
            categoryList.value.forEach { filterItem ->
                if (filterItem.type == DeviceServiceNoticeType.ALL)
                    newList.add(DeviceServiceNoticeType.ALL.buildFilterItem(filterItem.isActive, newCount = totalItems))
                if (filterItem.type == DeviceServiceNoticeType.EXPIRED)
                    newList.add(
                        DeviceServiceNoticeType.EXPIRED.buildFilterItem(
                            filterItem.isActive,
                            newCount = totalDeviceExpired
                        )
                    )
                if (filterItem.type == DeviceServiceNoticeType.ALMOST_EXPIRED)
                    newList.add(
                        DeviceServiceNoticeType.ALMOST_EXPIRED.buildFilterItem(
                            filterItem.isActive,
                            newCount = totalDeviceExpiredSoon
                        )
                    )
            }
            _categoryList.emit(newList)
        }
    }


    /**
     * Works on copies, so a filtered item never shares an instance with originDeviceList; each
     * copy takes its isSelected value from the original at the time of copying.
     */
    internal fun performFiltering() {
        launch {
            // Filter by category, working on copies of the original items
            var filteredList = when (categoryType) {
                DeviceServiceNoticeType.EXPIRED -> {
                    originDeviceList
                        .filter { DeviceHelper.getStatusExpireDevice(it) == DeviceExpireStatus.EXPIRED }
                        .map { it.copy() }
                }

                DeviceServiceNoticeType.ALMOST_EXPIRED -> {
                    originDeviceList
                        .filter { DeviceHelper.getStatusExpireDevice(it) == DeviceExpireStatus.ALMOST_EXPIRED }
                        .map { it.copy() }
                }
                // Handle ALL and any other category
                else -> {
                    originDeviceList.toList().map { it.copy() }
                }
            }

            // Filter by keyword search
            val keyword = keyWord.trim()

            // A keyword that is only whitespace skips the search, and the contains checks below
            // use the trimmed keyword.
            if (keyword.isNotEmpty()) {
                // A device is kept when its name, imei or numberPlate contains the keyword,
                // ignoring case; a null field never matches.
                filteredList = filteredList.filter { device ->
                    device.name?.contains(
                        other = keyword,
                        ignoreCase = true
                    ) == true || device.imei?.contains(
                        other = keyword,
                        ignoreCase = true
                    ) == true || device.numberPlate?.contains(
                        other = keyword,
                        ignoreCase = true
                    ) == true
                }
            }
            _filteredDeviceList.emit(filteredList.toMutableList())

            checkIsAllSelected()
        }
    }


    fun selectedCheckBoxOnItem(device: DeviceDetail) {
        launch {

            // Flips the shared original; first throws NoSuchElementException if no device has this
            // id.
            originDeviceList.first { it.id == device.id }.apply {
                isSelected = !this.isSelected
            }

            // Copies the list before flipping so the emitted list differs from the current value
            // and collectors are notified.
            val new = _filteredDeviceList.value.map { it.copy() }.toMutableList()
            new.first { it.id == device.id }.apply {
                this.isSelected = !this.isSelected
            }

            _filteredDeviceList.emit(new)

            checkHasSelected()
            checkIsAllSelected()
        }
    }

    /**
     * Only devices in the current filtered view change; devices hidden by the filter keep their
     * selection in originDeviceList.
     */
    fun markItemsAsCheckAll(isChecked: Boolean) {
        launch {
            // Update the isSelected status for the items in the original list
            filteredDeviceList.value.forEach { oldItem ->
                originDeviceList.firstOrNull { it.id == oldItem.id }?.apply {
                    this.isSelected = isChecked
                }
            }

            val new =
                _filteredDeviceList.value.map {  it.copy(isSelected = isChecked) }
            // Compares the old and new lists by equality, which for these items includes
            // isSelected.
            LogHelper.logDebug("is same: ${_filteredDeviceList.value == new}")
            _filteredDeviceList.emit(new.toMutableList())

            checkHasSelected()
        }
    }

    /**
     * An empty filtered list gives false; hasSelected receives whether any device in
     * originDeviceList is selected, the same result checkHasSelected sends to that flow.
     */
    internal fun checkIsAllSelected() {
        launch {
            val isAllSelected =
                filteredDeviceList.value.isNotEmpty() && filteredDeviceList.value.all { it.isSelected }
            _isSelectAll.emit(isAllSelected)
            _hasSelected.emit(originDeviceList.any { it.isSelected })
        }
    }

    fun checkHasSelected() {
        launch {
            // Checks the whole original list, so a selected device hidden by the current filter
            // still counts.
            val device = originDeviceList.firstOrNull { it.isSelected }
            LogHelper.logDebug("has selected: " + (device != null))
            _hasSelected.emit(device != null)
        }
    }

    /**
     * Builds one line per selected device; for selected devices named A and B the text is " - A\n
     * - B\n", and a null name is written as "null".
     */
    fun getListDeviceToRenewal(callback: (String) -> Unit) {
        launch {
            var result = ""
            originDeviceList.forEach {
                if (it.isSelected) {
                    result = "$result - ${it.name}\n"
                }
            }
            // The callback runs only when at least one device is selected.
            if (result.isNotEmpty()) {
                callback.invoke(result)
            }
        }
    }

    fun createNewTicket(form: TicketFormData) {
        launch {
            delay(300)
            accountUseCase.createTicket(form.buildRequestBody()).injectLoading()
                .catch {
                   // handleAPIException gets the exception and a lambda that calls createNewTicket
                   // again with the same form; a returned code of 400 shows the
                   // name-already-exists toast.
                   val responseCode = handleAPIException(it as? Exception) {
                        createNewTicket(form)
                    }
                    if (responseCode == 400) {
                        _toastMessageId.emit(R.string.error_name_already_exist)
                    }
                }.collect {
                    // The inner logDebug runs first, while the outer message is being built.
                    LogHelper.logDebug("create new ticket: ${LogHelper.logDebug("create new ticket: $form")}")
                    // Only status 201 counts as success; the ok toast is shown and updateResult
                    // emits true 500 ms later, and any other status shows the failure toast.
                    if (it?.status == 201) {
                        _toastMessageId.emit(R.string.common_ok)
                        delay(500)
                        _updateResult.emit(true)
                    } else {
                        _toastMessageId.emit(R.string.common_failed)
                    }
                }
        }
    }

    fun setFilterType(state: DeviceServiceNoticeType) {
        categoryType = state
        performFiltering()
    }

    fun setKeyWord(keyWord: String) {
        this.keyWord = keyWord
        performFiltering()
    }
}
