/*
 * Runs the home screen: a list of menu sections, a paged notice list with snapping, an account
 * selector and a top app bar. The view model supplies errors, loading state, snackbar messages,
 * the selected user, notices, favourite features, and dashboard and wallet data, and bindViewModel
 * ties each one to the view's lifecycle. Menu clicks first try the delegated BusinessMenuHandler
 * for a destination activity and otherwise go to the hosting activity's MyAccountViewActions.
 * Scrolling to the last notice asks the view model for the next page.
 */
package vn.pelrevex.android.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.android.R
import vn.pelrevex.android.databinding.FragmentHomeUltimateBinding
import vn.pelrevex.android.ui.account.notice.adapter.NoticeListAdapter
import vn.pelrevex.android.ui.business.BusinessMenuHandler
import vn.pelrevex.android.ui.business.BusinessMenuHandlerImpl
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.appSetting.AppStyle
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.listeners.MyAccountViewActions
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.menu.FavoriteMenuSection
import vn.pelrevex.common.models.menu.MenuSection
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.common.utils.AlertDialogHelper
import vn.pelrevex.common.views.menu.MenuSectionUltimateViewAdapter
import vn.pelrevex.common.views.menu.helper.MenuSectionAdapterListener
import vn.pelrevex.domain.models.notice.Notice
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.feature.share.bottomSheet.modal.userTree.UserTreeModalBottomSheetFragment
import vn.pelrevex.feature.share.handler.BaseAccountHandler
import vn.pelrevex.feature.share.handler.BaseAccountHandlerImpl
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * Device, account and business-menu behaviour is supplied by delegating to Impl instances created
 * for each fragment instance; the fragment also serves as the listener for menu sections, notice
 * items and user-tree selection.
 */
