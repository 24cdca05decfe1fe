/*
 * The collecting blocks of DeviceListGalaxyFragment.bindViewModel, for the lifecycle helpers beside
 * them: errors as toasts, the loading state (screen), snackbar messages (host), toast messages
 * (panel), the device and group lists, and the search and status filters, each of which filters
 * the list again.
 */
package vn.pelrevex.feature.device.device_list.galaxy

import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.devicegroup.DeviceGroup

internal suspend fun collectToasts(flow: Flow<*>, toaster: Toaster) =
    flow.collect { toaster.show(it as String) }

internal suspend fun collectIntoScreen(flow: Flow<*>, fragment: DeviceListGalaxyFragment) =
    flow.collect { fragment.showLoading(it as Boolean) }

internal suspend fun collectIntoHost(flow: Flow<*>, fragment: DeviceListGalaxyFragment) =
    flow.collect { fragment.showSnackbar(it as Int) }

internal suspend fun collectIntoPanel(flow: Flow<*>, fragment: DeviceListGalaxyFragment) =
    flow.collect { fragment.getToaster().show(it as Int) }

@Suppress("UNCHECKED_CAST")
internal suspend fun collectIntoList(flow: Flow<*>, fragment: DeviceListGalaxyFragment) =
    flow.collect { fragment.handleDeviceList(it as List<Device>?) }

@Suppress("UNCHECKED_CAST")
internal suspend fun collectIntoFragment(flow: Flow<*>, fragment: DeviceListGalaxyFragment) =
    flow.collect { fragment.handleGroupList(it as List<DeviceGroup>?) }

internal suspend fun collectIntoFilter(flow: Flow<*>, fragment: DeviceListGalaxyFragment) =
    flow.collect { fragment.performFilteringDeviceList() }

internal suspend fun collectBindToFlow(flow: Flow<*>, fragment: DeviceListGalaxyFragment) =
    flow.collect { fragment.performFilteringDeviceList() }
