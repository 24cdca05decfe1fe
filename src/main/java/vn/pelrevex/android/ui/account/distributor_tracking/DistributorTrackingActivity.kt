/*
 * Hosts the distributor-tracking screen with a plain BaseViewModel and reacts to account menu
 * clicks. Menu handling is delegated to a MainActivityHandlerImpl instance that is created for
 * each activity. Clicks reach that handler through onClickMenu, with this activity passed along.
 */
package vn.pelrevex.android.ui.account.distributor_tracking

import android.view.LayoutInflater
import vn.pelrevex.common.base.BaseActivity
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityDistributorTrackingBinding
import vn.pelrevex.android.ui.main.MainActivityHandler
import vn.pelrevex.android.ui.main.MainActivityHandlerImpl
import vn.pelrevex.common.base.BaseViewModel
import vn.pelrevex.common.listeners.MyAccountViewActions
import vn.pelrevex.common.models.menu.MenuType

@AndroidEntryPoint(BaseActivity::class)
class DistributorTrackingActivity :
    Hilt_DistributorTrackingActivity<ActivityDistributorTrackingBinding>(), MyAccountViewActions,
    MainActivityHandler by MainActivityHandlerImpl() {

    override val bindingInflater: (LayoutInflater) -> ActivityDistributorTrackingBinding =
        { ActivityDistributorTrackingBinding.inflate(it) }
    override val viewModel: BaseViewModel by viewModels<BaseViewModel>()

    /**
     * Fulfils MyAccountViewActions by forwarding the chosen MenuType, together with this activity,
     * to the delegated handler.
     */
    override fun onClickMenu(menu: MenuType) {
        handledOnClickMenu(this, menu)
    }
}
