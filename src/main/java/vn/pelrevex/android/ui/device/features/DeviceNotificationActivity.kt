/*
 * Declares a screen for device notification settings that adds nothing beyond its layout binding
 * and a plain BaseViewModel, leaving all screen behaviour to BaseActivity.
 */
package vn.pelrevex.android.ui.device.features

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.android.databinding.ActivityDeviceNotificationBinding
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class DeviceNotificationActivity : Hilt_DeviceNotificationActivity<ActivityDeviceNotificationBinding>() {
    /**
     * The viewModels() delegate gives one BaseViewModel per activity, kept across configuration
     * changes.
     */
    override val viewModel: BaseViewModel by viewModels()

    /**
     * Overrides the base class's inflater property with the binding's static inflate function.
     */
    override val bindingInflater: (LayoutInflater) -> ActivityDeviceNotificationBinding =
        ActivityDeviceNotificationBinding::inflate
}
