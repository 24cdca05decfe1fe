/*
 * Collects email-link lookup results and tells the view model's _hasEmailLinked flow whether any
 * link exists.
 */
package vn.pelrevex.feature.account.ui.setting.changeUsername

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.user.UserLinkResponse

internal class FetchUserEmailLinkCollector(
    private val viewModel: ChangeUsernameViewModel
) : FlowCollector<UserLinkResponse?> {

    override suspend fun emit(userLinkResponse: UserLinkResponse?) {
        LogHelper.logDebug(viewModel::class.java, "response ${userLinkResponse?.result}")
        // A null response, a null or empty result, or a null first entry all emit false.
        if (userLinkResponse?.result?.firstOrNull() != null) {
            viewModel._hasEmailLinked.emit(true)
        } else {
            viewModel._hasEmailLinked.emit(false)
        }
    }
}
