/*
 * Hosts the add-user-account form (UserAddFragment) in a navigation host; the screen itself is the start destination of @xml/nav_user_add.
 */
package vn.pelrevex.android.ui.business.features

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityUserAddBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class UserAddActivity : Hilt_UserAddActivity<ActivityUserAddBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityUserAddBinding =
        ActivityUserAddBinding::inflate

    override val viewModel: BaseViewModel by viewModels()
}
