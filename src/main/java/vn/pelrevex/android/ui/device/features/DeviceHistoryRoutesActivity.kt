/*
 * A device route-history screen that only supplies its view binding inflater and an
 * activity-scoped view model to the base class.
 */
package vn.pelrevex.android.ui.device.features

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.android.databinding.ActivityDeviceHistoryRoutesBinding
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class DeviceHistoryRoutesActivity : Hilt_DeviceHistoryRoutesActivity<ActivityDeviceHistoryRoutesBinding>() {
    /**
     * viewModels() creates it lazily and keeps it across configuration changes.
     */
    override val viewModel: BaseViewModel by viewModels()
    override val bindingInflater: (LayoutInflater) -> ActivityDeviceHistoryRoutesBinding
        get() = ActivityDeviceHistoryRoutesBinding::inflate
}
