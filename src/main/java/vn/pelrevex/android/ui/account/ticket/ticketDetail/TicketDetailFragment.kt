/*
 * Shows one ticket's comment thread, chosen by the ticketKey navigation argument, and lets the
 * user post new comments. When the view is created it asks the view model for the ticket detail
 * and the comment list. Results come back through view-model flows, which bindViewModel collects
 * and passes to the binding and the adapter. Scrolling so the top item is fully shown requests
 * more comments until the view model reports all records loaded. A successful post clears the
 * input and reloads the list, and the toolbar refresh item runs the same reload.
 */
package vn.pelrevex.android.ui.account.ticket.ticketDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import vn.pelrevex.android.R
import vn.pelrevex.android.ui.account.ticket.adapter.TicketCommentListAdapter
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.util.OverridableLazy
import vn.pelrevex.common.utils.OtherUtils
import vn.pelrevex.domain.models.ticket.Ticket
import vn.pelrevex.domain.models.ticket.TicketComment
import vn.pelrevex.feature.account.databinding.FragmentTicketDetailBinding

@AndroidEntryPoint(BaseFragment::class)
class TicketDetailFragment : Hilt_TicketDetailFragment<FragmentTicketDetailBinding>(), TicketCommentListAdapter.TicketCommentListListener {
    private val args: TicketDetailFragmentArgs by navArgs()
    /**
     * The view model is scoped to this fragment's own ViewModelStore. Because a Fragment
     * implements HasDefaultViewModelProviderFactory, the casts below resolve to the fragment's
     * default creation extras and factory, and the fallbacks are not reached.
     */
    private val viewModel: TicketDetailViewModel by run {
        val owner by lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        OverridableLazy(
            createViewModelLazy(
                TicketDetailViewModel::class,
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
        )
    }
    private val adapter = TicketCommentListAdapter()
    /**
     * Holds the most recently delivered comment list; updateComments replaces it wholesale.
     */
    private var comments = listOf<TicketComment>()
    private var lastPosition = -1

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTicketDetailBinding
        get() = FragmentTicketDetailBinding::inflate

    /**
     * Both hasItems and isLoading start true and stay so until updateComments delivers a list,
     * which resets them.
     */
    override fun setupView() {
        super.setupView()
        hideBottomNavigation()
        setupTopAppBarMenu()
        binding.hasItems = true
        binding.isLoading = true
        setupAdapterList()
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        binding.btnSend.setOnClickListener {
            handleSendComment()
        }
    }

    override fun bindViewModel() {
        // each flow is collected while the view lifecycle is at least STARTED
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.error.collect { toaster.showError(it) }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.snackbarMessageId.collect { showSnackbar(it) }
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
                    viewModel.ticket.collect { updateUI(it) }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.comments.collect { updateComments(it ?: return@collect) }
                }
            }
        }
        // createComment reports success here. The field is cleared only now, so a failed post
        // keeps the typed text, and the list is reloaded through loadTicketComments.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.createResult.collect {
                        binding.messageText.text?.clear()
                        loadCommentList()
                    }
                }
            }
        }
    }

    /**
     * Both loads run on every view creation, so returning to this fragment refetches the ticket
     * and its comments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogHelper.logDebug(javaClass, "deeplink args: ${args.ticketKey}" )
        loadDetail()
        loadCommentList()
    }

    private fun setupAdapterList() {
        binding.itemList.adapter = adapter
        adapter.setListener(this)

        binding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val isLoadComplete = viewModel.isAllRecordsLoaded
                // The size is used only in the log line below; a null value counts as 0.
                val size = viewModel.comments.value?.size ?: 0
                LogHelper.logDebug(javaClass, "onScrolled $isLoadComplete , $size" )
                layoutManager?.let {
                    // This returns 0 only when the first item is fully shown, and
                    // RecyclerView.NO_POSITION (-1) when no item is completely visible. A partly
                    // visible top item therefore does not trigger a load.
                    val topVisiblePosition = it.findFirstCompletelyVisibleItemPosition()
                    LogHelper.logDebug(javaClass, "onScroll topVisiblePosition $topVisiblePosition" )
                    val isLoadFirstItem = (topVisiblePosition == 0)
                    // Once the view model reports all records loaded, scrolling never requests
                    // more.
                    if (isLoadComplete) {
                        LogHelper.logDebug(javaClass, "all data loaded."  )
                        return
                    }

                    // Reaching the top asks the view model for more comments for the same ticket
                    // key. The request is made from every scroll callback in which item 0 is fully
                    // visible.
                    if (isLoadFirstItem) {
                        LogHelper.logDebug(javaClass, "load more data."  )
                        viewModel.loadMoreTicketComment(args.ticketKey)
                    }
                }
            }
        })
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            navController()?.popBackStack()
        }
        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            var result = false
            // Refresh reloads only the comment list; the ticket detail is not fetched again.
            if (menuItem.itemId == R.id.action_refresh) {
                loadCommentList()
                result = true
            }
            if (result.not()) {
                LogHelper.logDebug(javaClass, "unknown MenuItem")
            }
            // Returning false for any other item marks the click as not handled by this listener.
            result
        }
    }

    private fun loadDetail() {
        viewModel.loadTicketDetailById(args.ticketKey)
    }

    private fun loadCommentList() {
        viewModel.loadTicketComments(args.ticketKey)
    }

    protected fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
    }

    protected fun updateUI(item: Ticket) {
        LogHelper.logDebug(javaClass, "found ticket : $item")
    }

    protected fun updateComments(items: List<TicketComment>) {
        LogHelper.logDebug(javaClass, "found comments : ${items.size}" )
        showLoading(false)
        comments = items
        // An empty list sets hasItems to false; any non-empty list sets it back to true.
        binding.hasItems = comments.isNotEmpty()
        adapter.updateList(items)
    }

    private fun handleSendComment() {
        val s = binding.messageText.text?.trim() ?: ""
        // The text is trimmed first, so surrounding whitespace does not count. "  ab " trims to
        // "ab", length 2, so the invalid-message toast shows and nothing is sent, while "abc"
        // passes.
        if (s.isEmpty() || s.length < 3) {
            displayToast(R.string.form_error_message_invalid)
            return
        }

        // The input is left as typed here; it is cleared only when createResult emits.
        viewModel.createComment(args.ticketKey, s.toString())
    }

    override fun onItemClicked(item: TicketComment, position: Int) {
        // A comment whose content is null copies an empty string.
        OtherUtils.copyToClipboard(requireContext(), item.content ?: "")
    }

}
