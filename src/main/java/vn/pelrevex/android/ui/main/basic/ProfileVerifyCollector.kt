/*
 * Ignores false values and checks the shared AppState singleton first, so a profile already marked
 * verified is not loaded again.
 */
package vn.pelrevex.android.ui.main.basic

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.android.ui.main.MainActivityViewModel
import vn.pelrevex.common.app.AppState

/*
* Once the active notice check has completed, loads the profile for verification
* if it has not been verified yet.
* */
class ProfileVerifyCollector(private val viewModel: MainActivityViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value && !AppState.getInstance().isProfileVerified()) {
            viewModel.loadProfileForVerify()
        }
    }
}
