/*
 * Hosts device command screens inside a navigation host: onCreate pulls the NavController from the
 * nav_host fragment, and initData captures the device currently selected in the shared AppState.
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
import vn.pelrevex.android.databinding.ActivityDeviceCommandBinding
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseViewModel
import vn.pelrevex.domain.models.device.Device

@AndroidEntryPoint(BaseActivity::class)
class DeviceCommandActivity : Hilt_DeviceCommandActivity<ActivityDeviceCommandBinding>() {
    override val viewModel: BaseViewModel by viewModels()
    override val bindingInflater: (LayoutInflater) -> ActivityDeviceCommandBinding
        get() = ActivityDeviceCommandBinding::inflate

    /**
     * Declared lateinit, so any read before onCreate finishes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController
    private var device: Device? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is non-null, so onCreate throws if no fragment has this id or if that fragment
        // is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        navController = navHostFragment.navController
    }

    override fun initData() {
        super.initData()
        device = AppState.instance.selectedDevice
    }
}
