/*
 * Shows a paged list of download files with pull-to-refresh and scroll-to-load-more, and opens a
 * detail bottom sheet when an item is tapped. When the view is created, the first page is
 * requested from the view model. bindViewModel then collects the view model's error, loading,
 * snackbar and files streams. The files stream drives updateUI, which ends the loading state and
 * submits the list to the adapter. The scroll listener, the swipe refresh and item clicks all call
 * back into the view model or open the sheet, so every list change comes back through the files
 * stream.
 */
package vn.pelrevex.feature.camera.ui.downloadVideo.fileList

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
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.scheduleDownload.DownloadFile
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.feature.camera.R
import vn.pelrevex.feature.camera.databinding.FragmentDownloadFileListBinding
import vn.pelrevex.feature.camera.ui.downloadVideo.fileDetail.DownloadFileDetailBottomSheetFragment
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * The fragment is its own refresh listener, bottom-sheet event listener and adapter click
 * listener, so each callback below is a method of this class.
 */
@AndroidEntryPoint(BaseFragment::class)
class DownloadFileListFragment :
    Hilt_DownloadFileListFragment<FragmentDownloadFileListBinding>(),
    SwipeRefreshLayout.OnRefreshListener,
    DownloadFileDetailBottomSheetFragment.EventListener,
    ItemClickListener<DownloadFile> {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDownloadFileListBinding =
        { inflater, container, attachToParent ->
            FragmentDownloadFileListBinding.inflate(
                inflater,
                container,
                attachToParent
            )
        }

    private val viewModel: DownloadFileListViewModel by OverridableLazy(viewModels<DownloadFileListViewModel>())

    /**
     * The adapter belongs to the fragment instance rather than the view, and setupListView
     * attaches it again to each newly inflated list.
     */
    private val adapter = DownloadFileListAdapter()

    private var profile: UserProfile? = null

    // details item list contains scroll to load more items feature
    private lateinit var onScrollListener: RecyclerView.OnScrollListener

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
        setSnackbarParentView(binding.contextView)

        // Both flags start true, so the empty state stays hidden and the loader shows until
        // updateUI receives the first result.
        binding.hasItems = true
        binding.isLoading = true

        setupListView()
    }

    override fun bindViewEvents() {
        LogHelper.logDebug(javaClass, "bindViewEvents")
        super.bindViewEvents()
    }

    /**
     * Each collector is tied to viewLifecycleOwner and runs only while the view is at least
     * STARTED, so binding is never touched after the view is destroyed, and collection resumes
     * when the view starts again.
     */
    override fun bindViewModel() {
        val error = viewModel.error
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
        val files = viewModel.files
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    files.collect { updateUI(it) }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profile = AppState.instance.profile
        loadItemList()
    }

    /**
     * A null list still ends loading but leaves the adapter and hasItems unchanged, while an empty
     * list sets hasItems to false.
     */
    private fun updateUI(tasks: List<DownloadFile>?) {
        LogHelper.logDebug(javaClass, "handle task list: ${tasks?.size}")
        showLoading(false)
        if (tasks != null) {
            binding.hasItems = tasks.isNotEmpty()
            adapter.submitList(tasks)
        }
    }

    private fun loadItemList() {
        viewModel.fetchFileList()
    }

    private fun setupListView() {
        binding.itemList.adapter = adapter
        adapter.setListener(this)

        onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val isReachedLimit = viewModel.isAllRecordsLoaded
                // totalRecord is read on every scroll event from the current files value, so it
                // always reflects the pages loaded so far.
                val totalRecord = viewModel.files.value?.size ?: 0

                LogHelper.logDebug(javaClass, "onScrolled $isReachedLimit , $totalRecord")
                if (layoutManager != null) {
                    val currentPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    // With 20 items, a last fully visible position of 19 equals 20 - 1 and
                    // triggers the branch. With no items, totalRecord - 1 is -1, which matches the
                    // NO_POSITION value that findLastCompletelyVisibleItemPosition returns.
                    if (currentPosition == totalRecord - 1) {
                        if (isReachedLimit) {
                            displaySnackbarMessage(R.string.common_all_data_loaded, 1000, false)
                        } else {
                            displaySnackbarMessage(R.string.common_loading_more, 1000, false)
                            viewModel.fetchMoreFileList()
                        }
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

    /**
     * Passing true only sets the flag; passing false also stops the swipe spinner that a
     * pull-to-refresh started.
     */
    private fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
        if (!isLoading) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * A refresh fetches the list again from the start, and the result replaces the adapter
     * contents through the files collector.
     */
    override fun onRefresh() {
        viewModel.fetchFileList()
    }

    override fun onItemClicked(item: DownloadFile) {
        openFileDetailModalBottomSheet(item)
    }

    override fun onLongItemClicked(item: DownloadFile) {
    }

    override fun onDismissedWithSuccessUpdate() {
    }

    /**
     * Any sheet already shown under the same tag is removed in the same transaction, so only one
     * detail sheet is open at a time. Adding the transaction to the back stack lets Back pop the
     * sheet.
     */
    private fun openFileDetailModalBottomSheet(item: DownloadFile) {
        activity?.let {
            val ft = it.supportFragmentManager.beginTransaction()
            val prev =
                it.supportFragmentManager.findFragmentByTag("DownloadFileDetailBottomSheetFragment")
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            val modalBottomSheet = DownloadFileDetailBottomSheetFragment(item, this)
            modalBottomSheet.show(ft, "DownloadFileDetailBottomSheetFragment")
        }
    }
}
