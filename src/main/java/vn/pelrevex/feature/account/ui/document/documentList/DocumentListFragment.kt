/*
 * Shows the signed-in user's documents in a list that can be searched by text and narrowed by
 * status, with pull-to-refresh, add, edit and delete. The view model's document and update-result
 * flows both feed updateUI, which keeps the unfiltered list and reapplies the current search text
 * and status on top of it. The same filtering runs again whenever the search text or the chosen
 * status changes. Loading needs the profile id; without one, the profile is resolved through the
 * view model first. The add/edit bottom sheet reports a successful save back here, which triggers
 * a fresh load.
 */
package vn.pelrevex.feature.account.ui.document.documentList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.document.Document
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.FragmentDocumentListBinding
import vn.pelrevex.feature.account.ui.document.adapter.DocumentListAdapter
import vn.pelrevex.feature.account.ui.document.detailModal.DocumentDetailModalBottomSheetFragment
import vn.pelrevex.feature.share.helper.DocumentHelper
import vn.pelrevex.feature.share.helper.DocumentStatus
import vn.pelrevex.feature.share.util.OverridableLazy
import vn.pelrevex.feature.share.views.filterView.FilterItem
import vn.pelrevex.feature.share.views.filterView.FilterItemHelper
import vn.pelrevex.feature.share.views.filterView.FilterItemListView
import vn.pelrevex.feature.share.views.searchView.CommonSearchView

