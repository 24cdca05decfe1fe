/*
 * Shows one ticket's comment thread in a full-height bottom sheet that cannot be dragged, and lets
 * the user post a new comment. The key passed to the constructor is used for loading the ticket
 * detail, loading the comment list, loading older comments and creating a comment. onViewCreated
 * sets up the views and listeners and starts collecting the view model's flows, then requests the
 * detail and comments, so the collectors already exist when results arrive. A non-null create
 * result clears the input and reloads the list, and each list update scrolls towards the last
 * comment.
 */
package vn.pelrevex.android.ui.account.ticket.bottomSheet

import android.content.res.Resources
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.android.R
import vn.pelrevex.android.databinding.BottomSheetModalTicketDetailBinding
import vn.pelrevex.android.ui.account.ticket.adapter.TicketCommentListAdapter
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.util.OverridableLazy
import vn.pelrevex.common.utils.OtherUtils
import vn.pelrevex.domain.models.ticket.Ticket
import vn.pelrevex.domain.models.ticket.TicketComment
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class TicketDetailModalBottomSheetFragment(eventKey: String = "", eventTs: String = "") :
    Hilt_TicketDetailModalBottomSheetFragment(), TicketCommentListAdapter.TicketCommentListListener {
    private lateinit var behavior: BottomSheetBehavior<View>
    private lateinit var binding: BottomSheetModalTicketDetailBinding
    private val viewModel: TicketDetailModalBottomSheetViewModel by OverridableLazy(viewModels<TicketDetailModalBottomSheetViewModel>())
    private val adapter = TicketCommentListAdapter()
    /**
     * Latest list received from the view model; here it only decides whether the list counts as
     * having items.
     */
    private var comments: List<TicketComment> = emptyList()
    private var lastPosition = RecyclerView.NO_POSITION
    /**
     * Key passed to every view model call this class makes.
     */
    private var notificationKey: String = eventKey
    private var notificationTs: String = eventTs
    companion object {
        const val TAG = "TicketDetailModalBottomSheetFragment"
    }
    override fun getTheme(): Int = R.style.CustomBottomSheetDialog
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetModalTicketDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupViews(view: View) {
        LogHelper.logDebug(javaClass, "setupView")
        // Starts in the loading state with the empty view hidden; updateComments turns loading off
        // once the first non-null list arrives.
        binding.hasItems = true
        binding.isLoading = true
        setupBottomSheetBehaviour(view)
        setupAdapterList()

    }

    private fun bindViewEvents() {
        binding.topAppBar.setNavigationOnClickListener { dismiss() }
        binding.btnSend.setOnClickListener { handleSendComment() }
    }

    private fun bindViewModel() {
        // view model
        with(viewLifecycleOwner) {
            // Each flow gets its own coroutine because collect suspends until cancelled;
            // repeatOnLifecycle cancels collection when the view falls below STARTED and starts it
            // again when the view returns.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.toastMessageId.collect { messageId ->
                        messageId?.let { displayToast(it) }
                    }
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
        // comment
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Null values are skipped, so the loading state stays until a real list
                    // arrives.
                    viewModel.comments.collect { items ->
                        items?.let { updateComments(it) }
                    }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A null result is ignored, and a non-null one is taken to mean a comment was
                    // created: the text box is emptied and the list is reloaded so the new comment
                    // appears.
                    viewModel.createResult.collect { result ->
                        if (result != null) {
                            binding.messageText.text?.clear()
                            loadCommentList()
                        }
                    }
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /*
       * view setup
       * */
        setupTopAppBarMenu()
        setupViews(view)
        bindViewEvents()
        bindViewModel()
        // load list
        loadDetail()
        loadCommentList()
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // Casts the parent of the inflated view to the View that BottomSheetBehavior is attached
        // to; the cast fails if the layout is placed anywhere else.
        val bottomSheet = view.parent as View
        behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.apply {
            // not draggable, closing is done with the close button
            isHideable = true
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        // bottom sheet is at least as tall as the screen
        binding.bottomSheetLayout.minimumHeight =
            Resources.getSystem().displayMetrics.heightPixels
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /*
     * RecyclerView Adapter
     * */

    private fun setupAdapterList() {
        binding.itemList.adapter = adapter
        adapter.setListener(this)
        // add load more when scroll event
        binding.itemList.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Runs on every scroll event, including layout-driven ones with dx and dy both zero.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager =
                    recyclerView.layoutManager as LinearLayoutManager?
                val isAllLoaded = viewModel.isAllRecordsLoaded()
                val listSize = viewModel.comments.value?.size ?: 0
                LogHelper.logDebug(javaClass, "onScrolled ${isAllLoaded} , ${listSize}")

                layoutManager?.let {
                    // Scrolled to top
                    val topVisiblePosition =
                        layoutManager.findFirstCompletelyVisibleItemPosition()
                    LogHelper.logDebug(javaClass, "onScroll topVisiblePosition ${topVisiblePosition}")
                    if (isAllLoaded) {
                        LogHelper.logDebug(javaClass, "all data loaded.")
                        // Leaves onScrolled entirely once the view model reports that every record
                        // is loaded.
                        return
                    }
                    if (topVisiblePosition == 0) {
                        LogHelper.logDebug(javaClass, "load more data.")
                        viewModel.loadMoreTicketComment(notificationKey)
                    }
                }
            }
        })
    }

    private fun loadDetail() {
        viewModel.loadTicketDetailById(notificationKey)
    }
    private fun loadCommentList() {
        viewModel.loadTicketComments(notificationKey)
    }

    private fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
    }

    private fun updateUI(item: Ticket?) {
        LogHelper.logDebug(javaClass, "found ticket : ${item}")
     }
    private fun updateComments(items: List<TicketComment>) {
        LogHelper.logDebug(javaClass, "found comments : ${items.size}")
        showLoading(false)
        comments = items
        binding.hasItems = comments.isNotEmpty()
        adapter.updateList(items)
        // lastIndex is greater than 0 only with at least two comments; a single comment (index 0)
        // or an empty list causes no scroll.
        val lastIndex = items.size - 1
        if (lastIndex > 0) {
            // Posted with a one-second delay so the scroll runs after the adapter has taken the
            // new list.
            binding.itemList.postDelayed({
                binding.itemList.smoothScrollToPosition(lastIndex)
            }, 1000)
        }
    }
    private fun handleSendComment() {
        // Null text becomes an empty string, and surrounding whitespace is dropped before the
        // length check.
        val commentContent = binding.messageText.text?.trim() ?: ""
        // For example, "  ab " trims to "ab" with length 2 and is rejected with a toast, while
        // "abc" is sent.
        if (commentContent.isEmpty() || commentContent.length < 3) {
            displayToast(R.string.form_error_message_invalid)
            return
        }
        viewModel.createComment(notificationKey, commentContent.toString())
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setOnMenuItemClickListener { menu ->
            when (menu.itemId) {
                // Refresh reloads only the comments, not the ticket detail.
                R.id.action_refresh -> {
                    loadCommentList()
                    true
                }

                else -> {
                    LogHelper.logDebug(javaClass, "unknown MenuItem")
                    false
                }
            }
        }
    }

    override fun onItemClicked(item: TicketComment, position: Int) {
    // Tapping a comment copies its text to the clipboard; a null content copies an empty string.
    val content = item.content ?: ""
        OtherUtils.copyToClipboard(requireContext(), content)
    }
}
