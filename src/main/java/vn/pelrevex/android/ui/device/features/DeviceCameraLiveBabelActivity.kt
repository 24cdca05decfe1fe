/*
 * Screen reached through DEVICE_CAMERA_LIVE_BABE, built from its generated layout binding and a
 * plain BaseViewModel.
 */
package vn.pelrevex.android.ui.device.features

import android.view.LayoutInflater

import androidx.activity.viewModels

import dagger.hilt.android.AndroidEntryPoint

import vn.pelrevex.android.databinding.ActivityDeviceCameraLiveBabelBinding
import vn.pelrevex.android.ui.device.DeviceMenuHandler
import vn.pelrevex.android.ui.device.DeviceMenuHandlerImpl
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

/**
 * Hilt marks this activity for injection. gotoDeviceFeature is delegated to a new
 * DeviceMenuHandlerImpl for each instance, so this screen can open other device features itself.
 */
@AndroidEntryPoint(BaseActivity::class)
class DeviceCameraLiveBabelActivity :
    Hilt_DeviceCameraLiveBabelActivity<ActivityDeviceCameraLiveBabelBinding>(),
    DeviceMenuHandler by DeviceMenuHandlerImpl() {

    override val bindingInflater: (LayoutInflater) -> ActivityDeviceCameraLiveBabelBinding
        get() = ActivityDeviceCameraLiveBabelBinding::inflate
    override val viewModel: BaseViewModel by viewModels()
}
