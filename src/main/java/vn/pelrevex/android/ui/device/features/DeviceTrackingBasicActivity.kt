/*
 * Hosts a navigation graph and routes device tracking clicks to menu handling. onCreate looks up
 * the NavHostFragment and keeps its NavController, and initData keeps the device selected in
 * AppState. The two DeviceTrackingViewActions callbacks pass a MenuType to handledOnClickMenu. The
 * class gets that method by delegating MainActivityHandler to a MainActivityHandlerImpl created
 * with each activity. Device actions are mapped to menu types first, while menu clicks go through
 * unchanged.
 */
package vn.pelrevex.android.ui.device.features

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.R
import vn.pelrevex.android.databinding.ActivityDeviceTrackingBasicBinding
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

@AndroidEntryPoint(BaseActivity::class)
class DeviceTrackingBasicActivity :
    Hilt_DeviceTrackingBasicActivity<ActivityDeviceTrackingBasicBinding>(),
    MainActivityHandler by MainActivityHandlerImpl(),
    DeviceTrackingViewActions {

    private var device: Device? = null
    /**
     * Set in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    /**
     * Defines how the view binding for the activity is created.
     */
    override val bindingInflater: (LayoutInflater) -> ActivityDeviceTrackingBasicBinding = {
        ActivityDeviceTrackingBasicBinding.inflate(it)
    }

    /**
     * The [BaseViewModel] instance associated with this activity.
     */
    override val viewModel: BaseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hard cast throws if R.id.nav_host is missing or is not a NavHostFragment, so the
        // inflated layout must contain that host.
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        navController = fragment.navController
    }

    override fun initData() {
        super.initData()
        // Keeps the reference AppState holds now, possibly null; later selection changes are not
        // seen.
        device = AppState.instance.selectedDevice
    }

    override fun onClickDeviceAction(action: DeviceActionType) {
        // Only PLAYBACK_BASIC, INFO, NOTIFICATION and COMMAND map to a menu, for example COMMAND
        // gives MenuType.DEVICE_COMMAND; other actions are ignored.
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
     * Any menu type is forwarded as given after a debug log.
     */
    override fun onClickDeviceMenu(menu: MenuType) {
        LogHelper.logDebug(javaClass, "onClickMenu : $menu")
        handledOnClickMenu(this, menu)
    }
}
