/*
 * Shows a business menu screen with two fixed menu sections and a balance panel that is filled
 * from view model flows. Each resume, and each time the fragment is shown again after being
 * hidden, calls fetchData. bindViewModel collects six flows while the view lifecycle is at least
 * STARTED: error, loading, toast, statistic, wallet point and wallet cards. Their values go to the
 * toaster, the binding or the balance view. Menu clicks are passed to the hosting activity.
 */
package vn.pelrevex.feature.account.ui.business.businessMenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.menu.MenuSection
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.common.views.menu.MenuSectionViewAdapter
import vn.pelrevex.common.views.menu.helper.MenuSectionAdapterListener
import vn.pelrevex.feature.account.databinding.FragmentBusinessMenuBinding
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseFragment::class)
class BusinessMenuFragment :
    Hilt_BusinessMenuFragment<FragmentBusinessMenuBinding>(),
    MenuSectionAdapterListener {

    /**
     * The Hilt view model comes from the standard viewModels delegate wrapped in OverridableLazy,
     * so it is scoped to this fragment.
     */
    private val viewModel: BusinessMenuViewModel by OverridableLazy(viewModels<BusinessMenuViewModel>())
    /**
     * The adapter is a field, so it lives as long as the fragment, not its view; setupMenuView
     * attaches it to each new view.
     */
    private val adapter = MenuSectionViewAdapter()

    override fun onResume() {
        super.onResume()
        hideBottomNavigation()
        // Refetches on every resume, so the balance is reloaded each time the screen comes back to
        // the foreground.
        viewModel.fetchData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Show and hide transactions do not call onResume, so this path refetches when the
        // fragment becomes visible again.
        if(!hidden){
            viewModel.fetchData()
        }
    }

    override fun setupView() {
        super.setupView()
        setupTopAppBarMenu()
        setupMenuView()
    }

    private fun setupMenuView() {
        binding.itemList.adapter = adapter
        // The list order sets the order in which the sections are shown.
        val menuItem = listOf(
            MenuSection.BUSINESS_TRANSACTION,
            MenuSection.BUSINESS_OPERATIONS
        )
        // Registers this fragment so that item clicks reach onMenuItemClicked.
        adapter.setListener(this)

        LogHelper.logDebug(javaClass, "submit menu list: $menuItem")

        adapter.submitList(menuItem)
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
    }

    // Each flow is collected on the view lifecycle while it is at least STARTED
    override fun bindViewModel() {
        val error = viewModel.error
        val toaster = toaster
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Collection is cancelled when the view stops and starts again when it is STARTED,
                // so no binding is touched while the view is stopped.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    error.collect { toaster.showError(it) }
                }
            }
        }

        val showLoading = viewModel.showLoading
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    showLoading.collect { showLoading(it) }
                }
            }
        }

        val toastMessageId = viewModel.toastMessageId
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    toastMessageId.collect { showToast(it) }
                }
            }
        }

        val statisticResult = viewModel.statisticResult
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    statisticResult.collect {
                        // Null values are skipped, so the panel keeps the last statistic it
                        // received.
                        if (it != null) {
                            LogHelper.logDebug(BusinessMenuFragment::class.java, "update statistic: $it")

                            binding.balanceView.setStatistic(it)
                        }
                    }
                }
            }
        }

        val walletPoint = viewModel.walletPoint
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    walletPoint.collect {
                        // Null points are ignored in the same way as null statistics.
                        if (it != null) {
                            LogHelper.logDebug(BusinessMenuFragment::class.java, "update walletPoint: $it")

                            binding.balanceView.setPoint(it)
                        }
                    }
                }
            }
        }

        val walletCard = viewModel.walletCard
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    walletCard.collect {
                        LogHelper.logDebug(this@BusinessMenuFragment.javaClass, "update walletCard: $it")

                        binding.balanceView.setWalletCards(it)

                        // Wallet cards are not null-checked. An empty list hides the whole balance
                        // view, including the statistic and points.
                        binding.balanceView.isGone = it.isEmpty()
                    }
                }
            }
        }
    }

    private fun showLoading(show: Boolean) {
        binding.isLoading = show
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            // Back navigation is delegated to the activity. Nothing happens if the fragment is
            // detached and activity is null.
            activity?.onBackPressed()
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBusinessMenuBinding
        get() = { inflater, parent, attachToParent ->
            FragmentBusinessMenuBinding.inflate(inflater, parent, attachToParent)
        }

    /**
     * The as? cast means the click is silently dropped when the host activity does not implement
     * BusinessActivityAction.
     */
    override fun onMenuItemClicked(item: MenuType) {
        (requireActivity() as? BusinessActivityAction)?.showFragment(item)
    }

}
