/*
 * Declares a Hilt-injected screen that pairs the reset-password layout binding with a plain
 * BaseViewModel, adding nothing beyond these two overrides.
 */
package vn.pelrevex.android.ui.business.features

import android.view.LayoutInflater
import vn.pelrevex.common.base.BaseActivity
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityUserResetPasswordBinding
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class UserResetPasswordActivity : Hilt_UserResetPasswordActivity<ActivityUserResetPasswordBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityUserResetPasswordBinding =
        ActivityUserResetPasswordBinding::inflate

    /**
     * The viewModels delegate creates the instance lazily on first access and scopes it to this
     * activity.
     */
    override val viewModel: BaseViewModel by viewModels<BaseViewModel>()

}
