/*
 * Hosts the import-device-by-IMEI form (DeviceImportFragment) in a navigation host; the screen itself is the start destination of @xml/nav_device_add.
 */
package vn.pelrevex.android.ui.business.features

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityDeviceAddBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class DeviceAddActivity : Hilt_DeviceAddActivity<ActivityDeviceAddBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityDeviceAddBinding =
        ActivityDeviceAddBinding::inflate

    override val viewModel: BaseViewModel by viewModels()
}
