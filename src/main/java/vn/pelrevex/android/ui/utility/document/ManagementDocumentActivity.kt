/*
 * Declares an activity that hands BaseActivity a view-binding inflater and a BaseViewModel, with
 * no screen-specific state or logic; Hilt generates the Hilt_ superclass from the annotation.
 */
package vn.pelrevex.android.ui.utility.document

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityManagementDocumentBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class ManagementDocumentActivity : Hilt_ManagementDocumentActivity<ActivityManagementDocumentBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityManagementDocumentBinding
        get() = ActivityManagementDocumentBinding::inflate

    /**
     * viewModels() creates the model lazily, scoped to this activity, so it survives configuration
     * changes.
     */
    override val viewModel: BaseViewModel by viewModels()

}
