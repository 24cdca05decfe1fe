/*
 * Shows the fence management screen as a Hilt-injected activity built on BaseActivity, using the
 * ActivityManagementFenceBinding layout and a generic BaseViewModel.
 */
package vn.pelrevex.android.ui.account.fence

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityManagementFenceBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class ManagementFenceActivity : Hilt_ManagementFenceActivity<ActivityManagementFenceBinding>() {

    /**
     * Held as a function reference, so no binding exists until that function is called with a
     * LayoutInflater.
     */
    override val bindingInflater: (LayoutInflater) -> ActivityManagementFenceBinding
                = ActivityManagementFenceBinding::inflate

    /**
     * Created lazily by viewModels() and kept across configuration changes.
     */
    override val viewModel: BaseViewModel by viewModels()
}
