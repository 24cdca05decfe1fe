/*
 * Holds the list an item picker shows, filled either from the list the picker type provides or
 * from a network fetch chosen by type. fetchItemList is the entry point. The two private fetchers
 * collect use-case flows and emit into the same items state flow, so whichever emits last wins.
 * Types other than the wallet card and device pickers that provide no list leave items unchanged.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.itemPicker

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.common.ItemPickable
import vn.pelrevex.domain.models.device.filter.DeviceFilterBody
import vn.pelrevex.domain.usecase.AccountUseCase

@HiltViewModel
class ItemPickerViewModel @Inject constructor(
    private val useCase: AccountUseCase
) : CommonViewModel() {

    /**
     * Read once, on first use, from the shared app state; later profile changes are not seen.
     */
    private val profileId by lazy { AppState.instance.profile?.id }

    var resultKey: String? = null
    private val _items = MutableStateFlow<List<ItemPickable>>(listOf())
    val items: StateFlow<List<ItemPickable>>
        get() = _items


    fun fetchItemList(type: ItemPickerType) {
        val items = type.provideItemList()
        // The remote fetch runs when the type provides no list, or when launch returns null.
        if (items == null || launch { _items.emit(items) } == null) {
            when (type) {
                ItemPickerType.WALLET_CARD_PICKER -> fetchWalletCardList()
                ItemPickerType.DEVICE_PICKER -> fetchDeviceList()
                else -> {}
            }
        }
    }

    private fun fetchWalletCardList() {
        launch {
            // With no profile id, nothing is fetched and items keep their current value.
            profileId?.let {
                injectLoading(useCase.fetchWalletCard(it))
                    .catch { e: Throwable ->
                        if (e is Exception) {
                            e.handleAPIException()
                            e.printStackTrace()
                        }
                    }
                    .collect { res ->
                        res?.data?.let {
                            // A null response or null data leaves items unchanged.
                            launch {
                                _items.emit(it)
                            }
                        }
                    }
            }
        }
    }

    private fun fetchDeviceList(form: DeviceFilterBody = DeviceFilterBody()) {
        launch {
            deviceUseCase.filterDevices(form)
                .withCommonRetry()
                .catch { e ->
                    (e as? Exception).handleAPIException { }
                }
                .collect { response ->
                    val items = response?.result?.toMutableList() ?: mutableListOf()
                    // A null response or result emits an empty list, which clears any earlier
                    // items.
                    _items.emit(items)
                }
        }
    }
}
