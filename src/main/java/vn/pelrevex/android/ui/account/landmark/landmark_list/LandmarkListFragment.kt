/*
 * Shows the signed-in user's landmarks as a paged list. Rows open the detail screen on tap and ask
 * to delete on long press, and the top bar's add item opens the detail screen for a new landmark.
 * The view model's landmarks, loading, error and snackbar flows are collected while the view is
 * started and drive the adapter and binding flags. Loads start from the cached profile id, read
 * from AppState in bindViewModel. If there is no id yet, the view model resolves the profile
 * first; pull-to-refresh reloads the list and scrolling to the end asks for more.
 */
package vn.pelrevex.android.ui.account.landmark.landmark_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import vn.pelrevex.android.R
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.util.OverridableLazy
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.landmark.Landmark
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.feature.account.databinding.FragmentLandmarkListBinding

@AndroidEntryPoint(BaseFragment::class)
class LandmarkListFragment : Hilt_LandmarkListFragment<FragmentLandmarkListBinding>(),
    ItemClickListener<Landmark>, SwipeRefreshLayout.OnRefreshListener {

    private val viewModel: LandmarkListViewModel by OverridableLazy(viewModels<LandmarkListViewModel>())

    /**
     * Created once per fragment instance, so it outlives each view; setupView attaches it to the
     * new RecyclerView each time.
     */
    private val adapter = LandmarkListAdapter()
    private lateinit var onScrollListener: RecyclerView.OnScrollListener

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLandmarkListBinding
        get() = FragmentLandmarkListBinding::inflate

    /**
     * Null until bindViewModel or the handleAutoProfile callback fills it; while it is null,
     * loading more does nothing.
     */
    private var profile: UserProfile? = null

    override fun onResume() {
        super.onResume()
        hideBottomNavigation()
    }

    override fun setupView() {
        super.setupView()
        setupTopAppBarMenu()
        setSnackbarParentView(binding.contextView)
        // Start with hasItems true and isLoading true, so the empty state is not shown before the
        // first result; updateUI resets both.
        binding.hasItems = true
        binding.isLoading = true
        binding.itemList.adapter = adapter
        adapter.setListener(this)

        onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager: LinearLayoutManager? =
                    recyclerView.layoutManager as LinearLayoutManager?
                val isAllRecordsLoaded = viewModel.isAllRecordsLoaded
                // With no list yet, listSize is 0 and the last index is -1, which equals the -1
                // that findLastCompletelyVisibleItemPosition returns when nothing is fully
                // visible.
                val listSize = viewModel.landmarks.value?.size ?: 0
                LogHelper.logDebug(
                    javaClass, "onScrolled $isAllRecordsLoaded , $listSize"
                )

                // With no layout manager attached, the listener does nothing.
                if (layoutManager != null) {
                    // For example, with 20 items the check passes only when item 19 is fully
                    // visible.
                    val scrollToLastItem =
                        (layoutManager.findLastCompletelyVisibleItemPosition() == listSize - 1)
                    // This is checked before position, so once every page has loaded, reaching
                    // the end only shows the all-loaded message.
                    if (isAllRecordsLoaded && scrollToLastItem) {
                        displaySnackbarMessage(
                            R.string.common_all_data_loaded,
                            1000,
                            false
                        )
                    } else if (scrollToLastItem) {
                        displaySnackbarMessage(
                            R.string.common_loading_more,
                            1000,
                            false
                        )
                        loadMoreItemList()
                    } else {
                        LogHelper.logDebug(javaClass, "onScrolled not scroll to last item")
                    }
                }
            }
        }
        binding.itemList.addOnScrollListener(onScrollListener)
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    override fun bindViewEvents() {
        LogHelper.logDebug(javaClass, "bindViewEvents")
        super.bindViewEvents()
    }

    override fun bindViewModel() {
        //Register lifecycle-aware collectors
        val errorToaster = toaster
        viewModel.error.collectWhileStarted { errorToaster.showError(it) }
        viewModel.showLoading.collectWhileStarted { showLoading(it) }
        viewModel.snackbarMessageId.collectWhileStarted { displaySnackbarMessage(it) }
        viewModel.landmarks.collectWhileStarted { updateUI(it) }
        profile = AppState.instance.profile
    }

    // Collects the flow on the view lifecycle while it is at least STARTED
    private fun <T> Flow<T>.collectWhileStarted(action: (T) -> Unit) {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // The collection is cancelled when the view drops below STARTED and restarted when it
            // returns. Because it runs in the view's scope, it ends when the view is destroyed.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                this@collectWhileStarted.collect { action(it) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including a return from the detail screen, so the list is
        // loaded again each time.
        loadItemList()
    }

    override fun onDestroyView() {
        binding.itemList.adapter = null
        super.onDestroyView()
    }

    fun updateUI(list: List<Landmark>?) {
        // A null list leaves the flags untouched but still clears the adapter. A non-empty list
        // sets hasItems, and an empty one sets it false so the empty state can show.
        list?.let {
            binding.hasItems = it.isNotEmpty()
            showLoading(false)
        }
        adapter.submitList(list)
    }

    private fun loadItemList() {
        // An empty id counts the same as a missing profile.
        val userId = profile?.id ?: ""
        if (userId.isEmpty()) {
            // The callback reads AppState again; if the profile or its id is still null, no load
            // is started.
            viewModel.handleAutoProfile {
                profile = AppState.instance.profile
                profile?.id?.let { viewModel.loadItemList(it) }
            }
        } else {
            LogHelper.logDebug(javaClass, "loadItemList for userId $userId")
            viewModel.loadItemList(userId)
        }
    }

    private fun loadMoreItemList() {
        profile?.id?.let {
            LogHelper.logDebug(javaClass, "loadItemList for userId $it")
            viewModel.loadItemMore(it)
        }
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener(View.OnClickListener {
            activity?.onBackPressed()
        })

        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            var result = false
            // Returning true consumes the click only for the add action; other items fall through
            // unhandled.
            when (menuItem.itemId) {
                R.id.action_add -> {
                    addButtonPressed()
                    result = true
                }

                else -> {
                    LogHelper.logDebug(javaClass, "unknown MenuItem")
                }
            }
            result
        }
    }

    private fun addButtonPressed() {
        try {
            val title = requireActivity().resources.getString(R.string.geo_landmark_add)
            // An empty id with the add title opens the detail screen to create a landmark rather
            // than edit one.
            val action = LandmarkListFragmentDirections.actionToLandmarkDetail("", title)
            navController()?.navigate(action)
        } catch (e: Exception) {
            // Failures, such as requireActivity on a detached fragment or a navigation error, are
            // sent to Sentry instead of crashing.
            SentryHelper.capture(e)
        }
    }

    fun showLoading(isLoading: Boolean) {
        LogHelper.logDebug(
            javaClass, "showLoading $isLoading"
        )
        binding.isLoading = isLoading
        // Only false touches the swipe spinner. SwipeRefreshLayout starts its own spinner on a
        // pull, so this stops it once loading ends.
        if (!isLoading) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onItemClicked(item: Landmark) {
        val action = LandmarkListFragmentDirections.actionToLandmarkDetail(item.id.toString(), item.name.toString())
        navController()?.navigate(action)
    }

    override fun onLongItemClicked(item: Landmark) {
        // Deletion runs only after the user confirms; cancel just closes the dialog.
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.common_confirm)
            .setMessage(R.string.common_are_you_sure_delete)
            .setNegativeButton(
                R.string.common_cancel
            ) { dialog, _ ->
                // User cancelled the dialog
                dialog.cancel()
            }
            .setPositiveButton(
                R.string.common_ok
            ) { _, _ ->
                viewModel.deleteLandmark(item.id.toString())
            }
            .show()
    }

    override fun onRefresh() {
        displaySnackbarMessage(
            R.string.common_refreshing,
            1000
        )
        // Reloads from the start through the same path as the first load; the refresh spinner
        // stops when showLoading(false) runs.
        loadItemList()
    }
}
