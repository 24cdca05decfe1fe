/*
 * Declares a screen for advanced device playback settings that only supplies its layout binding
 * and a BaseViewModel.
 */
package vn.pelrevex.android.ui.device.features

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.android.databinding.ActivityDevicePlaybackAdvancedBinding
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class DevicePlaybackAdvancedActivity : Hilt_DevicePlaybackAdvancedActivity<ActivityDevicePlaybackAdvancedBinding>() {
    override val viewModel: BaseViewModel by viewModels()

    /**
     * The function reference is handed over as-is; any inflation happens wherever the base class
     * calls it.
     */
    override val bindingInflater: (LayoutInflater) -> ActivityDevicePlaybackAdvancedBinding =
        ActivityDevicePlaybackAdvancedBinding::inflate
}
