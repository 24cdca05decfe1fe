/*
 * A business screen activity that passes menu selections to the delegated BusinessMenuHandlerImpl,
 * which opens the matching feature activity.
 */
package vn.pelrevex.android.ui.business

import android.view.LayoutInflater
import vn.pelrevex.common.base.BaseActivity
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityBusinessBinding
import vn.pelrevex.common.base.BaseViewModel
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.feature.account.ui.business.businessMenu.BusinessActivityAction

@AndroidEntryPoint(BaseActivity::class)
class BusinessActivity : Hilt_BusinessActivity<ActivityBusinessBinding>(), BusinessMenuHandler by BusinessMenuHandlerImpl(), BusinessActivityAction {
    override val bindingInflater: (LayoutInflater) -> ActivityBusinessBinding
        get() = ActivityBusinessBinding::inflate
    /**
     * viewModels() creates the plain BaseViewModel lazily on first access and scopes it to this
     * activity.
     */
    override val viewModel: BaseViewModel by viewModels()

    /**
     * Passes itself as the launching activity. Menu types without a mapped destination are
     * ignored.
     */
    override fun showFragment(menuType: MenuType) {
       gotoBusinessFeature(this, menuType)
    }

}
