/*
 * Declares the basic playback screen, which hosts a navigation graph and reads the currently
 * selected device from the app-wide state. onCreate looks up the nav_host fragment to get its
 * NavController. initData copies AppState's selected device into a field. MainActivityHandler
 * behaviour is delegated to a handler instance created with the activity.
 */
package vn.pelrevex.android.ui.device.features

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.android.R
import vn.pelrevex.android.databinding.ActivityDevicePlaybackBasicBinding
import vn.pelrevex.android.ui.main.MainActivityHandler
import vn.pelrevex.android.ui.main.MainActivityHandlerImpl
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseViewModel
import vn.pelrevex.domain.models.device.Device

@AndroidEntryPoint(BaseActivity::class)
class DevicePlaybackBasicActivity : Hilt_DevicePlaybackBasicActivity<ActivityDevicePlaybackBasicBinding>(),
    MainActivityHandler by MainActivityHandlerImpl() {
    override val viewModel: BaseViewModel by viewModels()
    /**
     * Stays null until initData runs, and remains null if AppState has no selected device.
     */
    private var device: Device? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the fragment restored or inflated there can be found; the
        // non-null cast throws if nav_host is absent or is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        navController = navHostFragment.navController
    }

    override fun initData() {
        super.initData()
        device = AppState.getInstance().selectedDevice
    }

    /**
     * Initialised to null at construction, so it is null before onCreate assigns it.
     */
    private var navController: NavController? = null
    override val bindingInflater: (LayoutInflater) -> ActivityDevicePlaybackBasicBinding =
        ActivityDevicePlaybackBasicBinding::inflate
}
