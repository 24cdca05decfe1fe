/*
 * The collecting blocks of DeviceListBasicFragment.bindViewModel, one per bound flow and in the
 * same order (used by bindToCollector1-8): errors as toasts, the loading state, snackbar and
 * toast messages, the device and group lists, a new server time (rows redraw their "updated ago"
 * text) and the status filter (chips redrawn, list filtered again).
 */
package vn.pelrevex.feature.device.device_list.basic

import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.devicegroup.DeviceGroup

internal suspend fun collectBindTo1(flow: Flow<*>, toaster: Toaster) =
    flow.collect { toaster.display(it as String) }

internal suspend fun collectBindTo2(flow: Flow<*>, fragment: DeviceListBasicFragment) =
    flow.collect { fragment.showLoading(it as Boolean) }

internal suspend fun collectBindTo3(flow: Flow<*>, fragment: DeviceListBasicFragment) =
    flow.collect { fragment.showSnackbar(it as Int) }

internal suspend fun collectBindTo4(flow: Flow<*>, fragment: DeviceListBasicFragment) =
    flow.collect { fragment.showToast(it as Int) }

@Suppress("UNCHECKED_CAST")
internal suspend fun collectBindTo5(flow: Flow<*>, fragment: DeviceListBasicFragment) =
    flow.collect { fragment.handleDeviceList(it as List<Device>?) }

@Suppress("UNCHECKED_CAST")
internal suspend fun collectBindTo6(flow: Flow<*>, fragment: DeviceListBasicFragment) =
    flow.collect { fragment.handleGroupList(it as List<DeviceGroup>?) }

internal suspend fun collectBindTo7(flow: Flow<*>, fragment: DeviceListBasicFragment) =
    flow.collect { fragment.adapter.notifyDataSetChanged() }

internal suspend fun collectBindTo8(flow: Flow<*>, fragment: DeviceListBasicFragment) =
    flow.collect {
        fragment.updateFilterUI()
        fragment.performFilteringDeviceList()
    }
