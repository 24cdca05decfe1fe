/*
 * Screen reached through DEVICE_CAMERA_PHOTOS, inflated from its generated layout binding and
 * backed by a plain BaseViewModel.
 */
package vn.pelrevex.android.ui.device.features

import android.view.LayoutInflater

import androidx.activity.viewModels

import dagger.hilt.android.AndroidEntryPoint

import vn.pelrevex.android.databinding.ActivityDeviceCameraPhotosBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class DeviceCameraPhotosActivity :
    Hilt_DeviceCameraPhotosActivity<ActivityDeviceCameraPhotosBinding>() {

    /**
     * Each read returns the inflate function reference, so the getter creates no binding itself; a
     * binding exists only once that function is called.
     */
    override val bindingInflater: (LayoutInflater) -> ActivityDeviceCameraPhotosBinding
        get() = ActivityDeviceCameraPhotosBinding::inflate
    override val viewModel: BaseViewModel by viewModels()
}
