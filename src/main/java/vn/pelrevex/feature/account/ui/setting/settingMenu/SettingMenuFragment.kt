/*
 * The settings menu, the first screen of the settings host: one row per setting screen (change
 * password, linked e-mail, change user name, app settings), each opening its screen in the
 * settings navigation graph. Rows the view model does not offer are hidden. Back from here leaves
 * the settings host.
 */
package vn.pelrevex.feature.account.ui.setting.settingMenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.FragmentSettingMenuBinding
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseFragment::class)
class SettingMenuFragment : Hilt_SettingMenuFragment<FragmentSettingMenuBinding>() {

    private val viewModel: SettingMenuViewModel by OverridableLazy(viewModels<SettingMenuViewModel>())

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingMenuBinding
        get() = FragmentSettingMenuBinding::inflate

    override fun onResume() {
        super.onResume()
        hideBottomNavigation()
    }

    override fun setupView() {
        super.setupView()
        binding.topAppBar.setNavigationOnClickListener { activity?.finish() }
        val items = viewModel.menuItems()
        binding.menuChangePassword.isVisible = MenuType.ACCOUNT_CHANGE_PASSWORD in items
        binding.menuLinkEmail.isVisible = MenuType.ACCOUNT_LINK_EMAIL in items
        binding.menuChangeUsername.isVisible = MenuType.ACCOUNT_CHANGE_USERNAME in items
        binding.menuChangeConfigure.isVisible = MenuType.ACCOUNT_CHANGE_CONFIGURE in items
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        binding.menuChangePassword.setOnClickListener { openMenu(MenuType.ACCOUNT_CHANGE_PASSWORD) }
        binding.menuLinkEmail.setOnClickListener { openMenu(MenuType.ACCOUNT_LINK_EMAIL) }
        binding.menuChangeUsername.setOnClickListener { openMenu(MenuType.ACCOUNT_CHANGE_USERNAME) }
        binding.menuChangeConfigure.setOnClickListener { openMenu(MenuType.ACCOUNT_CHANGE_CONFIGURE) }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        val toaster = toaster
        bindTo(viewModel.error) { toaster.showError(it) }
    }

    /** Opens the screen of a menu row; types without a settings screen do nothing. */
    internal fun openMenu(type: MenuType) {
        val actionId = when (type) {
            MenuType.ACCOUNT_CHANGE_PASSWORD -> R.id.action_settingMenu_to_changePassword
            MenuType.ACCOUNT_LINK_EMAIL -> R.id.action_settingMenu_to_linkEmail
            MenuType.ACCOUNT_CHANGE_USERNAME -> R.id.action_settingMenu_to_changeUsername
            MenuType.ACCOUNT_CHANGE_CONFIGURE -> R.id.action_settingMenu_to_changeConfigure
            else -> return
        }
        navController()?.navigate(actionId)
    }
}
