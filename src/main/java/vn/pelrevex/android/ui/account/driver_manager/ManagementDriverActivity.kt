/*
 * Shows the driver management screen as a Hilt-injected activity built on BaseActivity, using the
 * ActivityManagementDriverBinding layout and a generic BaseViewModel.
 */
package vn.pelrevex.android.ui.account.driver_manager

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityManagementDriverBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

/**
 * Hilt generates Hilt_ManagementDriverActivity from this annotation, and that class extends
 * BaseActivity, so the generic binding type flows through to it.
 */
@AndroidEntryPoint(BaseActivity::class)
class ManagementDriverActivity:
    Hilt_ManagementDriverActivity<ActivityManagementDriverBinding>() {
    /**
     * viewModels() creates the model lazily on first access and keeps it across configuration
     * changes.
     */
    override val viewModel: BaseViewModel by viewModels()

    override val bindingInflater: (LayoutInflater) -> ActivityManagementDriverBinding
        get() = ActivityManagementDriverBinding::inflate
}
