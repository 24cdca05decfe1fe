/*
 * Shows a toolbar above a two-tab pager of notification lists. Tab changes and a confirmed
 * mark-all-as-read request are sent as events to a view model kept in the host activity, and the
 * result of marking is collected back and shown as a toast. onViewCreated wires up the toolbar
 * menu and the pager, bindViewModel starts the result collection, and onResume refreshes the
 * toolbar for the current app style. The settings menu item works only when the activity
 * implements MyAccountViewActions.
 */
package vn.pelrevex.feature.notification.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.appSetting.AppStyle
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.listeners.MyAccountViewActions
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.common.utils.AlertDialogHelper
import vn.pelrevex.feature.notification.R
import vn.pelrevex.feature.notification.databinding.FragmentNotificationBinding
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseFragment::class)
class NotificationListFragment : Hilt_NotificationListFragment<FragmentNotificationBinding>() {

    // View model shared with the host activity
    private val viewModel: NotificationViewModel by OverridableLazy(
        createViewModelLazy(
            NotificationViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            { requireActivity().defaultViewModelProviderFactory }
        )
    )

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationBinding =
        FragmentNotificationBinding::inflate

    private lateinit var pagerAdapter: NotificationViewPagerAdapter
    /**
     * Stays null when the activity does not implement the interface, and then the settings menu
     * item does nothing.
     */
    private var viewActions: MyAccountViewActions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // By onCreate the fragment is attached, so activity is set when this check runs.
        if (activity is MyAccountViewActions) {
            viewActions = activity as? MyAccountViewActions
        }
    }

    /**
     * Runs each time the fragment comes back to the foreground, so a style change made elsewhere
     * shows up on return.
     */
    override fun onResume() {
        super.onResume()
        // Update navigation bar icon and title based on current theme
        updateNavigationBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
        setUpViewPagerWithTabLayout()
    }

    override fun bindViewModel() {
        super.bindViewModel()
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Collection is tied to the view lifecycle. It is cancelled when the view stops,
                // restarted when it starts again, and ends with the view, so no toast is shown
                // without a view.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.isMarkSuccess.collect { isSuccess ->
                        notifyMarkResult(isSuccess)
                    }
                }
            }
        }
    }

    /**
     * Maps a false result to the common_failed toast and a true result to common_ok.
     */
    fun notifyMarkResult(isSuccess: Boolean) {
        if (isSuccess.not()) {
            displayToast(R.string.common_failed)
        }
        else {
            displayToast(R.string.common_ok)
        }
    }

    private fun setUpViewPagerWithTabLayout() {
        // Tabs follow this list order: index 0 is device and index 1 is transaction. The mediator
        // below reads a title by pager position, so the list must have an entry for every page the
        // adapter reports.
        val titles = listOf(
            requireContext().getString(R.string.notification_title_device),
            requireContext().getString(R.string.notification_title_transaction)
        )
        pagerAdapter = NotificationViewPagerAdapter(
            requireActivity(),
            titles
        )
        binding.viewPager.isUserInputEnabled =  true
        binding.viewPager.adapter = pagerAdapter

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab is treated as position 0, the device tab.
                viewModel.handleUiEvent(NotificationUiEvent.ChangeTab(tab?.position ?: 0))
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // View pager integration
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }


    private fun setupMenu() {

        binding.topAppBar.setNavigationOnClickListener { }

        // Returns true for the two handled items and false for any other item.
        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_read_all -> {
                    showMarkAllReadDialog()
                    true
                }

                R.id.action_setting -> {
                    viewActions?.onClickMenu(MenuType.NOTIFICATION_SETTING)
                    true
                }

                else -> false
            }
        }
    }

    private fun showMarkAllReadDialog() {
        // The message joins the two strings with ", ". The lambda runs only when the user
        // confirms, and only then is MarkAllAsRead sent.
        AlertDialogHelper.showCustomConfirmDialog(
            requireContext(),
            getString(R.string.common_confirm),
            getString(R.string.notification_mark_all_as_read) + ", " + getString(R.string.common_are_you_sure),
            getString(R.string.common_ok),
            getString(R.string.common_cancel),
            {
                viewModel.handleUiEvent(NotificationUiEvent.MarkAllAsRead)
            }
        )
    }

    /**
     * Update navigation bar icon and title based on current theme
     */
    private fun updateNavigationBar() {
        // The PROFESSIONAL style shows the white logo and the company name. Any other style only
        // clears the icon and leaves the title as it is.
        if (ThemeHelper.getAppStyle() == AppStyle.PROFESSIONAL) {
            val navIcon = ContextCompat.getDrawable(requireContext(), R.drawable.logo_white)
            binding.topAppBar.navigationIcon = navIcon
            binding.topAppBar.title = ThemeHelper.getCompanyName()
        } else {
            binding.topAppBar.navigationIcon = null
        }
    }
}