@AndroidEntryPoint(BaseFragment::class)
class DocumentListFragment :
    Hilt_DocumentListFragment<FragmentDocumentListBinding>(),
    CommonSearchView.EventListener,
    ItemClickListener<Document>,
    FilterItemListView.EventListener,
    DocumentDetailModalBottomSheetFragment.EventListener,
    SwipeRefreshLayout.OnRefreshListener {
    // Fragment-scoped view model, wrapped so that it can be overridden
    private val viewModel: DocumentListViewModel by OverridableLazy(
        lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }.let { owner ->
            createViewModelLazy(
                DocumentListViewModel::class,
                { owner.value.viewModelStore },
                {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                },
                {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: defaultViewModelProviderFactory
                }
            )
        }
    )
    /**
     * Receives only the filtered subset; its click and long-click callbacks come back to this
     * fragment through setListener.
     */
    private val adapter = DocumentListAdapter()
    /**
     * Last full list from the view model, kept unfiltered so that search and status changes can
     * refilter it without reloading.
     */
    private var documents = listOf<Document>()
    private var profile: UserProfile? = null
    private var onScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * A null value skips status filtering in performFilterList. It is set to ALL at setup and
     * replaced on each filter selection.
     */
    private var currentFilterItem: DocumentStatus? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDocumentListBinding
        get() = FragmentDocumentListBinding::inflate

    override fun onResume() {
        super.onResume()
        hideBottomNavigation()
    }

    override fun setupView() {
        super.setupView()
        setupTopAppBarMenu()
        setSnackbarParentView(binding.contextView)
        // Starts as "has items" and "loading" so the empty state is not shown before the first
        // result arrives.
        binding.hasItems = true
        binding.isLoading = true
        binding.searchView.setEventListener(this)
        setupStatusFilterAdapterList()
        setupAdapterList()
    }

    override fun bindViewEvents() {
        LogHelper.logDebug(this::class.java, "bindViewEvents")
        super.bindViewEvents()
    }

    override fun bindViewModel() {
        // Takes the toaster once so the error collector below uses that same instance.
        val errorToaster = toaster
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Each collector runs only while the view is at least STARTED and restarts on
                // return, so no UI update targets a stopped view.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.error.collect { errorToaster.showAny(it) }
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
                    // A new list replaces the whole list through updateUI, so the current filters
                    // are applied to it again.
                    viewModel.documents.collect { updateUI(it) }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A delete result loads the list again, which then comes through documents.
                    viewModel.updateResult.collect { loadItemList() }
                }
            }
        }
        // Read here for loadItemList. A null or id-less profile sends loading through the
        // auto-profile path.
        profile = AppState.getInstance().profile
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadItemList()
    }

    private fun setupStatusFilterAdapterList() {
        binding.filterView.setEventListener(this)
        val filterItemList = FilterItemHelper.getDocumentFilterItemList(requireContext())
        currentFilterItem = DocumentStatus.ALL
        binding.filterView.updateItemList(filterItemList)
    }

    private fun setupAdapterList() {
        binding.itemList.adapter = adapter
        adapter.setListener(this)
        binding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                this@DocumentListFragment.hideKeyBoard()
                // Runs on every scroll state change, including the return to idle, so any scroll
                // drops the keyboard and search focus.
                binding.searchView.clearSearchFocus()
            }
        })
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun updateUI(list: List<Document>) {
        showLoading(false)
        documents = list
        // This is a provisional value, because performFilterList overwrites hasItems with the
        // filtered count right after.
        binding.hasItems = (documents.isNotEmpty())
        performFilterList()
    }

    private fun loadItemList() {
        // A null profile and a profile with a null or empty id both become "" and take the same
        // branch.
        val loadingUserId = profile?.id ?: ""
        if (loadingUserId.isEmpty()) {
            // No profile yet: resolve it first, then load with its id
            viewModel.handleAutoProfile {
                profile = AppState.getInstance().profile
                // AppState is read again after the callback. If the profile is still missing, no
                // load is started.
                profile?.id?.let { viewModel.loadItemList(it) }
            }
        } else {
            LogHelper.logDebug(
                this::class.java,
                "loadItemList for userId $loadingUserId"
            )
            viewModel.loadItemList(loadingUserId)
        }
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.topAppBar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_add -> {
                    // Passing null opens the bottom sheet with no document, which is how a new
                    // document is created.
                    openDocumentDetailModalBottomSheet(null)
                    return@setOnMenuItemClickListener true
                }

                else -> {
                    LogHelper.logDebug(
                        this::class.java,
                        "unknown MenuItem"
                    )
                    // Returning false leaves the menu item unconsumed.
                    return@setOnMenuItemClickListener false
                }
            }
        }
    }

    /**
     * Hiding the loader also stops the swipe-refresh spinner, but showing it leaves the spinner
     * alone. Every result path through updateUI therefore ends a pull-to-refresh.
     */
    private fun showLoading(isLoading: Boolean) {
        LogHelper.logDebug(
            this::class.java,
            "showLoading $isLoading"
        )
        binding.isLoading = isLoading
        if (!isLoading) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onItemClicked(item: Document) {
        openDocumentDetailModalBottomSheet(item)
    }

    override fun onLongItemClicked(item: Document) {
        // Deletion waits for the positive button. Cancel only closes the dialog and leaves the
        // list unchanged.
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.common_confirm)
            .setMessage(R.string.common_are_you_sure_delete)
            .setNegativeButton(R.string.common_cancel) { di, _ ->
                di.cancel()
            }
            .setPositiveButton(R.string.common_ok) { _, _ ->
                viewModel.deleteDocument(item.id.toString())
            }
            .show()
    }

    /**
     * The spinner started by the swipe is cleared later by showLoading(false) when new data
     * reaches updateUI.
     */
    override fun onRefresh() {
        displaySnackbarMessage(R.string.common_refreshing, 1000)
        loadItemList()
    }

    override fun onSearchTextChanged(text: String) {
        LogHelper.logDebug(this::class.java, "onSearchTextChanged: $text")
        performFilterList()
    }

    override fun onFilterItemSelected(item: FilterItem) {
        currentFilterItem = DocumentHelper.getStatusFromFilter(item)
        LogHelper.logDebug(this::class.java, "onFilterItemSelected: $item")
        performFilterList()
    }

    private fun performFilterList() {
        val text = binding.searchView.currentTextSearch()
        // Match the search text against name or number plate; empty text keeps everything
        var filterList = documents.filter {
            text.isNotEmpty() &&
                    ((it.name?.contains(text) ?: false) ||
                            (it.numberPlate?.contains(text) ?: false)) ||
                    text.isEmpty()
        }.toList()
        // Status filtering runs after the text filter on the already narrowed list. For example,
        // 10 documents, of which 3 match "29A" and 1 of those is expired, leave 1 item under
        // EXPIRED.
        currentFilterItem?.let { status ->
            when (status) {
                DocumentStatus.ALL -> {}
                DocumentStatus.EXPIRED -> filterList = filterList.filter { item ->
                    DocumentHelper.isExpired(item)
                }.toList()

                DocumentStatus.EXPIRED_SOON -> filterList = filterList.filter { item ->
                    DocumentHelper.isExpiredSoon(item)
                }.toList()
            }
        }
        val resultCount = filterList.size
        LogHelper.logDebug(
            this::class.java,
            "performFilterList: text: $text, status: $currentFilterItem, result: $resultCount"
        )
        // This is set from the filtered result, so the empty state also shows when documents exist
        // but none pass the filters.
        binding.hasItems = filterList.isNotEmpty()
        adapter.submitList(filterList)
    }

    private fun openDocumentDetailModalBottomSheet(item: Document?) {
        val activity = activity ?: return
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        // Any earlier sheet with the same tag is removed in the same transaction, so only one
        // sheet is open at a time.
        val prev =
            activity.supportFragmentManager.findFragmentByTag("DocumentDetailModalBottomSheetFragment")
        if (prev != null) {
            fragmentTransaction.remove(prev)
        }
        // With the back stack entry, pressing back closes the sheet before it leaves this screen.
        fragmentTransaction.addToBackStack(null)

        // This fragment is passed in as the listener, which is how onDismissedWithSuccessUpdate
        // gets called.
        val bottomSheetDialogFragment = DocumentDetailModalBottomSheetFragment(item, this)
        bottomSheetDialogFragment.show(
            fragmentTransaction,
            "DocumentDetailModalBottomSheetFragment"
        )

    }

    override fun onDismissedWithSuccessUpdate() {
        LogHelper.logDebug(
            this::class.java,
            "onDismissedWithSuccessUpdate"
        )
        // The list is reloaded from the server, not patched, after a successful add or edit, and
        // the current search and status are reapplied when it arrives.
        loadItemList()
    }
}
