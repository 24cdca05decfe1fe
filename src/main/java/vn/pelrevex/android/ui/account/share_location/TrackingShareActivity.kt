/*
 * Supplies BaseActivity with an inflater for the ActivityTrackingShareBinding layout and a plain
 * BaseViewModel. The screen itself adds no behavior.
 */
package vn.pelrevex.android.ui.account.share_location

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityTrackingShareBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class TrackingShareActivity : Hilt_TrackingShareActivity<ActivityTrackingShareBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityTrackingShareBinding =
        ActivityTrackingShareBinding::inflate

    /**
     * The model is created lazily by viewModels() on first access and kept for this activity's
     * lifetime, across configuration changes.
     */
    override val viewModel: BaseViewModel by viewModels()
}
