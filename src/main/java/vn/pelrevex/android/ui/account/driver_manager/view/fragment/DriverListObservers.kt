/*
 * Collectors the driver list screen starts in bindViewModel: the loading flag drives the pull-to-
 * refresh spinner, message ids are shown through the toaster, and each driver list goes to the
 * list's adapter.
 */
package vn.pelrevex.android.ui.account.driver_manager.view.fragment

import kotlinx.coroutines.flow.Flow
import vn.pelrevex.android.ui.account.driver_manager.view.adapter.DriverListAdapter
import vn.pelrevex.common.util.Toaster
import vn.pelrevex.domain.models.driver.VehicleDriver

internal suspend fun Flow<Boolean>.observeShowLoading(fragment: DriverListFragment) {
    collect { isLoading ->
        fragment.toggleLoading(isLoading)
        if (!isLoading) fragment.binding.swipeRefreshLayout.isRefreshing = false
    }
}

internal suspend fun Flow<Int>.observeToastMessage(toaster: Toaster) {
    collect { messageId -> toaster.show(messageId) }
}

internal suspend fun Flow<List<VehicleDriver>>.observeVehicleDriverList(fragment: DriverListFragment) {
    collect { drivers ->
        (fragment.binding.itemList.adapter as? DriverListAdapter)?.submitList(drivers)
    }
}
