/*
 * A device-editing activity whose only logic is caching the selected device from AppState when the
 * base class calls initData.
 */
package vn.pelrevex.android.ui.device.features

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.android.databinding.ActivityDeviceEditBinding
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseViewModel
import vn.pelrevex.domain.models.device.Device

@AndroidEntryPoint(BaseActivity::class)
class DeviceEditActivity : Hilt_DeviceEditActivity<ActivityDeviceEditBinding>() {
    override val viewModel: BaseViewModel by viewModels()
    override val bindingInflater: (LayoutInflater) -> ActivityDeviceEditBinding
        get() = ActivityDeviceEditBinding::inflate
    /**
     * Stays null if no device was selected, and keeps the reference read in initData rather than
     * following later selections.
     */
    private var device: Device? = null

    override fun initData() {
        super.initData()
        device = AppState.instance.selectedDevice
    }
}
