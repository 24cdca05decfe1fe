/*
 * Routes each fence emitted by the view model to the fragment: a fence is drawn through updateUI,
 * while null makes the fragment centre on the device's location instead.
 */
package vn.pelrevex.android.ui.account.fence.fence_detail

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.fence.Fence

class FenceUiCollector (
    private val fragment: FenceDetailFragment
) : FlowCollector<Fence?> {

    override suspend fun emit(value: Fence?) {
        if (value != null) {
            LogHelper.logDebug(fragment.javaClass, "updateUI from API result")
            fragment.updateUI(value)
        } else {
            fragment.getDeviceLocation()
        }

    }

}
