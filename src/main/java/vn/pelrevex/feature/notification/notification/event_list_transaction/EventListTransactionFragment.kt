/*
 * Shows a paged list of transaction notifications grouped into day sections, with pull-to-refresh
 * and loading more as the user scrolls. setupView sets the loading flags, attaches the scroll
 * listener, wires the swipe gesture and sends the first load event to the view model.
 * bindViewModel collects four view-model flows and routes them to toasts, the loading state, the
 * adapter and snackbars. All data flows one way: the fragment only sends UI events, and results
 * come back through those flows. Back presses either pop the navigation stack or ask before
 * closing the activity.
 */
package vn.pelrevex.feature.notification.notification.event_list_transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.AlertDialogHelper
import vn.pelrevex.common.utils.PermissionUtils
import vn.pelrevex.feature.notification.R
import vn.pelrevex.feature.notification.databinding.FragmentEventListTransactionBinding
import vn.pelrevex.feature.notification.notification.base.EventTransactionDaySection
import vn.pelrevex.feature.notification.notification.event_list_transaction.EventListTransactionUiEvent.LoadMoreTransactionNotifications
import vn.pelrevex.feature.notification.notification.event_list_transaction.EventListTransactionUiEvent.LoadTransactionNotifications
import vn.pelrevex.feature.notification.notification.event_list_transaction.EventListTransactionUiEvent.RefreshTransactionNotifications
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseFragment::class)
class EventListTransactionFragment : Hilt_EventListTransactionFragment<FragmentEventListTransactionBinding>(),
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * The view model is scoped to this fragment's own store, so it lives as long as the fragment
     * and not the activity. A Fragment implements HasDefaultViewModelProviderFactory, so its
     * default creation extras and factory are the ones used.
     */
    private val viewModel: EventListTransactionViewModel by OverridableLazy(
        run {
            // The fragment itself owns the view model store
            val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this@EventListTransactionFragment }
            createViewModelLazy(
                EventListTransactionViewModel::class,
                { owner.viewModelStore },
                {
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                },
                {
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: defaultViewModelProviderFactory
                }
            )
        }
    )
    private val adapter = EventListTransactionAdapter()
    private var currentOffset: Int? = null
    private var lastItemIndex: Int? = null

    /**
     * Assigned only when the list uses a LinearLayoutManager, so reading it under any other layout
     * manager throws.
     */
    private lateinit var onScrollListener: RecyclerView.OnScrollListener

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEventListTransactionBinding
        get() = { inflater, container, attachToParent ->
            FragmentEventListTransactionBinding.inflate(inflater, container, attachToParent)
        }


    override fun onResume() {
        super.onResume()
        setSnackbarParentView(binding.contextView)
        showBottomNavigation()
    }

    private fun setupNotificationListType() {
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefreshLayout.setOnRefreshListener(this)

        loadNewNotification()
    }

    override fun setupView() {
        super.setupView()

        // Starting with hasItems true keeps the empty state hidden until the first result arrives.
        binding.hasItems = true
        binding.isLoading = true
        setScrollListener()
        setupNotificationListType()
    }

    private fun setScrollListener() {
        val lm = binding.itemList.layoutManager

        // Paging depends on findLastVisibleItemPosition, so with any other layout manager the list
        // never loads more.
        if (lm is LinearLayoutManager) {
            onScrollListener = initScrollListener(lm)
            binding.itemList.addOnScrollListener(onScrollListener)
        }
    }

    private fun initScrollListener(linearLayoutManager: LinearLayoutManager): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                // Triggers within the last four positions. With 20 items the threshold is 16, so
                // positions 17 to 19 qualify. With an empty list the threshold is -4 and the
                // NO_POSITION value of -1 passes, but findViewByPosition returns null and the
                // method returns early.
                if (lastVisibleItemPosition > adapter.currentList.size - 4) {
                    lastItemIndex = lastVisibleItemPosition
                    val lastView =
                        linearLayoutManager.findViewByPosition(lastVisibleItemPosition) ?: return
                    // The load is skipped only when the last view starts below the list's bottom
                    // edge while scrolling upward. Any other scroll inside the zone sends the
                    // event again on every callback.
                    val isLastItemVisble =
                        lastView.top > binding.itemList.height && dy < 0

                    if (isLastItemVisble.not()) {
                        viewModel.handleUiEvent(LoadMoreTransactionNotifications)
                    }
                }
            }
        }
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        val activity = activity ?: return
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Falls back to 1 when there is no nav controller or entry list, which leads to the
            // exit dialog.
            val size =  navController()?.visibleEntries?.value?.size ?: 1
            LogHelper.logDebug(javaClass, "..handleOnBackPressed $size")
            if (size > 1) {
                navController()?.popBackStack()
            } else {
                AlertDialogHelper.showExitDialog(activity) {
                    activity.finish()
                }
            }
        }
    }

    override fun bindViewModel() {
        // Each flow gets its own coroutine so a suspended collector never blocks the others.
        // repeatOnLifecycle cancels collection below STARTED and restarts it on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) {
                viewModel.error.collect {
                    toaster.display(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) {
                viewModel.showLoading.collect {
                    showLoading(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) {
                viewModel.notifications.collect {
                    updateUI(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) {
                viewModel.snackbarMessageId.collect {
                    displaySnackbarMessage(it)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the permission request can come up again after the view
        // is recreated.
        PermissionUtils.askForNotificationPermission(requireActivity())
        setupListView()
    }

    private fun setupListView() {
        binding.itemList.adapter = adapter
    }

    private fun updateUI(list: List<EventTransactionDaySection>?) {
        // A null emission leaves the current list and the empty state unchanged.
        if (list == null)  return

        // An empty list switches the binding to its empty state while the adapter is still given
        // the empty list.
        binding.hasItems = list.isNotEmpty()
        adapter.updateList(list, requireContext())
    }

    private fun loadNewNotification() {
        // Sets the loading state right away so the indicator appears before the view model's
        // showLoading flow emits.
        showLoading(true)
        viewModel.handleUiEvent(LoadTransactionNotifications)
    }

    /** region implements loading */
    private fun showLoading(isLoading: Boolean) {
        LogHelper.logDebug(javaClass, "showLoading $isLoading")
        binding.isLoading = isLoading
        // A true value leaves the swipe spinner as it is. Only a false value stops it, so the view
        // model must emit false for a refresh to finish visually.
        if (isLoading) return

        binding.swipeRefreshLayout.isRefreshing = false
    }
    /** endregion */

    /** region events */
    override fun onRefresh() {
        // Does not call showLoading(true), because SwipeRefreshLayout already shows its own
        // spinner during the gesture.
        viewModel.handleUiEvent(RefreshTransactionNotifications)
    }
    /** endregion */
}
