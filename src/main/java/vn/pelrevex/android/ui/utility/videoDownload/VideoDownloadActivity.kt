/*
 * Hosts the video-download screen with no logic of its own. It only overrides the binding inflater
 * and provides a plain BaseViewModel scoped to this activity through viewModels().
 */
package vn.pelrevex.android.ui.utility.videoDownload

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityVideoDownloadBinding
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint
class VideoDownloadActivity : BaseActivity<ActivityVideoDownloadBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityVideoDownloadBinding =
        { ActivityVideoDownloadBinding.inflate(it) }

    override val viewModel: BaseViewModel by viewModels()

}
