/*
 * Holds the list behind a multi-select bottom sheet. Items come either from the picker type itself
 * or from a device or device-group request, and updateUi stores them as the full list, restores
 * earlier selections and publishes them. search narrows the published list to a subset of that
 * full list without copying items, so toggling a filtered item also changes it in the full list.
 * selectItem and selectAll flip flags in place and signal through notifySelected, after which
 * verifyChecker recomputes the select-all and any-selected states.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.common.ItemSelectable
import vn.pelrevex.domain.models.device.filter.DeviceFilterBody
import vn.pelrevex.domain.usecase.DeviceUseCase
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.viewHolder.ItemMultiPickerHelper

@HiltViewModel
class ItemMultiPickerViewModel @Inject constructor(private val useCase: DeviceUseCase) :
    CommonViewModel() {

    /**
     * updateState reads lastSelected from this field, not from the argument passed to
     * fetchItemList; while it is null, loaded items keep the selection flags they arrived with.
     */
    var typeWrapper: ItemMultiPickerTypeWrapper? = null

    /**
     * Read once on first use; a missing profile makes the group request use an empty id.
     */
    private val profileId by lazy {
        AppState.getInstance().profile?.id
    }

    /**
     * The full loaded list; items holds either these same instances or a filtered subset of them.
     */
    private val originalItems: MutableList<ItemSelectable> =
        mutableListOf()

    private val _items: MutableStateFlow<List<ItemSelectable>> =
        MutableStateFlow(listOf())
    val items: StateFlow<List<ItemSelectable>> = _items

    private val _hasSelected = MutableStateFlow(false)
    val hasSelected: StateFlow<Boolean> = _hasSelected.asStateFlow()

    private val _isSelectAll = MutableStateFlow(false)
    val isSelectAll: StateFlow<Boolean> = _isSelectAll.asStateFlow()

    val notifySelected = MutableSharedFlow<Boolean>()

    var mResultKey: String = ""

    val originList: List<ItemSelectable>
        get() = originalItems

    var searchKey: String = ""

    fun fetchItemList(typeWrapper: ItemMultiPickerTypeWrapper) {
        // A type that provides its own list is shown directly; otherwise it is loaded remotely
        typeWrapper.type.provideItemList()?.let { typeList ->
            launch {
                updateUi(typeList)
            }
        } ?: run {
            when (typeWrapper.type) {
                ItemMultiPickerType.DEVICE_PICKER -> {
                    // A DEVICE_PICKER type whose wrapper is not DevicePicker has no filter body,
                    // so nothing is loaded.
                    val filterTypePicker = typeWrapper as? ItemMultiPickerTypeWrapper.DevicePicker
                        ?: return
                    launch {
                        fetchDeviceDetailList(form = filterTypePicker.filterBody)
                    }
                }

                ItemMultiPickerType.GROUP_DEVICE_PICKER -> {
                    launch {
                        fetchDeviceGroup()
                    }
                }

                else -> Unit
            }
        }
    }

    fun search(query: String, context: Context) {
        launch {
            searchKey = query
            val newList = mutableListOf<ItemSelectable>()
            if (query.isEmpty()) {
                newList.addAll(originalItems)
            } else {
                // Matching is case-insensitive against the text ItemMultiPickerHelper builds for
                // each item, so the query "cam" keeps an item whose text is "Camera 2".
                originalItems.forEach { item ->
                    val content = ItemMultiPickerHelper.getContent(item, context)
                    if (content.contains(query, true)) {
                        newList.add(item)
                    }
                }
            }
            _items.emit(newList)
        }
    }

    private fun checkHasSelected() {
        val hasSelected = originalItems.any { it.isSelected }
        launch {
            _hasSelected.emit(hasSelected)
        }
    }

    /**
     * An empty visible list counts as all selected, since 0 equals 0; with 3 shown items and 2
     * selected it returns false.
     */
    private fun verifyCheckAll(): Boolean {
        val total = _items.value.size
        val count = _items.value.count { it.isSelected }
        return count == total
    }

    fun verifyChecker() {
        val isCheckAll = verifyCheckAll()
        launch {
            _isSelectAll.emit(isCheckAll)
            // When not every visible item is selected, hasSelected is computed over the full list,
            // so selections hidden by a search still count.
            if (isCheckAll) {
                _hasSelected.emit(true)
            } else {
                checkHasSelected()
            }
        }
    }

    fun selectItem(item: ItemSelectable) {
        launch {
            // The flag changes on the shared instance and the list reference stays the same, so
            // the StateFlow does not re-emit; notifySelected is the signal instead.
            _items.value.find { it == item }?.let {
                it.isSelected = !it.isSelected
            }
            notifySelected.emit(true)
        }
    }

    fun selectAll() {
        launch {
            // Only visible items change: if every shown item is selected they are all cleared,
            // otherwise all are selected.
            val isSelectAll = !verifyCheckAll()
            _items.value.forEach { it.isSelected = isSelectAll }
            notifySelected.emit(true)
        }
    }

    private fun fetchDeviceDetailList(form: DeviceFilterBody) {
        launch {
            useCase.filterDevices(form)
                .injectLoading()
                .withCommonRetry()
                .catch {
                    // A throwable that is not an Exception reaches the handler as null.
                    handleAPIException(it as? Exception) { }
                }.collect { response ->
                    response?.result?.let { result ->
                        updateUi(result.toMutableList())
                    }
                }
        }
    }

    private fun fetchDeviceGroup() {
        launch {
            commonUseCase.deviceGroupList(profileId.orEmpty())
                .injectLoading()
                .withCommonRetry()
                .catch {
                    handleAPIException(it as? Exception) { }
                }.collect { response ->
                    response?.result?.let { deviceGroupList ->
                        updateUi(deviceGroupList.toMutableList())
                    }
                }
        }
    }

    private fun updateUi(
        items: List<ItemSelectable>
    ) {
        launch {
            originalItems.clear()
            originalItems.addAll(items)
            updateState()
            // A copy is emitted so a later clear and addAll on originalItems do not alter the
            // published list.
            _items.emit(originalItems.toList())
        }
    }

    private fun updateState() {
        // Earlier selections are matched by itemId; entries with no loaded match are ignored, and
        // loaded items with no entry keep their own flag.
        typeWrapper?.lastSelected?.forEach {
            val item = originalItems.find { item -> item.itemId == it.itemId }
            item?.isSelected = it.isSelected
        }
    }
}
