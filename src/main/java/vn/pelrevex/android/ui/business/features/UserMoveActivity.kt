/*
 * Hosts the move-user-to-another-parent form (UserMoveFragment) in a navigation host; the screen itself is the start destination of @xml/nav_user_move.
 */
package vn.pelrevex.android.ui.business.features

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityUserMoveBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class UserMoveActivity : Hilt_UserMoveActivity<ActivityUserMoveBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityUserMoveBinding =
        ActivityUserMoveBinding::inflate

    override val viewModel: BaseViewModel by viewModels()
}
