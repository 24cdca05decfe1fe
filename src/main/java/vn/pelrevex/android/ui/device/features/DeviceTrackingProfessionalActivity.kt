/*
 * Shows the tracking screen for the device stored as selected in AppState and turns the user's
 * device actions and menu picks into menu navigation. Both click callbacks from
 * DeviceTrackingViewActions end in handledOnClickMenu, which this class gets through delegation to
 * a MainActivityHandlerImpl instance rather than implementing itself. The selected device is read
 * once in initData and kept in a field.
 */
package vn.pelrevex.android.ui.device.features

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.android.databinding.ActivityDeviceTrackingProfessionalBinding
import vn.pelrevex.android.ui.main.MainActivityHandler
import vn.pelrevex.android.ui.main.MainActivityHandlerImpl
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseViewModel
import vn.pelrevex.common.listeners.DeviceTrackingViewActions
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.domain.models.device.Device

@AndroidEntryPoint(BaseActivity::class)
class DeviceTrackingProfessionalActivity : Hilt_DeviceTrackingProfessionalActivity<ActivityDeviceTrackingProfessionalBinding>(),
    MainActivityHandler by MainActivityHandlerImpl(),
    DeviceTrackingViewActions {

    /**
     * Stays null until initData runs, and also afterwards if AppState has no selected device at
     * that moment.
     */
    private var device: Device? = null

    //region register viewmodel
    override val viewModel: BaseViewModel by viewModels()
    //endregion

    //region override functions
    override val bindingInflater: (LayoutInflater) -> ActivityDeviceTrackingProfessionalBinding = {
        ActivityDeviceTrackingProfessionalBinding.inflate(it)
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogHelper.logDebug(javaClass, "onCreate ..")
    }

    override fun initData() {
        super.initData()
        // Reads a snapshot at init time, so a later change to the selected device in AppState does
        // not reach this field.
        device = AppState.getInstance().selectedDevice
    }

    override fun onClickDeviceAction(action: DeviceActionType) {
        // Only four action types lead anywhere, for example INFO opens MenuType.DEVICE_INFO. Every
        // other action falls into the empty else branch and is silently ignored, so a new action
        // needs its own branch here.
        when (action) {
            DeviceActionType.PLAYBACK_BASIC -> {
                this.handledOnClickMenu(this, MenuType.DEVICE_PLAYBACK_BASIC)
            }

            DeviceActionType.INFO -> {
                this.handledOnClickMenu(this, MenuType.DEVICE_INFO)
            }

            DeviceActionType.NOTIFICATION -> {
                this.handledOnClickMenu(this, MenuType.DEVICE_NOTIFICATION)
            }

            DeviceActionType.COMMAND -> {
                this.handledOnClickMenu(this, MenuType.DEVICE_COMMAND)
            }

            else -> {}
        }
    }

    /**
     * Unlike onClickDeviceAction, the menu is passed on unchanged and nothing is filtered out.
     */
    override fun onClickDeviceMenu(menu: MenuType) {
        LogHelper.logDebug(javaClass, "onClickMenu : $menu")
        this.handledOnClickMenu(this, menu)
    }
}
