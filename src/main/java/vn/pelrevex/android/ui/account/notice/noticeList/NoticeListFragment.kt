/*
 * Shows the signed-in user's notices in a paged list with pull-to-refresh, and opens a detail
 * screen when one is tapped. setupView attaches the adapter, a paging scroll listener and the
 * refresh listener. bindViewModel collects the view model's error, loading, snackbar, notice-list
 * and update-result flows while the view is started. onViewCreated starts the first load, which
 * needs a user id taken from the cached profile. Each list emission hides the loading state, sets
 * hasItems and submits the list, and each update result reloads it.
 */
package vn.pelrevex.android.ui.account.notice.noticeList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.android.R
import vn.pelrevex.android.ui.account.notice.adapter.NoticeListAdapter
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.util.OverridableLazy
import vn.pelrevex.domain.models.notice.Notice
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.feature.account.databinding.FragmentNoticeListBinding

@AndroidEntryPoint(BaseFragment::class)
class NoticeListFragment : Hilt_NoticeListFragment<FragmentNoticeListBinding>(),
    ItemClickListener<Notice>, SwipeRefreshLayout.OnRefreshListener {

    private var onScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Profile copied from AppState in bindViewModel and again in the handleAutoProfile callback;
     * its id selects whose notices are loaded.
     */
    private var profile: UserProfile? = null

    private val viewModel: NoticeListViewModel by OverridableLazy(viewModels<NoticeListViewModel>())

    private val adapter = NoticeListAdapter()
    /**
     * Last list received from the view model, so hasItems and the adapter are both driven from the
     * same list.
     */
    private var notices = listOf<Notice>()


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNoticeListBinding
        get() = FragmentNoticeListBinding::inflate

    override fun onResume() {
        super.onResume()
        hideBottomNavigation()
    }

    override fun onDestroyView() {
        binding.itemList.adapter = null
        super.onDestroyView()
    }

    override fun setupView() {
        super.setupView()
        setupTopAppBarMenu()
        setSnackbarParentView(binding.contextView)
        // Start as non-empty and loading so the empty state isn't shown before the first result
        // arrives.
        binding.hasItems = true
        binding.isLoading = true

        setupAdapterList()
    }

    override fun bindViewEvents() {
        LogHelper.logDebug(javaClass, "bindViewEvents")
        super.bindViewEvents()
    }

    override fun bindViewModel() {
        // each flow is collected while the view is at least started
        val error = viewModel.error
        // Each flow gets its own coroutine because collect suspends until it is cancelled, so one
        // launch can serve only one flow.
        val toaster = toaster
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Collection stops when the view drops below STARTED and restarts when it returns,
                // so no UI updates reach a stopped view.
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
        val snackbarMessageId = viewModel.snackbarMessageId
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    snackbarMessageId.collect { displaySnackbarMessage(it) }
                }
            }
        }

        val notices = viewModel.notices
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    notices.collect { updateUI(it) }
                }
            }
        }
        val updateResult = viewModel.updateResult
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The emitted value is ignored; any update result simply triggers a fresh load
                    // of the list.
                    updateResult.collect { loadItemList() }
                }
            }
        }

        profile = AppState.getInstance().profile
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadItemList()
    }

    /**
     * Setup RecyclerView with adapter, pagination and swipe refresh
     */
    private fun setupAdapterList() {
        binding.itemList.adapter = adapter

        adapter.setListener(this)

        //pagination
        binding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager: LinearLayoutManager? =
                    recyclerView.layoutManager as LinearLayoutManager?
                val hasMore: Boolean = !viewModel.isAllRecordsLoaded()
                // Fires when the last loaded row is fully visible. With 20 notices it fires at
                // position 19, and with a null list the target becomes -1.
                if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == (viewModel.notices.value?.size
                        ?: 0) - 1
                ) {
                    if (hasMore) {
                        LogHelper.logDebug(javaClass, "load more data.")
                        viewModel.loadItemMore()
                    } else {
                        LogHelper.logDebug(javaClass, "all data loaded.")
                        displaySnackbarMessage(R.string.common_all_data_loaded)
                    }
                }
            }
        })

        //swipeRefreshLayout
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // The fragment itself is the listener, so a pull calls onRefresh.
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    /**
     * Update UI with list of models
     */
    private fun updateUI(data: List<Notice>) {
        //hide loading
        showLoading(false)

        //set data list
        notices = data
        // Drives the empty-state binding; an empty list sets it to false.
        binding.hasItems = notices.isNotEmpty()
        adapter.submitList(notices)
    }

    /**
     * Load list item
     */
    private fun loadItemList() {
        // A null profile and a null id both become an empty string and take the auto-profile path.
        val userId = profile?.id.orEmpty()
        if (userId.isEmpty()) {
            // The callback re-reads AppState and loads only if the profile now has an id,
            // otherwise it returns without loading.
            viewModel.handleAutoProfile(callback = {
                profile = AppState.getInstance().profile
                viewModel.loadItemList(profile?.id ?: return@handleAutoProfile)
            })
            // Returns early so nothing is loaded with an empty id; the callback performs the load
            // instead.
            return
        }
        LogHelper.logDebug(javaClass, "loadItemList for userId $userId")
        //load data
        viewModel.loadItemList(userId)
    }

    /***************************************************************************************************
     * Event handlers
     *
     * @see bindViewEvents
     ***************************************************************************************************/


    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }


    /**
     * Update data binding for loading
     */
    private fun showLoading(isLoading: Boolean) {
        LogHelper.logDebug(javaClass, "showLoading $isLoading")
        binding.isLoading = isLoading

        // Only hiding touches the swipe spinner, because SwipeRefreshLayout starts it on a pull by
        // itself. It is cleared once loading ends or a list arrives.
        if (!isLoading) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onItemClicked(item: Notice) {
        // The notice's key is passed as a string argument to the detail destination.
        val direction = NoticeListFragmentDirections.showNoticeDetailScreen(item.key.toString())
        navController()?.navigate(direction)
    }

    override fun onLongItemClicked(item: Notice) {
    }


    override fun onRefresh() {
        // Shows a brief refreshing message before reloading through the same path as the first
        // load.
        displaySnackbarMessage(R.string.common_refreshing, 1000)

        loadItemList()
    }

}
