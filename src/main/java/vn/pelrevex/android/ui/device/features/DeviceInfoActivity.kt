/*
 * Shows device information and handles device menu choices: menu handling is delegated to a
 * DeviceMenuHandlerImpl created with the activity, and showFragment routes each MenuType through
 * gotoDeviceFeature.
 */
package vn.pelrevex.android.ui.device.features

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.android.databinding.ActivityDeviceInfoBinding
import vn.pelrevex.android.ui.device.DeviceMenuHandler
import vn.pelrevex.android.ui.device.DeviceMenuHandlerImpl
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseViewModel
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.feature.device.DeviceActivityAction

@AndroidEntryPoint(BaseActivity::class)
class DeviceInfoActivity : Hilt_DeviceInfoActivity<ActivityDeviceInfoBinding>(),
    DeviceMenuHandler by DeviceMenuHandlerImpl(), DeviceActivityAction {
    override val viewModel: BaseViewModel by viewModels()
    override val bindingInflater: (LayoutInflater) -> ActivityDeviceInfoBinding
        get() = ActivityDeviceInfoBinding::inflate
    /**
     * Snapshot of AppState's selected device taken in initData, and null when nothing is selected.
     */
    private var device: Device? = null

    override fun initData() {
        super.initData()
        device = AppState.instance.selectedDevice
    }

    override fun showFragment(menuType: MenuType) {
        // Passes this activity along so the navigation step can start from it.
        gotoDeviceFeature(this, menuType)
    }
}
