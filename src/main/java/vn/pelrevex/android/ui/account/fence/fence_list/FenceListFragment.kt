/*
 * Shows the user's geo-fences as a paged list with swipe-to-refresh, load-on-scroll, tap to open
 * and long-press to delete. setupView wires the adapter, scroll listener and refresh listener.
 * bindViewModel collects the view model's error, loading, snackbar and fence flows while the view
 * is started. onViewCreated starts the first load. Loads are keyed by the profile id cached from
 * AppState, and handleAutoProfile fills that id in when it is missing. Every fence emission passes
 * through updateUI, which clears both loading indicators and hands the list to the adapter.
 */
package vn.pelrevex.android.ui.account.fence.fence_list

import android.os.Bundle
import vn.pelrevex.common.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.android.R
import vn.pelrevex.android.databinding.FragmentFenceListBinding
import vn.pelrevex.android.ui.account.fence.fenceList.FenceListAdapter
import vn.pelrevex.android.ui.account.fence.fenceList.FenceListViewModel
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.util.OverridableLazy
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.fence.Fence
import vn.pelrevex.domain.models.user.UserProfile

@AndroidEntryPoint(BaseFragment::class)
class FenceListFragment : Hilt_FenceListFragment<FragmentFenceListBinding>(),
    ItemClickListener<Fence>,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned only in setupView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onScrollListener: RecyclerView.OnScrollListener
    /**
     * Stays null until bindViewModel or the handleAutoProfile callback reads AppState; while it
     * has no id, load-more requests are dropped.
     */
    private var profile: UserProfile? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFenceListBinding =
        FragmentFenceListBinding::inflate
    private val viewModel: FenceListViewModel by OverridableLazy(viewModels<FenceListViewModel>())
    private val adapter = FenceListAdapter()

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
        // Both flags start true, so the empty state stays hidden and the spinner shows until the
        // first non-null list arrives in updateUI.
        binding.hasItems = true
        binding.isLoading = true

        binding.itemList.adapter = adapter
        adapter.setListener(this)

        // Load the next page once the last item is fully visible
        onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // When the RecyclerView has no layout manager, the whole check is skipped.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?

                val allRecordsLoaded: Boolean = viewModel.isAllRecordsLoaded()
                // A null list counts as zero items.
                val itemSize: Int = viewModel.fences.value?.size ?: 0
                LogHelper.logDebug(javaClass, "onScrolled " + allRecordsLoaded + " , " + itemSize)

                if (layoutManager != null) {
                    val scrollItemEnd =
                        layoutManager.findLastCompletelyVisibleItemPosition() == itemSize - 1
                    // The all-loaded check comes first, so once the view model reports everything
                    // loaded, reaching the end only repeats that message and never requests more.
                    if (allRecordsLoaded && scrollItemEnd) {
                        displaySnackbarMessage(R.string.common_all_data_loaded, 1000, false)
                    } else if (scrollItemEnd) {
                        displaySnackbarMessage(R.string.common_loading_more, 1000, false)
                        loadMoreItemList()
                    } else {
                        LogHelper.logDebug(javaClass, "onScrolled not scroll to last item")
                    }
                }
            }
        }

        binding.itemList.addOnScrollListener(onScrollListener)

        // Setup refresh listener which triggers new data loading
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
    }

    override fun bindViewModel() {
        // The toaster is read once, before the coroutines start, and each error collector uses
        // that same instance.
        val errorToaster = toaster
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Collection stops when the view drops below STARTED and starts again on return,
                // so no UI is touched while the fragment is in the background.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.error.collect { errorToaster.showError(it) }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.showLoading.collect { showLoading(it) }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.snackbarMessageId.collect { displaySnackbarMessage(it) }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.fences.collect { updateUI(it) }
                }
            }
        }

        // The profile is cached here, and loadItemList and loadMoreItemList rely on it.
        profile = AppState.getInstance().profile
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadItemList()
    }

    // region Common methods
    internal fun updateUI(list: List<Fence>?) {
        // A null list leaves the loading state unchanged, but it is still passed to submitList
        // below.
        if (list != null) {
            binding.hasItems = list.isNotEmpty()
            showLoading(false)
        }

        adapter.submitList(list)
    }
    // endregion


    // region Private methods
    private fun loadItemList() {
        // A missing profile and a missing id both become an empty string and take the fallback
        // branch.
        val userId: String = profile?.id.orEmpty()
        if (userId.isEmpty()) {
            viewModel.handleAutoProfile {
                profile = AppState.getInstance().profile
                // If the profile still has no id after the callback, nothing is loaded and the
                // loading flag keeps its value.
                profile?.id?.let {
                    viewModel.loadItemList(it)
                }
            }
        } else {
            LogHelper.logDebug(javaClass, "loadItemList for userId " + userId)
            viewModel.loadItemList(userId)
        }
    }

    /**
     * Unlike loadItemList, this has no fallback, so it does nothing when no profile id is cached.
     */
    private fun loadMoreItemList() {
        profile?.id?.let {
            LogHelper.logDebug(javaClass, "loadItemList for userId " + it)
            viewModel.loadItemMore(it)
        }
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        binding.topAppBar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_add -> {
                    saveButtonPressed()
                    true
                }
                else -> {
                    LogHelper.logDebug(javaClass, "unknown MenuItem")
                    false
                }
            }
        }
    }

    private fun saveButtonPressed() {
        try {
            val title: String = requireActivity().resources.getString(R.string.geo_fence_add)
            val action: NavDirections =
                FenceListFragmentDirections.actionToFenceDetail("", title)
            navController()?.navigate(action)
        } catch (e: Exception) {
            SentryHelper.capture(e)
        }
    }
    // endregion

    // region Common methods

    internal fun showLoading(isLoading: Boolean) {
        LogHelper.logDebug(javaClass, "showLoading " + isLoading)
        binding.isLoading = isLoading
        // Passing true never starts the swipe animation, because only the layout's own gesture
        // does that; false also stops it after a pull-to-refresh.
        if (!isLoading) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }
    // endregion


    override fun onItemClicked(item: Fence) {
        val itemId = item.id.toString()
        val title: String = item.name.toString()
        // The fence id and name go to the detail screen as strings; the name is used as its title.
        val action = FenceListFragmentDirections.actionToFenceDetail(itemId, title)
        navController()?.navigate(action)
    }

    override fun onLongItemClicked(item: Fence) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.common_confirm)
        builder.setMessage(R.string.common_are_you_sure_delete)
        builder.setNegativeButton(R.string.common_cancel
        ) { dialog, _ -> dialog.cancel() }
        // The fence is deleted only when OK is pressed; Cancel just dismisses the dialog.
        builder.setPositiveButton(R.string.common_ok
        ) { _, _ ->
            viewModel.deleteFence(item.id.toString())
        }
        builder.show()
    }

    // region OnRefreshListener implementation methods
    override fun onRefresh() {
        displaySnackbarMessage(R.string.common_refreshing, 1000, false)

        // A refresh reloads through the same path as the first load, and the spinner is cleared
        // when showLoading(false) or a non-null list arrives.
        loadItemList()
    }
    // endregion

}
