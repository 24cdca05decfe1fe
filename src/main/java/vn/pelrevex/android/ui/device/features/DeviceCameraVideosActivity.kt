/*
 * Screen reached through DEVICE_CAMERA_VIDEO, inflated from its generated layout binding and
 * backed by a plain BaseViewModel.
 */
package vn.pelrevex.android.ui.device.features

import android.view.LayoutInflater

import androidx.activity.viewModels

import dagger.hilt.android.AndroidEntryPoint

import vn.pelrevex.android.databinding.ActivityDeviceCameraVideosBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class DeviceCameraVideosActivity :
    Hilt_DeviceCameraVideosActivity<ActivityDeviceCameraVideosBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityDeviceCameraVideosBinding
        get() = ActivityDeviceCameraVideosBinding::inflate
    /**
     * Because the activity is a Hilt entry point, this delegate gets the view model through Hilt's
     * factory and holds it for the activity's lifetime.
     */
    override val viewModel: BaseViewModel by viewModels()
}
