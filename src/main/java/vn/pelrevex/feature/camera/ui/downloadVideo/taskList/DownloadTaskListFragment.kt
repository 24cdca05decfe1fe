/*
 * Shows the user's scheduled video download tasks in a pull-to-refresh, paged list and lets them
 * add, edit and delete tasks. setupView and bindViewEvents prepare the binding, list and button.
 * bindViewModel then collects the view model's error, loading, snackbar and task flows, and
 * onViewCreated starts the first fetch. Scrolling to the last fully visible row asks the view
 * model for the next page. The detail bottom sheet reports a successful save back through
 * onDismissedWithSuccessUpdate, which reloads the list.
 */
package vn.pelrevex.feature.camera.ui.downloadVideo.taskList

import android.os.Bundle
import vn.pelrevex.common.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.scheduleDownload.DownloadTask
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.feature.camera.R
import vn.pelrevex.feature.camera.databinding.FragmentDownloadTaskListBinding
import vn.pelrevex.feature.camera.ui.downloadVideo.taskDetail.DownloadTaskDetailBottomSheetFragment
import vn.pelrevex.feature.camera.ui.downloadVideo.taskList.adapter.DownloadTaskListAdapter
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseFragment::class)
class DownloadTaskListFragment : Hilt_DownloadTaskListFragment<FragmentDownloadTaskListBinding>(),
    SwipeRefreshLayout.OnRefreshListener,
    DownloadTaskDetailBottomSheetFragment.EventListener,
    ItemClickListener<DownloadTask> {

    private val viewModel: DownloadTaskListViewModel by OverridableLazy(viewModels<DownloadTaskListViewModel>())

    private val adapter: DownloadTaskListAdapter = DownloadTaskListAdapter()
    private lateinit var onScrollListener: RecyclerView.OnScrollListener
    private var profile: UserProfile? = null
    override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentDownloadTaskListBinding
        get() = FragmentDownloadTaskListBinding::inflate

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so the bottom navigation is hidden again
        // when the user comes back from another screen.
        hideBottomNavigation()
    }

    override fun onDestroyView() {
        binding.itemList.adapter = null
        super.onDestroyView()
    }

    override fun setupView() {
        super.setupView()
        setSnackbarParentView(binding.contextView)
        binding.run {
            // hasItems starts true so the empty state is not shown before the first result
            // arrives. isLoading stays true until updateUI or the loading flow turns it off.
            hasItems = true
            isLoading = true
        }
        setupListView()
    }

    override fun bindViewEvents() {
        LogHelper.logDebug(javaClass, "bindViewEvents")
        super.bindViewEvents()
        binding.addTaskButton.setOnClickListener {
            // Passing null opens the detail sheet with no existing task rather than one taken from
            // the list.
            openTaskDetailModalBottomSheet(null)
        }
    }

    // Each flow is collected while the view lifecycle is at least STARTED
    override fun bindViewModel() {
        val error = viewModel.error
        val toaster = toaster
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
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
        val tasks = viewModel.tasks
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each emitted list goes to updateUI, which fills the adapter. A null emission
                    // only turns off the loading state.
                    tasks.collect { updateUI(it) }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profile = AppState.getInstance().getProfile()
        loadItemList()
    }

    /**
     * A null list leaves the adapter and hasItems as they were but still hides the loading state.
     * An empty list sets hasItems to false and submits the empty list.
     */
    internal fun updateUI(items: List<DownloadTask>?) {
        LogHelper.logDebug(javaClass, "handle task list: ${items?.size}")
        showLoading(false)
        if (items != null) {
            binding.run {
                hasItems = items.isNotEmpty()
                adapter.submitList(items)
            }
        }
    }

    private fun loadItemList() {
        viewModel.fetchTaskList()
    }

    private fun setupListView() {
        binding.itemList.adapter = adapter
        adapter.setListener(this)
        onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast is nullable, so without a layout manager the let block is skipped and
                // nothing happens.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val allRecordsLoaded = viewModel.isAllRecordsLoaded()
                // The size comes from the view model's current task value, with 0 when none has
                // been emitted yet.
                val listSize = viewModel.tasks.value?.size ?: 0
                LogHelper.logDebug(javaClass, "onScrolled $allRecordsLoaded , $listSize")
                layoutManager?.let {
                    val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    // For example, with 20 tasks loaded, a last fully visible position of 19
                    // equals 20 - 1, so the next page is requested. With an empty list both sides
                    // are -1, which is RecyclerView.NO_POSITION, so the check also counts as true.
                    val isLastItemVisible = lastVisiblePosition == listSize - 1
                    // The all-loaded check comes first, so once the view model reports every
                    // record loaded, reaching the end only shows that message and never fetches.
                    if (allRecordsLoaded && isLastItemVisible) {
                        displaySnackbarMessage(R.string.common_all_data_loaded, 1000, false)
                    } else if (isLastItemVisible) {
                        displaySnackbarMessage(R.string.common_loading_more, 1000, false)
                        viewModel.fetchMoreTaskList()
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

    internal fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading

        // Only the swipe spinner's stop is handled here. SwipeRefreshLayout starts the spinner
        // itself when the user pulls.
        if (!isLoading) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Nothing is deleted until the user confirms. The task id is passed to the view model as a
     * string.
     */
    override fun onLongItemClicked(item: DownloadTask) {
        AlertDialog.Builder(requireActivity()).setTitle(R.string.common_confirm)
            .setMessage(R.string.common_are_you_sure_delete)
            .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.cancel() }
            .setPositiveButton(R.string.common_ok) { _, _ ->
                viewModel.deleteTask(item.id.toString())
            }.show()
    }

    /**
     * A pull to refresh runs the same fetch as the initial load in onViewCreated.
     */
    override fun onRefresh() {
        viewModel.fetchTaskList()
    }

    private fun openTaskDetailModalBottomSheet(item: DownloadTask?) {
        // If the fragment is no longer attached to an activity, no sheet is opened.
        val activity = activity ?: return
        val fm: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
        val prev =
            activity.supportFragmentManager.findFragmentByTag("DownloadTaskDetailBottomSheetFragment")
        // Any sheet already shown under the same tag is removed in the same transaction, so only
        // one detail sheet exists at a time.
        if (prev != null) {
            fm.remove(prev)
        }
        fm.addToBackStack(null)
        // This fragment is passed as the sheet's listener so a successful save can call
        // onDismissedWithSuccessUpdate.
        val bottomSheetFragment = DownloadTaskDetailBottomSheetFragment(item, this)
        bottomSheetFragment.show(fm, "DownloadTaskDetailBottomSheetFragment")
    }

    /**
     * The list is fetched again so it reflects the task that was just created or changed.
     */
    override fun onDismissedWithSuccessUpdate() {
        LogHelper.logDebug(javaClass, "onDismissedWithSuccessUpdate")
        loadItemList()
    }

    /**
     * A short click does nothing. Only a long click, which starts a delete, acts on an item.
     */
    override fun onItemClicked(item: DownloadTask) {
    }

}
