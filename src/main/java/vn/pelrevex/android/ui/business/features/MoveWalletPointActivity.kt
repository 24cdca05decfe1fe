/*
 * Hosts the wallet point transfer form (MoveWalletPointFragment) in a navigation host; the screen itself is the start destination of @xml/nav_move_wallet_point.
 */
package vn.pelrevex.android.ui.business.features

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityMoveWalletPointBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class MoveWalletPointActivity : Hilt_MoveWalletPointActivity<ActivityMoveWalletPointBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityMoveWalletPointBinding =
        ActivityMoveWalletPointBinding::inflate

    override val viewModel: BaseViewModel by viewModels()
}