@AndroidEntryPoint(BaseFragment::class)
class UltimateHomeFragment : Hilt_UltimateHomeFragment<FragmentHomeUltimateBinding>(),
    MenuSectionAdapterListener,
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    BaseAccountHandler by BaseAccountHandlerImpl(),
    BusinessMenuHandler by BusinessMenuHandlerImpl(),
    ItemClickListener<Notice>,
    UserTreeModalBottomSheetFragment.UserTreeDialogListener
{
    // This stays null when the activity does not implement MyAccountViewActions, and every use
    // goes through ?., so those clicks then do nothing.
    private var viewActions: MyAccountViewActions? = null
    private val viewModel: UltimateHomeViewModel by OverridableLazy(viewModels<UltimateHomeViewModel>())
    // Both adapters are created with the fragment rather than with its view, so they live across
    // view recreation; onDestroyView detaches them from the lists.
    private val menuAdapter = MenuSectionUltimateViewAdapter().apply {
        setListener(this@UltimateHomeFragment)
    }
    private val noticeAdapter = NoticeListAdapter().apply {
        setListener(this@UltimateHomeFragment)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeUltimateBinding
        get() = FragmentHomeUltimateBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity is MyAccountViewActions) {
            // The is check above guarantees this cast succeeds.
            viewActions = activity as? MyAccountViewActions
        }
    }

    override fun onPause() {
        super.onPause()
        LogHelper.logDebug(this::class.java, "onPause")
    }

    override fun onDestroyView() {
        // The adapters outlive the view, so clearing them keeps them from staying attached to the
        // destroyed RecyclerViews; this runs before super.onDestroyView() while binding is still
        // in use.
        binding.menuList.adapter = null
        binding.notificationList.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        showBottomNavigation()
        updateNavigationBar()
        // Favourites are fetched again on every resume, so changes made on other screens appear
        // when the user returns.
        viewModel.fetchFavoriteFeature()
    }

    override fun setupView() {
        super.setupView()
        setupTopAppBar()
        setupMenuList()
        setupNoticeList()
        setSnackbarParentView(binding.notificationList)
    }

    private fun setupNoticeList() {
        binding.notificationList.adapter = noticeAdapter

        // Notice list snap helper
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.notificationList)

        setupNoticeListScrollListener()
    }

    private fun setupMenuList() {
        binding.menuList.adapter = menuAdapter

        // Sections whose loadMenuList is empty for the current context are dropped, so the
        // adapter's positions follow this order minus any removed sections.
        val menuList = listOf(
            MenuSection.FAVORITE_FEATURE,
            MenuSection.BUSINESS_TRANSACTION,
            MenuSection.BUSINESS_OPERATIONS,
            MenuSection.CAMERA_FEATURE,
            MenuSection.REPORT_FEATURE,
            MenuSection.UTILITIES,
            MenuSection.MANAGER
        ).filter { it.loadMenuList(requireContext()).isNotEmpty() }
        menuAdapter.submitList(menuList)
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        setupBackPress()
        binding.accountSelector.setOnClickListener {
            // Passes this fragment as the listener, so the chosen user arrives in onSelectUser.
            showUserTreeBottomSheet("", requireActivity(), this)
        }
        binding.seeAllButton.setOnClickListener { viewActions?.onClickMenu(MenuType.ACCOUNT_NOTICE) }
    }

    private fun setupBackPress() {
        // capture the back press event
        activity?.let { fragmentActivity ->
            fragmentActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // Check if no more entry in graph
                val size = navController()?.visibleEntries?.value?.size ?: 1
                LogHelper.logDebug(this::class.java, "..handleOnBackPressed " + size)
                if (size > 1) {
                    navController()?.popBackStack()
                } else {
                    // The activity finishes only from the dialog's confirm callback; dismissing
                    // the dialog keeps the app open.
                    AlertDialogHelper.showExitDialog(fragmentActivity) {
                        fragmentActivity.finish()
                    }
                }
            }
        }
    }

    override fun bindViewModel() {
        // Each LiveData-style binding uses viewLifecycleOwner, so observers stop when the view is
        // destroyed and are added again when it is recreated.
        viewModel.error.bindTo(viewLifecycleOwner, toaster::display)
        viewModel.showLoading.bindTo(viewLifecycleOwner, ::showLoading)
        viewModel.snackbarMessageId.bindTo(viewLifecycleOwner) { showSnackbar(it) }
        viewModel.selectedUser.bindTo(viewLifecycleOwner) { binding.accountSelector.valueText = it?.name.orEmpty() }
        // These collectors run in the view's lifecycle scope and are cancelled with the view; each
        // is given this fragment as the delegated handler's host.
        viewLifecycleOwner.lifecycleScope.launch { bindDashboardStatistic(viewLifecycleOwner, viewModel.dashboardStatisticResult, this@UltimateHomeFragment) }
        viewLifecycleOwner.lifecycleScope.launch { bindWalletPoint(viewLifecycleOwner, viewModel.walletPoint, this@UltimateHomeFragment) }
        viewLifecycleOwner.lifecycleScope.launch { bindWalletCards(viewLifecycleOwner, viewModel.walletCard, this@UltimateHomeFragment) }
        viewModel.notices.bindTo(viewLifecycleOwner, ::updateNoticeList)
        viewModel.favoriteFeature.bindTo(viewLifecycleOwner, ::updateFavoriteFeature)
    }

    fun updateFavoriteFeature(menuTypes: List<MenuType>?) {
        // A null result falls back to the default FAVORITE_FEATURE list, so the favourites row is
        // never left without data.
        val menuTypeList = menuTypes ?: MenuSection.FAVORITE_FEATURE.loadMenuList(requireContext())
        FavoriteMenuSection.setFavoriteMenuFeature(menuTypeList)
        // Position 0 is the first section submitted in setupMenuList, which is FAVORITE_FEATURE
        // whenever it survives the empty-list filter.
        menuAdapter.notifyItemChanged(0)
    }

    fun updateNoticeList(list: List<Notice>) {
        noticeAdapter.submitList(list)
    }

    private fun setupTopAppBar() {
        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_show_notice -> {
                    viewActions?.onClickMenu(MenuType.ACCOUNT_NOTICE)
                    return@setOnMenuItemClickListener true
                }
                R.id.action_contact_supplier -> {
                    viewActions?.onClickMenu(MenuType.ACCOUNT_CONTACT_SUPPLIER)
                    return@setOnMenuItemClickListener true
                }
            }
            return@setOnMenuItemClickListener false
        }
    }

    private fun setupNoticeListScrollListener() {
        binding.notificationList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val isAllRecordsLoaded = viewModel.isAllRecordsLoaded
                // totalItem becomes the last index. For example, 10 notices give 9, and the check
                // below passes only when item 9 is the last completely visible item.
                var totalItem = viewModel.notices.value?.size ?: 0
                totalItem--
                layoutManager?.let { linearLayoutManager ->
                    val lastVisibleItemIndex = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    // With no notices, totalItem is -1, which equals the no-position result.
                    // findViewByPosition(-1) then returns null, so the listener returns at the
                    // next line.
                    if (lastVisibleItemIndex != totalItem) return

                    val lastVisibleItemView = linearLayoutManager.findViewByPosition(lastVisibleItemIndex) ?: return
                    // This compares the item's right edge with the list width, so the last item
                    // must end inside the list's bounds.
                    val isLastVisibleViewInLayoutBound = lastVisibleItemView.right <= binding.notificationList.width
                    // Last item reached
                    if (isLastVisibleViewInLayoutBound) {
                        // Once every page is loaded, reaching the end shows the all-loaded message
                        // instead of requesting more.
                        if (isAllRecordsLoaded) {
                            LogHelper.logDebug(this::class.java, "all data loaded.")
                            toaster.display(R.string.common_all_data_loaded)
                        } else if (viewModel.onLoadMore.not()) {
                            LogHelper.logDebug(this::class.java, "load more data.")
                            viewModel.loadItemMore()
                        }
                    }
                }
            }
        })
    }

    private fun updateNavigationBar() {
        // The PROFESSIONAL style shows the white logo and the company name. Other styles clear the
        // icon and leave the title unchanged.
        if (ThemeHelper.appStyle == AppStyle.PROFESSIONAL) {
            binding.topAppBar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.logo_white)
            binding.topAppBar.title = ThemeHelper.companyName
        } else {
            binding.topAppBar.navigationIcon = null
        }
    }

    fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
    }

    override fun onMenuItemClicked(item: MenuType) {
        // A non-null destination activity is opened directly. Otherwise the menu type is handed to
        // the hosting activity, and the click is ignored if that activity is absent.
        getDestinationActivityByMenuType(item)?.let {
            gotoDestination(it, requireActivity())
        } ?: run {
            viewActions?.onClickMenu(item)
        }
    }

    override fun onSelectUser(item: User, resultKey: String) {
        // resultKey is not used; every selection replaces the view model's selected user.
        viewModel.setNewSelectedUser(item)
    }

    override fun onItemClicked(item: Notice) {
        // The child fragment manager ties the bottom sheet to this fragment's lifecycle.
        showDetailNoticeModalBottomSheet(childFragmentManager, item)
    }
}
