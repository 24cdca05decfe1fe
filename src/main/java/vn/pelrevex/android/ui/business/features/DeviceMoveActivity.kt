/*
 * Hosts the move-device-to-another-account form (DeviceMoveFragment) in a navigation host; the screen itself is the start destination of @xml/nav_device_move.
 */
package vn.pelrevex.android.ui.business.features

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityDeviceMoveBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class DeviceMoveActivity : Hilt_DeviceMoveActivity<ActivityDeviceMoveBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityDeviceMoveBinding =
        ActivityDeviceMoveBinding::inflate

    override val viewModel: BaseViewModel by viewModels()
}
