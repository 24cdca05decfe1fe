/*
 * Publishes each global device search reply as the search result; a reply without a list counts
 * as no match (an empty list).
 */
package vn.pelrevex.feature.share.ui.searchDevice

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.device.DeviceSearchListResponse

internal class SearchGlobalDevicesCollector(
    private val viewModel: SearchDeviceGlobalViewModel
) : FlowCollector<DeviceSearchListResponse?> {
    override suspend fun emit(value: DeviceSearchListResponse?) {
        viewModel._searchResult.emit(value?.result.orEmpty())
    }
}
