/*
 * Shows the user's reminders in a list that can be searched and refreshed by pulling down, and
 * opens a bottom sheet to add or edit a reminder or a dialog to delete one. Data flows one way:
 * loadItemList asks the view model for reminders, the reminders flow hands each list to updateUI,
 * and updateUI stores the full list and passes it to performFilterList, which submits a filtered
 * copy to the adapter. A change in search text filters the stored list again without reloading it.
 * A pull-to-refresh, an update result and a successful close of the detail sheet all trigger a
 * full reload. A profile id must be known before loading.
 */
package vn.pelrevex.feature.account.ui.reminder.reminderList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.remind.Reminder
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.FragmentReminderListBinding
import vn.pelrevex.feature.account.ui.reminder.adapter.ReminderListAdapter
import vn.pelrevex.feature.account.ui.reminder.reminderDetail.ReminderDetailModalBottomSheetFragment
import vn.pelrevex.feature.share.util.OverridableLazy
import vn.pelrevex.feature.share.views.searchView.CommonSearchView

@AndroidEntryPoint(BaseFragment::class)
class ReminderListFragment : Hilt_ReminderListFragment<FragmentReminderListBinding>(),
    CommonSearchView.EventListener,
    ItemClickListener<Reminder>, ReminderDetailModalBottomSheetFragment.EventListener,
    SwipeRefreshLayout.OnRefreshListener {

    private val viewModel: ReminderListViewModel by OverridableLazy(viewModels<ReminderListViewModel>())
    private var onScrollListener: RecyclerView.OnScrollListener? = null

    private val adapter: ReminderListAdapter = ReminderListAdapter()
    /**
     * Last unfiltered list from the view model. Filtering always starts from this list, so
     * clearing the search shows every reminder again.
     */
    private var items: List<Reminder> = emptyList()

    /**
     * Read from AppState when the view model is bound, and read again after handleAutoProfile
     * completes. A null profile or a missing id sends loading through the auto-profile path.
     */
    private var profile: UserProfile? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReminderListBinding
        get() = FragmentReminderListBinding::inflate

    override fun onResume() {
        super.onResume()
        hideBottomNavigation()
    }

    override fun setupView() {
        super.setupView()

        setupTopAppBarMenu()

        setSnackbarParentView(binding.contextView)

        // hasItems starts true so the empty state does not flash before the first list arrives.
        // isLoading stays true until showLoading(false) runs.
        binding.hasItems = true
        binding.isLoading = true

        binding.searchView.setEventListener(this)

        setupAdapterList()
    }

    override fun bindViewEvents() {
        LogHelper.logDebug(javaClass, "bindViewEvents")
        super.bindViewEvents()
    }

    override fun bindViewModel() {
        // Each flow is collected in the view's lifecycle scope only while the view is at least
        // STARTED. Collection pauses when the view stops, resumes when it starts again, and ends
        // when the view is destroyed.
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

        val reminders = viewModel.reminders
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    reminders.collect { updateUI(it) }
                }
            }
        }

        val updateResult = viewModel.updateResult
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The emitted value is ignored. Any update result causes a full reload instead
                    // of a change to the current list.
                    updateResult.collect { loadItemList() }
                }
            }
        }

        profile = AppState.instance.profile
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadItemList()

    }

    private fun setupAdapterList() {

        binding.itemList.adapter = adapter
        adapter.setListener(this)

        // Any change in scroll state hides the keyboard and removes focus from the search field.
        binding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                hideKeyBoard()
                binding.searchView.clearSearchFocus()
            }
        })

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    internal fun updateUI(list: List<Reminder>) {
        // Calling showLoading(false) also stops the swipe-refresh spinner.
        showLoading(false)
        items = list
        // This value is replaced straight away by performFilterList, which sets it from the
        // filtered list.
        binding.hasItems = items.isNotEmpty()
        performFilterList()
    }

    internal fun loadItemList() {
        // A null profile and a null id both become "", so both take the auto-profile branch.
        val id = profile?.id ?: ""
        if (id.isEmpty()) {
            // No profile yet: resolve it first, then load with its id
            viewModel.handleAutoProfile({_ ->
                profile = AppState.instance.profile
                // If the profile still has no id after the callback, nothing is loaded.
                profile?.id?.let { viewModel.loadItemList(it) }
            })
        } else {
            viewModel.loadItemList(id)
        }
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // Returning true marks the menu click as handled. Unknown items return false so other
        // handlers can take them.
        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_add -> {
                    // Passes null, meaning there is no existing reminder to edit.
                    openReminderDetailModalBottomSheet(null)
                    true
                }
                else -> {
                    LogHelper.logDebug(javaClass, "unknown MenuItem")
                    false
                }
            }
        }
    }

    internal fun showLoading(isLoading: Boolean) {
        LogHelper.logDebug(javaClass, "showLoading " + isLoading.toString())
        binding.isLoading = isLoading

        // Only false changes the refresh spinner. Passing true never starts the spinner.
        if (!isLoading) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onItemClicked(item: Reminder) {
        openReminderDetailModalBottomSheet(item)
    }

    override fun onLongItemClicked(item: Reminder) {
        // A long press asks for confirmation first. Only the OK button calls deleteReminder, with
        // the id converted to a string. Cancel just closes the dialog.
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.common_confirm)
            .setMessage(R.string.common_are_you_sure_delete)
            .setNegativeButton(R.string.common_cancel) { dialog, _ ->
                dialog.cancel()
            }
            .setPositiveButton(R.string.common_ok) { _, _ ->
                viewModel.deleteReminder(item.id.toString())
            }
            .show()
    }

    override fun onRefresh() {
        this.displaySnackbarMessage(R.string.common_refreshing, 1000)
        loadItemList()
    }

    override fun onSearchTextChanged(text: String) {
        LogHelper.logDebug(javaClass, "onSearchTextChanged: $text")
        performFilterList()
    }

    private fun performFilterList() {
        val keyword = binding.searchView.currentTextSearch()
        // An empty keyword keeps every item. Otherwise the keyword must appear in name or
        // deviceName, ignoring case. For example, "car" matches the name "Car wash" or the device
        // "MY CAR". An item whose name and deviceName are both null never matches a non-empty
        // keyword.
        val filteredList = items.filter {
            keyword.isEmpty() || ((it.name?.contains(keyword, true) == true)
                            || (it.deviceName?.contains(keyword, true) == true))
        }

        binding.hasItems = filteredList.isNotEmpty()
        adapter.submitList(filteredList)
    }

    private fun openReminderDetailModalBottomSheet(item: Reminder?) {
        val activity: FragmentActivity? = this.activity
        if (activity != null) {
            val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
            // Any sheet already open under the same tag is removed in the same transaction, so at
            // most one detail sheet is shown. The transaction is also added to the back stack.
            val prev = activity.supportFragmentManager.findFragmentByTag(
                "ReminderDetailModalBottomSheetFragment"
            )
            if (prev != null) {
                fragmentTransaction.remove(prev)
            }
            fragmentTransaction.addToBackStack(null)

            val dialogFragment = ReminderDetailModalBottomSheetFragment(item, this)
            dialogFragment.show(fragmentTransaction, "ReminderDetailModalBottomSheetFragment")
        }
    }

    /**
     * Called back by the detail sheet after a successful save, so the list is reloaded to show the
     * change.
     */
    override fun onDismissedWithSuccessUpdate() {
        LogHelper.logDebug(javaClass, "onDismissedWithSuccessUpdate")
        loadItemList()
    }


}
