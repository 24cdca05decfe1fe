/*
 * The navigation action that leaves NoticeListFragment for the notice detail screen, carrying the
 * notice's key under the key the detail screen reads.
 */
package vn.pelrevex.android.ui.account.notice.noticeList

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.pelrevex.android.R

class NoticeListFragmentDirections private constructor() {
    private data class ShowNoticeDetailScreen(
        val noticeKey: String
    ) : NavDirections {
        override val actionId: Int = R.id.showNoticeDetailScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("key", this.noticeKey)
                return result
            }
    }

    companion object {
        fun showNoticeDetailScreen(noticeKey: String): NavDirections = ShowNoticeDetailScreen(noticeKey)
    }
}
