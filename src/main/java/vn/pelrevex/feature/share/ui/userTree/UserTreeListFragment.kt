/*
 * Shows a browsable tree of users and returns the one the user picks to the previous screen as a
 * fragment result. The list starts with the children of the logged-in profile. Tapping "show more"
 * on a row pushes that user onto selectedUserStack and reloads with that user's children. The
 * level-up button, the toolbar navigation icon and the system back button pop the stack instead.
 * The view model's users and searchResult flows both feed updateUI. Scrolling to the last row
 * pages in more children of the same parent. Search runs on the IME search action and on debounced
 * typing.
 */
package vn.pelrevex.feature.share.ui.userTree

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.nimblehq.common.extensions.clear
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Stack
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.common.utils.UserHelper
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.databinding.FragmentUserTreeBinding
import vn.pelrevex.feature.share.util.OverridableLazy
import vn.pelrevex.foundation.extension.addTextWatcher

/**
 * The fragment is its own adapter click listener, so row taps come back into onItemClicked,
 * onShowMoreClicked and onLongItemClicked.
 */
@AndroidEntryPoint(BaseFragment::class)
class UserTreeListFragment : Hilt_UserTreeListFragment<FragmentUserTreeBinding>(),
    UserTreeListAdapter.UserTreeClickListener<User> {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUserTreeBinding =
        FragmentUserTreeBinding::inflate

    //region Variables
    /** If this user is null, get data from current User. */
    private var currentUser: User? = null

    /**
     * It is assigned in setupView and registered on the list there, so it exists only after
     * setupView has run.
     */
    private lateinit var onScrollListener: RecyclerView.OnScrollListener

    private val viewModel: UserTreeListViewModel by OverridableLazy(viewModels<UserTreeListViewModel>())
    private val adapter = UserTreeListAdapter()
    /**
     * Each entry is a user the view was drilled into, and the top entry is the one whose children
     * are shown. An empty stack means the profile root, which hides the level-up button and makes
     * back leave the screen.
     */
    private val selectedUserStack: Stack<User> = Stack()
    //endregion

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the bottom navigation is hidden again after returning from
        // another screen.
        hideBottomNavigation()
    }

    override fun setupView() {
        super.setupView()
        setupTopAppBarMenu()

        setSnackbarParentView(binding.contextView)

        binding.apply {
            // hasItems starts true so the empty state is not shown before the first load, and
            // isLoading stays true until showLoading first emits.
            hasItems = true
            isLoading = true
        }

        binding.itemList.adapter = adapter
        adapter.listener = this

        // Any change in scroll state dismisses the keyboard and takes focus off the search box.
        binding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                hideKeyBoard()
                binding.textSearchInput.clearFocus()
            }
        })

        onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?

                // When everything already loaded
                // => Stop fetching more data
                val allRecordsLoaded = viewModel.isAllRecordsLoaded
                val totalItemsLoaded =
                    viewModel.users.value?.size ?: 0
                // For example, with 20 users loaded the last index is 19, so a fully visible row
                // 19 triggers the next page. A null layout manager compares null with the index
                // and never matches.
                val isLastItemVisible: Boolean =
                    layoutManager?.findLastCompletelyVisibleItemPosition() == (totalItemsLoaded - 1)
                if (!allRecordsLoaded && isLastItemVisible) loadMoreItemList()
            }
        } // end onScrollListener
        binding.itemList.addOnScrollListener(onScrollListener)
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        // While drilled in, back clears the search and goes up one level. At the root, it leaves
        // the screen.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            if (selectedUserStack.isNotEmpty()) {
                binding.textSearchInput.clear()
                handleLevelUpButtonClicked()
            } else navController()?.popBackStack()
        }

        // pop removes the user currently shown and returns it. On an empty stack, Stack.pop throws
        // EmptyStackException, which is reported, and the logged-in profile is returned instead.
        // Navigation pops in both cases.
        binding.currentAccountView.setOnClickListener {
            try {
                val selectedUser = selectedUserStack.pop()
                sendResultBack(selectedUser)
            } catch (ex: Exception) {
                SentryHelper.capture(ex)
                AppState.instance.profile?.toUser()?.let { sendResultBack(it) }
            }

            navController()?.popBackStack()
        }

        binding.btnLevelUp.setOnClickListener {
            handleLevelUpButtonClicked()
        }

        binding.btnClearSearch.setOnClickListener {
            binding.textSearchInput.clear()
            hideKeyBoard()
            // Clearing the search restores the last child list from viewModel.users and drops any
            // search results on screen.
            updateUI(items = viewModel.users.value ?: listOf())
        }

        binding.textSearchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The clear button is tinted active only while the box holds text.
            override fun afterTextChanged(s: Editable?) {
                val isDirty = binding.textSearchInput.text.toString().isNotEmpty()
                val color = if (isDirty) {
                    ContextCompat.getColorStateList(requireContext(), R.color.common_active)
                } else {
                    ContextCompat.getColorStateList(requireContext(), R.color.color_gray_medium)
                }
                LogHelper.logDebug(javaClass, "isDirty $isDirty")
                binding.btnClearSearch.iconTint = color
            }
        })

        // The IME search action searches at once, bypassing the debounce. Returning true consumes
        // every editor action, including ones other than search.
        binding.textSearchInput.setOnEditorActionListener { view, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    performSearch((view.text ?: "").toString().trim())
                }
            }
            true
        }

        // Empty text is filtered out, so clearing the box never triggers a search. Repeated values
        // are dropped, and a value is searched only after 500 ms without a newer one. For example,
        // typing "ab" and then "abc" within 500 ms searches only "abc". The subscription ends with
        // compositeDisposable.
        binding.textSearchInput.addTextWatcher()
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
                onNext = { query ->
                    val safetyQuery = query.trim()
                    performSearch(safetyQuery)
                }).addTo(compositeDisposable)
    }

    /**
     * Each collector runs only while the view is at least STARTED. users and searchResult both
     * call updateUI, so the list shows whichever emitted last.
     */
    override fun bindViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.error.collect { toaster.display(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.showLoading.collect { showLoading(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.snackbarMessageId.collect { displaySnackbar(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.users.collect { updateUI(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.searchResult.collect { updateUI(it) }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header is set before loading, and both use currentUser. Because the fields outlive
        // the view, a recreated view reloads the level that was open.
        updateCurrentAccount()
        loadChildUsers()
    }

    fun updateUI(items: List<User>) {
        // hasItems switches the binding between the list and its empty state.
        binding.hasItems = items.isNotEmpty()
        adapter.submitList(items)
    }

    private fun updateCurrentAccount() {
        val currentUserLocal = currentUser
        // At the root, the title, label and icon come from the profile.
        if (currentUserLocal == null) {
            val profile = AppState.instance.profile
            binding.topAppBar.title = profile?.name ?: ""
            binding.currentAccountText.text = profile?.name ?: ""
            profile?.toUser()?.let { profileUser ->
                val profileDistributorId = profileUser.distributorId ?: 0
                val imageId = UserHelper.getUserTypeDrawableId(profileUser.userType, profileDistributorId)
                val iconColor = UserHelper.getUserTypeColorId(profileUser.userType, profileDistributorId)
                binding.currentAccountIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), imageId))
                binding.currentAccountIcon.setColorFilter(ContextCompat.getColor(requireContext(), iconColor))
            }
        } else {
            binding.topAppBar.title = currentUserLocal.name ?: ""
            binding.currentAccountText.text = currentUserLocal.name ?: ""
            // Set icon
            val userType = currentUserLocal.userType
            // A missing distributorId is passed as 0 to both UserHelper lookups.
            val distributorId = currentUserLocal.distributorId ?: 0
            val imageId = UserHelper.getUserTypeDrawableId(userType, distributorId)
            val iconColor = UserHelper.getUserTypeColorId(userType, distributorId)
            val icon = ContextCompat.getDrawable(requireContext(), imageId)
            val iconColorInt = ContextCompat.getColor(requireContext(), iconColor)
            binding.currentAccountIcon.setImageDrawable(icon)
            binding.currentAccountIcon.setColorFilter(iconColorInt)
        }

        // LevelUp button
        val visibility = if (selectedUserStack.isEmpty()) View.INVISIBLE else View.VISIBLE
        // INVISIBLE rather than GONE keeps the button's space in the layout at the root.
        binding.btnLevelUp.visibility = visibility
    }

    private fun loadChildUsers() {
        val currentUserLocal = AppState.instance.profile
        // The parent is the drilled-into user if there is one, otherwise the profile. When both
        // are null, nothing is fetched.
        val parentId = currentUser?.id ?: currentUserLocal?.id
        parentId?.let { viewModel.fetchChildUsers(it) }
    }

    private fun loadMoreItemList() {
        val currentUserLocal = AppState.instance.profile
        val parentId = currentUser?.id ?: currentUserLocal?.id
        // This uses the same parent resolution as loadChildUsers, so paging continues the list
        // currently shown.
        parentId?.let { viewModel.fetchMoreChildUser(it) }
    }

    private fun performSearch(searchText: String) {
        // Callers pass trimmed text. For example, "a" shows a toast and "ab" searches.
        if (searchText.length < 2) {
            displayToast(R.string.error_search_input_minimum_character)
        } else {
            viewModel.searchUsers(searchText)
        }
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            if (selectedUserStack.isNotEmpty()) {
                // Back to parent
                binding.textSearchInput.clear()
                handleLevelUpButtonClicked()
            } else {
                // Pop nav stack
                navController()?.popBackStack()
            }
        }

        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                else -> LogHelper.logDebug(javaClass, "unknown MenuItem").run { return@setOnMenuItemClickListener false }
            }
        }
    }

    fun showLoading(isLoading: Boolean) {
        LogHelper.logDebug(javaClass, "showLoading $isLoading")
        binding.isLoading = isLoading
    }

    private fun pushNewItemToStack(item: User) {
        // The header and list are refreshed from the new currentUser right after the push.
        selectedUserStack.push(item)
        currentUser = item
        updateCurrentAccount()
        loadChildUsers()
    }

    private fun handleLevelUpButtonClicked() {
        // With nothing to pop, the view resets to the profile root.
        if (selectedUserStack.isEmpty()) {
            // Move to parent
            this.currentUser = null
            updateCurrentAccount()
            loadChildUsers()
            return
        }

        val removedItem: User? = selectedUserStack.pop()
        removedItem?.let {
            // For example, with stack [A, B] showing B, popping B makes A current. With [A], the
            // stack empties, currentUser becomes null, and the profile root is shown.
            this.currentUser = selectedUserStack.lastOrNull()
            updateCurrentAccount()
            loadChildUsers()
        }
    }

    private fun sendResultBack(result: User) {
        // The same string is used as the request key and the bundle key, so the receiving listener
        // must use it for both.
        setFragmentResult(
            "INTENT_USER_TREE_SELECTED",
            bundleOf("INTENT_USER_TREE_SELECTED" to result)
        )

    }

    // region Cell click listener
    override fun onItemClicked(item: User) {
        // Picking a row returns it and closes the screen.
        sendResultBack(item)
        navController()?.popBackStack()
    }

    override fun onShowMoreClicked(item: User) {
        // "Show more" drills into the row's children and does not return a result.
        pushNewItemToStack(item)
    }

    /**
     * Long clicks are ignored.
     */
    override fun onLongItemClicked(item: User) {}
}
