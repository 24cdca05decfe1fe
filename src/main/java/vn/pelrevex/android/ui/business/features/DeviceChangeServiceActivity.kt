/*
 * Hosts the change-service-package form (DeviceChangeServiceFragment) in a navigation host; the screen itself is the start destination of @xml/nav_device_change_service.
 */
package vn.pelrevex.android.ui.business.features

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityDeviceChangeServiceBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class DeviceChangeServiceActivity : Hilt_DeviceChangeServiceActivity<ActivityDeviceChangeServiceBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityDeviceChangeServiceBinding =
        ActivityDeviceChangeServiceBinding::inflate

    override val viewModel: BaseViewModel by viewModels()
}
