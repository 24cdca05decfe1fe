/*
 * A bottom sheet for browsing the accounts below the logged-in profile: the user drills into child
 * users, searches, and picks one, which is sent back through a listener. onViewCreated builds the
 * views, wires the input events, starts collecting the view model's flows, and then loads the
 * children of the current parent. selectedUserStack and currentUser hold the drill-down path;
 * every fetch uses currentUser's id, or the profile's id when currentUser is null. A pick goes to
 * mListener.onSelectUser along with mResultKey, and then the sheet is dismissed.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.userTree

import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.nimblehq.common.extensions.clear
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Stack
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.common.utils.UserHelper
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.databinding.BottomSheetModalUserTreeBinding
import vn.pelrevex.feature.share.ui.userTree.UserTreeListAdapter
import vn.pelrevex.feature.share.util.OverridableLazy
import vn.pelrevex.foundation.extension.addTextWatcher
import vn.pelrevex.foundation.extension.hideKeyboard

/**
 * The listener and result key come through the constructor, and every selection reaches the caller
 * as onSelectUser(user, mResultKey).
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class UserTreeModalBottomSheetFragment(
    private var mListener: UserTreeDialogListener? = null,
    private var mResultKey: String = "",
) :
    Hilt_UserTreeModalBottomSheetFragment(),
    UserTreeListAdapter.UserTreeClickListener<User> {

    companion object {
        const val TAG = "UserTreeModalBottomSheetFragment"
    }

    lateinit var binding: BottomSheetModalUserTreeBinding
    private lateinit var behavior: BottomSheetBehavior<View>

    private val adapter = UserTreeListAdapter()
    /**
     * The path of users drilled into, with the most recent on top; an empty stack means the list
     * shows the profile's own children.
     */
    private var selectedUserStack = Stack<User>()
    /**
     * Kept equal to the top of selectedUserStack, or null at the root level, where the profile is
     * the parent.
     */
    private var currentUser: User? = null
    private val viewModel: UserTreeModalViewModel by OverridableLazy(viewModels<UserTreeModalViewModel>())
    /**
     * Kept in a field so the search-result collector can detach this exact listener later.
     */
    private lateinit var onScrollListener: RecyclerView.OnScrollListener

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            BottomSheetModalUserTreeBinding.inflate(
                inflater,
                container,
                false,
            )

        return binding.root
    }

    /**
     * The order matters: setupViews initialises behavior and onScrollListener, which the event
     * handlers and the search collector read later. updateCurrentAccount runs while currentUser is
     * still null, so it shows the profile name and hides the level-up button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews(view)
        bindViewEvents()
        bindViewModel()
        updateCurrentAccount()
        loadChildUsers()
    }

    private fun setupViews(view: View) {
        LogHelper.logDebug(javaClass, "setupView")

        binding.setHasItems(true)
        binding.setIsLoading(false)

        setupBottomSheetBehaviour(view)
        setupListView()

        // Show the icon of the logged-in account
        val profile = AppState.instance.profile
        val type = profile?.userType
        // A missing distributor id falls back to 0 before the icon and colour lookups.
        val distributorId = profile?.distributorId ?: 0
        // Without a user type the header icon keeps whatever the layout gives it.
        if (type != null) {
            val imageResId = UserHelper.getUserTypeDrawableId(type, distributorId)
            val colorResId = UserHelper.getUserTypeColorId(type, distributorId)

            val icon = ContextCompat.getDrawable(requireContext(), imageResId)
            val color = ContextCompat.getColor(requireContext(), colorResId)
            binding.currentAccountIcon.setImageDrawable(icon)
            binding.currentAccountIcon.setColorFilter(color)
        }
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // The inflated root sits inside the sheet container, so the behaviour is looked up on the
        // parent; BottomSheetBehavior.from throws if that view has no bottom-sheet behaviour.
        val bottomSheet = view.parent as View
        behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.setHideable(true)
        behavior.setDraggable(true)
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        // The content is made at least as tall as the device display, so the expanded sheet fills
        // the screen even when the list has few rows.
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {}

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            },
        )
    }

    private fun setupListView() {
        binding.itemList.adapter = adapter
        adapter.setListener(this)

        // Hide the keyboard while the list is scrolled
        binding.itemList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // Any change of scroll state, including the return to idle, closes the keyboard
                // and drops focus from the search field.
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    LogHelper.logDebug(javaClass, "onScroll ListView")
                    binding.textSearchInput.hideKeyboard()
                    binding.textSearchInput.clearFocus()
                }
            },
        )

        // Init pagination load more
        onScrollListener =
            object : RecyclerView.OnScrollListener() {
                // The next page is requested when the last fully visible row is the last loaded
                // user. With 20 users, position 19 triggers loadMoreItemList. A null layout
                // manager never matches, because null is compared with an Int. The request repeats
                // on each scroll callback while these conditions hold.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    val isAllRecordsLoaded = viewModel.isAllRecordsLoaded
                    val totalItems: Int = viewModel.users.value?.size ?: 0

                    val isLastItemVisible = layoutManager?.findLastCompletelyVisibleItemPosition() == totalItems - 1

                    // If not loaded yet then load more data
                    if (!isAllRecordsLoaded && isLastItemVisible) {
                        loadMoreItemList()
                    }
                }
            }

        binding.itemList.addOnScrollListener(onScrollListener)
    }

    private fun bindViewEvents() {
        // Tapping the header selects the user on top of the stack, which is currentUser. When the
        // stack is empty it selects the profile converted to a User. If neither exists, the sheet
        // only dismisses.
        binding.currentAccountView.setOnClickListener {
            // Once Current Account Clicked
            val selectedOtherUser = if (selectedUserStack.isNotEmpty()) {
                selectedUserStack.pop()
            } else {
                AppState.instance.profile?.toUser()
            }

            // Pop from stack and return data
            LogHelper.logDebug(javaClass, "Current Account Clicked: " + selectedOtherUser?.username)
            selectedOtherUser?.let {
                mListener?.onSelectUser(it, mResultKey)
            }

            dismiss()
        }

        binding.btnLevelUp.setOnClickListener {
            handleLevelUpButtonClicked()
        }

        // Bind event actions
        binding.btnClearSearch.setOnClickListener {
            if (binding.textSearchInput.text.toString().isNotEmpty()) {
                binding.textSearchInput.clear()
                binding.textSearchInput.hideKeyboard()
                updateUI(viewModel.users.value ?: listOf())
            } else {
                dismiss()
            }
        }

        // Extend dialog when click to search
        binding.textSearchInput.setOnFocusChangeListener { _, _ ->
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Empty text is filtered out after distinctUntilChanged, so retyping the same query after
        // clearing the field searches again. The debounce searches only text left
        // unchanged for 500 ms: typing "ab" then "abc" quickly searches "abc". An error is
        // reported to Sentry and ends this stream.
        binding.textSearchInput
            .addTextWatcher()
            .map { it.toString() }
            .distinctUntilChanged()
            .filter { it.isNotEmpty() }
            .debounce(500L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    SentryHelper.capture(it)
                },
                onNext = {
                    performSearch(it.trim())
                },
            )
            .addTo(compositeDisposable)

        // Tints the clear icon active while the field has text and grey when it is empty.
        binding.textSearchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = binding.textSearchInput.text.toString()
                val isDirty = if (text.isNotEmpty()) true else false
                val iconTint = if (isDirty)
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.common_active,
                    )
                else ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.color_gray_medium,
                )

                LogHelper.logDebug(this@UserTreeModalBottomSheetFragment.javaClass, "isDirty $isDirty")
                binding.btnClearSearch.setIconTint(iconTint)
            }
        })

        // A callback for `Search` keypad button
        binding.textSearchInput.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                // The keyboard's Search key searches at once, bypassing the debounce, and it can
                // pass an empty string, which performSearch treats as a reset.
                EditorInfo.IME_ACTION_SEARCH -> {
                    performSearch((v.text ?: "").trim().toString())
                }
            }
            // Every editor action is reported as handled, not just Search.
            true
        }
    }

    /**
     * Each collector is bound to the view lifecycle: it runs while the view is at least STARTED
     * and is cancelled below that, so binding is never touched after the view is gone.
     */
    private fun bindViewModel() {
        // observe output
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.showLoading.collect { isShown ->
                        binding.setIsLoading(isShown)
                    }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A null user list is shown as empty, which switches the empty state on
                    // through setHasItems(false).
                    viewModel.users.collect { users ->
                        updateUI(users ?: listOf())
                    }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Results replace the list only while the field still has text. Empty
                    // results show the empty state. The paging
                    // listener is removed so scrolling through results does not fetch more
                    // children.
                    viewModel.searchResult.collect { searchData ->
                        if (binding.textSearchInput.text.toString().isNotEmpty()) {
                            // Reset pagination
                            binding.itemList.removeOnScrollListener(onScrollListener)

                            // update search result
                            binding.setHasItems(searchData.isNotEmpty())
                            adapter.submitList(searchData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Children are fetched for the user currently drilled into, or for the profile at the root
     * level; nothing is fetched when both are null.
     */
    private fun loadChildUsers() {
        val profile = AppState.instance.profile
        val parentId = currentUser?.id ?: profile?.id
        parentId?.let {
            viewModel.fetchChildUsers(it)
        }
    }

    // Load the next page of child users
    private fun loadMoreItemList() {
        val profile = AppState.instance.profile
        val parentId = currentUser?.id ?: profile?.id
        parentId?.let {
            viewModel.fetchMoreChildUser(it)
        }
    }

    /**
     * An empty query restores the child list. Queries of at least two characters go to the view
     * model, so "ab" searches while "a" only shows the minimum-length toast.
     */
    private fun performSearch(searchText: String) {
        if (searchText.isEmpty()) {
            hideKeyBoard()
            updateUI(viewModel.users.value ?: listOf())
        } else {
            if (searchText.length >= 2) {
                viewModel.searchUsers(searchText)
            } else {
                displayToast(R.string.error_search_input_minimum_character)
            }
        }
    }

    /**
     * Used both for the paged child list and for restoring it after a search is cleared; the empty
     * state follows the list's size.
     */
    fun updateUI(list: List<User>) {
        LogHelper.logDebug(javaClass, "updateUI for list $list")

        // Display added items
        binding.setHasItems(list.isNotEmpty())
        adapter.submitList(list)

        // Restore pagination for the child list
        binding.itemList.removeOnScrollListener(onScrollListener)
        binding.itemList.addOnScrollListener(onScrollListener)
    }

    /**
     * Drilling in pushes the user, makes it the parent, refreshes the header, and loads that
     * user's children.
     */
    private fun pushNewItemToStack(item: User) {
        selectedUserStack.push(item)
        currentUser = item

        updateCurrentAccount()
        loadChildUsers()
    }

    /**
     * Going up one level works like this: with stack [A, B], B is popped, A becomes current, and
     * A's children load. With stack [A], popping leaves it empty, so currentUser becomes null and
     * the profile's children load. An already empty stack simply resets to the profile.
     */
    private fun handleLevelUpButtonClicked() {
        // Pop last selected item
        if (selectedUserStack.isEmpty()) {
            currentUser = null
            updateCurrentAccount()
            loadChildUsers()
        } else {
            if (selectedUserStack.pop() != null) {
                currentUser = if (selectedUserStack.isNotEmpty()) {
                    // Stack extends Vector, so the last element is the top of the stack: the
                    // parent one level up.
                    selectedUserStack.lastOrNull()
                } else {
                    null
                }

                updateCurrentAccount()
                loadChildUsers()
            }
        }
    }

    /**
     * Shows the drilled-into user's name and type icon. At the root level the name and icon are
     * reset to the profile's.
     */
    private fun updateCurrentAccount() {
        val user = currentUser
        if (user != null) {
            // Update current account for pop
            binding.currentAccountText.text = user.name ?: ""
            val type = user.userType
            val distributorId = user.distributorId ?: 0
            val imageResId = UserHelper.getUserTypeDrawableId(type, distributorId)
            val colorResId = UserHelper.getUserTypeColorId(type, distributorId)

            val icon = ContextCompat.getDrawable(requireContext(), imageResId)
            val color = ContextCompat.getColor(requireContext(), colorResId)
            binding.currentAccountIcon.setImageDrawable(icon)
            binding.currentAccountIcon.setColorFilter(color)
        } else {
            // update current account as profile
            val profile = AppState.instance.profile
            binding.currentAccountText.text = profile?.name ?: ""
            val type = profile?.userType
            val distributorId = profile?.distributorId ?: 0
            if (type != null) {
                val imageResId = UserHelper.getUserTypeDrawableId(type, distributorId)
                val colorResId = UserHelper.getUserTypeColorId(type, distributorId)

                val icon = ContextCompat.getDrawable(requireContext(), imageResId)
                val color = ContextCompat.getColor(requireContext(), colorResId)
                binding.currentAccountIcon.setImageDrawable(icon)
                binding.currentAccountIcon.setColorFilter(color)
            }
        }

        // Update visibility of level up button
        binding.btnLevelUp.visibility = if(selectedUserStack.isEmpty()) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Show more drills into a user instead of selecting it.
     */
    override fun onShowMoreClicked(item: User) {
        pushNewItemToStack(item)
    }

    /**
     * Tapping a row selects that user directly and closes the sheet.
     */
    override fun onItemClicked(item: User) {
        mListener?.onSelectUser(item, mResultKey)
        dismiss()
    }

    override fun onLongItemClicked(item: User) {
        // Do nothing
    }

    /**
     * Implemented by the caller that opens the sheet; resultKey echoes the key given to the
     * constructor.
     */
    interface UserTreeDialogListener {
        fun onSelectUser(item: User, resultKey: String)
    }
}
