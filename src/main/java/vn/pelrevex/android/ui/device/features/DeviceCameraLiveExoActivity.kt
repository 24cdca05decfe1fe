/*
 * Screen reached through DEVICE_CAMERA_LIVE_EXO, inflated from its generated layout binding and
 * backed by a plain BaseViewModel.
 */
package vn.pelrevex.android.ui.device.features

import android.view.LayoutInflater

import androidx.activity.viewModels

import dagger.hilt.android.AndroidEntryPoint

import vn.pelrevex.android.databinding.ActivityDeviceCameraLiveExoBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class DeviceCameraLiveExoActivity :
    Hilt_DeviceCameraLiveExoActivity<ActivityDeviceCameraLiveExoBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityDeviceCameraLiveExoBinding
        get() = ActivityDeviceCameraLiveExoBinding::inflate
    /**
     * The viewModels delegate creates the model lazily on first access and keeps it across
     * configuration changes.
     */
    override val viewModel: BaseViewModel by viewModels()
}
