/*
 * Hosts the notice screens (list, then detail of one notice) in a navigation host; the list is the
 * start destination of @xml/nav_notice.
 */
package vn.pelrevex.android.ui.account.notice

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityNoticeBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class NoticeActivity : Hilt_NoticeActivity<ActivityNoticeBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityNoticeBinding =
        ActivityNoticeBinding::inflate

    override val viewModel: BaseViewModel by viewModels()
}
