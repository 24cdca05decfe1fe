/*
 * Hosts the landmark management screen as a Hilt entry point, inflating its layout through
 * BaseActivity's bindingInflater and getting its view model from the viewModels delegate, typed as
 * the BaseViewModel base class itself.
 */
package vn.pelrevex.android.ui.account.landmark

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityManagementLandmarkBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class ManagementLandmarkActivity :
        Hilt_ManagementLandmarkActivity<ActivityManagementLandmarkBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityManagementLandmarkBinding =
            ActivityManagementLandmarkBinding::inflate
    override val viewModel: BaseViewModel by viewModels()
}
