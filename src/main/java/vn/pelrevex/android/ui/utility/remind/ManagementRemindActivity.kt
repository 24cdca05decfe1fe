/*
 * Hosts the remind-management screen with no logic of its own. It only supplies the view binding
 * inflater and a plain BaseViewModel scoped to this activity by viewModels().
 */
package vn.pelrevex.android.ui.utility.remind

import android.view.LayoutInflater
import vn.pelrevex.common.base.BaseActivity
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityManagementRemindBinding
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class ManagementRemindActivity :
    Hilt_ManagementRemindActivity<ActivityManagementRemindBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityManagementRemindBinding =
        { ActivityManagementRemindBinding.inflate(it) }

    override val viewModel: BaseViewModel by viewModels()
}
