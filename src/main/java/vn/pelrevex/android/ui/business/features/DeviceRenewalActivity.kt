/*
 * Hosts the device service renewal form (DeviceRenewalFragment) and its success screen in a navigation host; the screen itself is the start destination of @xml/nav_device_renewal.
 */
package vn.pelrevex.android.ui.business.features

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityDeviceRenewalBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class DeviceRenewalActivity : Hilt_DeviceRenewalActivity<ActivityDeviceRenewalBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityDeviceRenewalBinding =
        ActivityDeviceRenewalBinding::inflate

    override val viewModel: BaseViewModel by viewModels()
}
