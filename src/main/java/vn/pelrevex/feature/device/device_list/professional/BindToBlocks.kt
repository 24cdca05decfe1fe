/*
 * The collecting blocks of DeviceListProfessionalFragment.bindViewModel, one per bound flow and in
 * the same order (used by the bindViewModelInlinedBindTo helpers and bindFlowToLifecycle): errors
 * as toasts, the loading state, snackbar and toast messages, the device and group lists, the server
 * time for the rows, the search state, and the status filter (chips redrawn, list filtered again).
 */
package vn.pelrevex.feature.device.device_list.professional

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.devicegroup.DeviceGroup

internal suspend fun collectError(flow: Flow<*>, toaster: Toaster) =
    flow.collect { toaster.display(it as String) }

internal suspend fun collectShowLoading(flow: Flow<*>, fragment: DeviceListProfessionalFragment) =
    flow.collect { fragment.showLoading(it as Boolean) }

internal suspend fun collectSnackbarMessageId(flow: Flow<*>, fragment: DeviceListProfessionalFragment) =
    flow.collect { fragment.showSnackbar(it as Int) }

internal suspend fun collectToastMessageId(flow: Flow<*>, fragment: DeviceListProfessionalFragment) =
    flow.collect { fragment.showToast(it as Int) }

@Suppress("UNCHECKED_CAST")
internal suspend fun collectDevices(flow: Flow<*>, fragment: DeviceListProfessionalFragment) =
    flow.collect { fragment.handleDeviceList(it as List<Device>?) }

@Suppress("UNCHECKED_CAST")
internal suspend fun collectGroups(flow: Flow<*>, fragment: DeviceListProfessionalFragment) =
    flow.collect { fragment.handleGroupList(it as List<DeviceGroup>?) }

internal suspend fun collectLastServerTimeStamp(flow: Flow<*>, fragment: DeviceListProfessionalFragment) =
    flow.collect { fragment.adapter.setTimeStamp(it as Long) }

internal suspend fun collectIsSearching(flow: Flow<*>, fragment: DeviceListProfessionalFragment) =
    flow.collect { fragment.performFilteringDeviceList() }

internal fun collectFlowBlock(
    flow: Flow<*>,
    fragment: DeviceListProfessionalFragment
): suspend CoroutineScope.() -> Unit = {
    flow.collect {
        fragment.updateFilterUI()
        fragment.performFilteringDeviceList()
    }
}
