/*
 * Hosts the service card transfer form (MoveWalletCardFragment) in a navigation host; the screen itself is the start destination of @xml/nav_move_wallet_card.
 */
package vn.pelrevex.android.ui.business.features

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityMoveWalletCardBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class MoveWalletCardActivity : Hilt_MoveWalletCardActivity<ActivityMoveWalletCardBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityMoveWalletCardBinding =
        ActivityMoveWalletCardBinding::inflate

    override val viewModel: BaseViewModel by viewModels()
}
