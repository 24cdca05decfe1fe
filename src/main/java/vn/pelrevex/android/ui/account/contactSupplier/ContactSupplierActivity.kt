/*
 * Hosts the contact-supplier screen: it gives the base activity a binding inflater for
 * ActivityContactSupplierBinding and a plain BaseViewModel, and Hilt generates the superclass that
 * injects it.
 */
package vn.pelrevex.android.ui.account.contactSupplier

import android.view.LayoutInflater
import vn.pelrevex.common.base.BaseActivity
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityContactSupplierBinding
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class ContactSupplierActivity : Hilt_ContactSupplierActivity<ActivityContactSupplierBinding>() {
    override val bindingInflater: (LayoutInflater) -> ActivityContactSupplierBinding =
        { ActivityContactSupplierBinding.inflate(it) }
    /**
     * The viewModels delegate creates this lazily on first access, scoped to the activity.
     */
    override val viewModel: BaseViewModel by viewModels<BaseViewModel>()
}
