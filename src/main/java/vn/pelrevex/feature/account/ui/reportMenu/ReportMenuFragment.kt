/*
 * Shows a report menu screen: a fixed list of report sections, a top app bar with notice and
 * contact-supplier items, and custom back handling. Taps from both the list and the toolbar go to
 * the host activity through the ReportViewActions captured in onCreate, and nothing happens when
 * the host does not provide one. While the view is at least started, the view model's error flow
 * shows toasts and its loading flow sets the binding's isLoading. Each resume shows the bottom
 * navigation again and reapplies the toolbar branding.
 */
package vn.pelrevex.feature.account.ui.reportMenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.appSetting.AppStyle
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.listeners.MyAccountViewActions
import vn.pelrevex.common.listeners.ReportViewActions
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.menu.MenuSection
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.common.utils.AlertDialogHelper
import vn.pelrevex.common.views.menu.MenuSectionViewAdapter
import vn.pelrevex.common.views.menu.helper.MenuSectionAdapterListener
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.FragmentReportMenuBinding
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseFragment::class)
class ReportMenuFragment : Hilt_ReportMenuFragment<FragmentReportMenuBinding>(), MenuSectionAdapterListener {

    private val viewModel: ReportMenuViewModel by OverridableLazy(viewModels<ReportMenuViewModel>())
    private var viewActions: ReportViewActions? = null
    private val adapter = MenuSectionViewAdapter()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReportMenuBinding
        get() = FragmentReportMenuBinding::inflate

    /**
     * viewActions is set only when the host activity implements MyAccountViewActions; the safe
     * cast then leaves it null if that activity is not also a ReportViewActions.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity is MyAccountViewActions) {
            this.viewActions = activity as? ReportViewActions
        }
    }

    /**
     * Runs on every resume, so returning to this screen restores the bottom navigation and picks
     * up any change to ThemeHelper's app style.
     */
    override fun onResume() {
        super.onResume()
        showBottomNavigation()
        updateNavigationBar()
    }

    override fun setupView() {
        super.setupView()

        //topAppbar
        setupTopAppBarMenu()

        //list item view
        setupMenuView()
    }

    private fun setupMenuView() {
        binding.itemList.adapter = adapter
        // The adapter shows sections in the order of this list.
        val listData = listOf(
            MenuSection.SUMMARY,
            MenuSection.FUEL,
            MenuSection.TEMPERATURE,
            MenuSection.MOVEMENT,
            MenuSection.CAMERA
        )
        // The listener is set before submitting, so taps on the rows reach onMenuItemClicked.
        adapter.setListener(this)
        LogHelper.logDebug(this.javaClass, "submit menu list: $listData")
        adapter.submitList(listData)
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        val mActivity = activity ?: return // return when the host activity is null
        // The callback is tied to the view's lifecycle, so it intercepts back presses only while
        // the view is at least started and is removed when the view is destroyed.
        mActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val backStackSize =
                navController()?.visibleEntries?.value?.size ?: 1
            LogHelper.logDebug(this.javaClass, "..handleOnBackPressed $backStackSize")

            if (backStackSize > 1) {
                navController()?.popBackStack()
            } else {
                AlertDialogHelper.showExitDialog(mActivity) {
                    mActivity.finish()
                }
            }
        }
    }

    override fun bindViewModel() {
        val error = viewModel.error
        // The toaster is read once here and captured by the collector.
        val toaster = toaster
        // Collect errors only while the view is at least started
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Collection is cancelled when the view drops below STARTED and restarts from a
                // new collect when it is started again.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    error.collect { toaster.showError(it) }
                }
            }
        }
        val showLoading = viewModel.showLoading
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    showLoading.collect { isLoading ->
                        showLoading(isLoading)
                    }
                }
            }
        }
    }

    private fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {

        }
        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            LogHelper.logDebug(
                this.javaClass,
                "setOnMenuItemClickListener : ${menuItem.itemId}"
            )
            // Returning true marks the item as handled, and false leaves unknown item ids to other
            // handlers.
            when (menuItem.itemId) {
                R.id.action_show_notice -> {
                    viewActions?.onClickReportMenu(MenuType.ACCOUNT_NOTICE)
                    true
                }

                R.id.action_contact_supplier -> {
                    viewActions?.onClickReportMenu(MenuType.ACCOUNT_CONTACT_SUPPLIER)
                    true
                }

                else -> false
            }
        }
    }

    private fun updateNavigationBar() {
        // Only the Professional style sets the title; the other branch removes the icon and leaves
        // the current title unchanged.
        if (ThemeHelper.appStyle == AppStyle.PROFESSIONAL) {
            // Show a logo when branding mode is Professional
            binding.topAppBar.navigationIcon =
                ContextCompat.getDrawable(this.requireContext(), R.drawable.logo_white)
            binding.topAppBar.title = ThemeHelper.companyName
        } else {
            // Hide the logo when branding mode is not Professional
            binding.topAppBar.navigationIcon = null
        }
    }

    /**
     * Menu types from the list rows are forwarded unchanged and are dropped when viewActions is
     * null.
     */
    override fun onMenuItemClicked(item: MenuType) {
        this.viewActions?.onClickReportMenu(item)
    }
}
