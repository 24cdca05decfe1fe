/*
 * The navigation action that leaves FenceListFragment for FenceDetailFragment, carrying the
 * fence's id (empty for a new fence) and the title under the keys FenceDetailFragmentArgs reads.
 */
package vn.pelrevex.android.ui.account.fence.fence_list

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.pelrevex.android.R

class FenceListFragmentDirections private constructor() {
    private data class ActionToFenceDetail(
        val fenceId: String,
        val fenceName: String
    ) : NavDirections {
        override val actionId: Int = R.id.actionToFenceDetail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("fenceId", this.fenceId)
                result.putString("fenceName", this.fenceName)
                return result
            }
    }

    companion object {
        fun actionToFenceDetail(fenceId: String, fenceName: String): NavDirections =
            ActionToFenceDetail(fenceId, fenceName)
    }
}
