/*
 * Hosts the change-service-expiry-date form (DeviceModifyServiceExpiryFragment) in a navigation host; the screen itself is the start destination of @xml/nav_device_modify_service_expiry_date.
 */
package vn.pelrevex.android.ui.business.features

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityDeviceModifyServiceExpiryDateBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class DeviceModifyServiceExpiryDateActivity : Hilt_DeviceModifyServiceExpiryDateActivity<ActivityDeviceModifyServiceExpiryDateBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityDeviceModifyServiceExpiryDateBinding =
        ActivityDeviceModifyServiceExpiryDateBinding::inflate

    override val viewModel: BaseViewModel by viewModels()
}
