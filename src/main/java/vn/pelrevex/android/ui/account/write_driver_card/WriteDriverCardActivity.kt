/*
 * Hosts the driver-card writing screen as a Hilt-injected activity, with no behaviour beyond what
 * the base activity provides.
 */
package vn.pelrevex.android.ui.account.write_driver_card

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityWriteDriverCardBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.CommonViewModel

@AndroidEntryPoint(BaseActivity::class)
class WriteDriverCardActivity :
    Hilt_WriteDriverCardActivity<ActivityWriteDriverCardBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityWriteDriverCardBinding
        get() = ActivityWriteDriverCardBinding::inflate
    /**
     * The base activity inflates this binding and pairs it with a CommonViewModel scoped to this
     * activity.
     */
    override val viewModel by viewModels<CommonViewModel>()
}
