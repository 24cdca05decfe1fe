/*
 * The collecting blocks of DeviceListAdvancedFragment.bindViewModel for the helpers beside them:
 * a new server time redraws every row ("updated ... ago"), and a new status filter filters the
 * list again.
 */
package vn.pelrevex.feature.device.device_list.advanced

import kotlinx.coroutines.flow.Flow

internal suspend fun collectLastServerTimeStamp(flow: Flow<*>, fragment: DeviceListAdvancedFragment) =
    flow.collect { fragment.adapter.notifyDataSetChanged() }

internal suspend fun collectStatusFilter(flow: Flow<*>, fragment: DeviceListAdvancedFragment) =
    flow.collect { fragment.performFilteringDeviceList() }
