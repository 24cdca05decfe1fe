/*
 * Supplies BaseActivity with an inflater for the ActivityManagementSettingBinding layout and a
 * plain BaseViewModel, and adds no behavior of its own.
 */
package vn.pelrevex.android.ui.account.setting

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityManagementSettingBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class ManagementSettingActivity : Hilt_ManagementSettingActivity<ActivityManagementSettingBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityManagementSettingBinding =
        ActivityManagementSettingBinding::inflate

    /**
     * viewModels() creates the model lazily on first access and scopes it to this activity, so it
     * survives configuration changes.
     */
    override val viewModel: BaseViewModel by viewModels()
}
