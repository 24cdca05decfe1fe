/*
 * The collecting blocks of DeviceListBasicFragment.bindViewModel, one per bound flow and in the
 * same order (used by collectErrorWhileStarted-8): errors as toasts, the loading state, snackbar and
 * toast messages, the device and group lists, a new server time (rows redraw their "updated ago"
 * text) and the status filter (chips redrawn, list filtered again).
 */
package vn.pelrevex.feature.device.device_list.basic

import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.devicegroup.DeviceGroup

internal suspend fun collectError(flow: Flow<*>, toaster: Toaster) =
    flow.collect { toaster.display(it as String) }

internal suspend fun collectShowLoading(flow: Flow<*>, fragment: DeviceListBasicFragment) =
    flow.collect { fragment.showLoading(it as Boolean) }

internal suspend fun collectSnackbarMessageId(flow: Flow<*>, fragment: DeviceListBasicFragment) =
    flow.collect { fragment.showSnackbar(it as Int) }

internal suspend fun collectToastMessageId(flow: Flow<*>, fragment: DeviceListBasicFragment) =
    flow.collect { fragment.showToast(it as Int) }

@Suppress("UNCHECKED_CAST")
internal suspend fun collectDevices(flow: Flow<*>, fragment: DeviceListBasicFragment) =
    flow.collect { fragment.handleDeviceList(it as List<Device>?) }

@Suppress("UNCHECKED_CAST")
internal suspend fun collectGroups(flow: Flow<*>, fragment: DeviceListBasicFragment) =
    flow.collect { fragment.handleGroupList(it as List<DeviceGroup>?) }

internal suspend fun collectTimeStamp(flow: Flow<*>, fragment: DeviceListBasicFragment) =
    flow.collect { fragment.adapter.notifyDataSetChanged() }

internal suspend fun collectStatusFilter(flow: Flow<*>, fragment: DeviceListBasicFragment) =
    flow.collect {
        fragment.updateFilterUI()
        fragment.performFilteringDeviceList()
    }
