/*
 * Hosts the video-download screen with no logic of its own. It only overrides the binding inflater
 * and provides a plain BaseViewModel scoped to this activity through viewModels().
 */
package vn.pelrevex.android.ui.utility.videoDownload

import android.view.LayoutInflater
import vn.pelrevex.common.base.BaseActivity
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityVideoDownloadBinding
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class VideoDownloadActivity : Hilt_VideoDownloadActivity<ActivityVideoDownloadBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityVideoDownloadBinding =
        { ActivityVideoDownloadBinding.inflate(it) }

    override val viewModel: BaseViewModel by viewModels()

}
