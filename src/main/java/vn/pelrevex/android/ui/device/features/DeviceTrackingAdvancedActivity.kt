/*
 * Screen that turns device tracking clicks into menu navigation. Both DeviceTrackingViewActions
 * callbacks end in handledOnClickMenu, which comes from a MainActivityHandlerImpl created with
 * each activity and used as the MainActivityHandler delegate. Device actions are first mapped to a
 * matching MenuType, while menu clicks are forwarded unchanged. initData keeps the device selected
 * in AppState.
 */
package vn.pelrevex.android.ui.device.features

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityDeviceTrackingAdvancedBinding
import vn.pelrevex.android.ui.main.MainActivityHandler
import vn.pelrevex.android.ui.main.MainActivityHandlerImpl
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel
import vn.pelrevex.common.listeners.DeviceTrackingViewActions
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.domain.models.device.Device

/**
 * The delegate is built once per activity instance, and the activity passes itself as the receiver
 * on each handler call.
 */
@AndroidEntryPoint(BaseActivity::class)
class DeviceTrackingAdvancedActivity :
    Hilt_DeviceTrackingAdvancedActivity<ActivityDeviceTrackingAdvancedBinding>(),
    MainActivityHandler by MainActivityHandlerImpl(),
    DeviceTrackingViewActions {

    private var device: Device? = null

    /**
     * Defines how the view binding for the activity is created.
     */
    override val bindingInflater: (LayoutInflater) -> ActivityDeviceTrackingAdvancedBinding = {
        ActivityDeviceTrackingAdvancedBinding.inflate(it)
    }

    /**
     * The [BaseViewModel] instance associated with this activity.
     */
    override val viewModel: BaseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogHelper.logDebug(javaClass, "onCreate ..")
    }

    override fun initData() {
        super.initData()
        // Stores the reference AppState holds at this moment, which may be null; a later change of
        // the selected device is not seen here.
        device = AppState.instance.selectedDevice
    }

    override fun onClickDeviceAction(action: DeviceActionType) {
        // Only four action types are mapped, for example INFO opens MenuType.DEVICE_INFO; every
        // other action falls into the empty branch and does nothing.
        when (action) {
            DeviceActionType.PLAYBACK_BASIC -> {
                handledOnClickMenu(this, MenuType.DEVICE_PLAYBACK_BASIC)
            }

            DeviceActionType.INFO -> {
                handledOnClickMenu(this, MenuType.DEVICE_INFO)
            }

            DeviceActionType.NOTIFICATION -> {
                handledOnClickMenu(this, MenuType.DEVICE_NOTIFICATION)
            }

            DeviceActionType.COMMAND -> {
                handledOnClickMenu(this, MenuType.DEVICE_COMMAND)
            }

            else -> {}
        }
    }

    /**
     * Unlike onClickDeviceAction, there is no mapping or filtering: any menu type reaches the
     * handler as given, after a debug log.
     */
    override fun onClickDeviceMenu(menu: MenuType) {
        LogHelper.logDebug(javaClass, "onClickMenu : $menu")
        handledOnClickMenu(this, menu)
    }
}
