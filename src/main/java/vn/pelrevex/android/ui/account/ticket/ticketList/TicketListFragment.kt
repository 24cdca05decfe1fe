/*
 * Shows the current user's tickets in a paged list with pull-to-refresh and a bottom sheet for
 * adding tickets. loadItemList passes the profile id to the view model, whose tickets flow feeds
 * updateUI, which then submits the list to the adapter. Scrolling until the last item is fully
 * visible either asks the view model for more records or shows an all-loaded snackbar. Update
 * results, swipe refresh and a successful add all run loadItemList again, which reads the profile
 * field set in bindViewModel.
 */
package vn.pelrevex.android.ui.account.ticket.ticketList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.android.R
import vn.pelrevex.android.ui.account.ticket.adapter.TicketListAdapter
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.util.OverridableLazy
import vn.pelrevex.domain.models.ticket.Ticket
import vn.pelrevex.domain.models.ticket.TicketType
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.feature.account.databinding.FragmentTicketListBinding
import vn.pelrevex.feature.share.bottomSheet.modal.ticketAdd.TicketAddBottomSheetFragment

@AndroidEntryPoint(BaseFragment::class)
class TicketListFragment : Hilt_TicketListFragment<FragmentTicketListBinding>(),
	TicketAddBottomSheetFragment.EventListener,
	ItemClickListener<Ticket>,
	SwipeRefreshLayout.OnRefreshListener {

	private val adapter = TicketListAdapter()
	private val viewModel: TicketListViewModel by OverridableLazy(viewModels<TicketListViewModel>())
	/**
	 * Stays null until bindViewModel copies it from AppState; loadItemList treats a null or empty
	 * id as a missing profile.
	 */
	private var profile : UserProfile? = null

	override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTicketListBinding
		get() = FragmentTicketListBinding::inflate

	/**
	 * Lifecycle onResume
	 */
	override fun onResume() {
		super.onResume()
		hideBottomNavigation()
	}

	override fun onDestroyView() {
		binding.itemList.adapter = null
		super.onDestroyView()
	}

	/**
	 * when setup View
	 */
	override fun setupView() {
		super.setupView()
		setupTopAppBarMenu()
		setSnackbarParentView(binding.contextView)
		binding.apply {
			// Starts with hasItems true so the empty state stays hidden before the first result,
			// and isLoading true until updateUI or showLoading(false) clears it.
			hasItems = true
			isLoading = true
		}
		setupAdapterList()
	}

	/**
	 * when setup binding viewModel events
	 */
	override fun bindViewEvents() {
		LogHelper.logDebug(this::class.java, "bindViewEvents")
		super.bindViewEvents()
	}

	/**
	 *  when setup binding viewModel state
	 */
	override fun bindViewModel() {
		// The toaster is read once here, and every error emission reuses that same instance.
		val errorToaster = toaster
		with(viewLifecycleOwner) {
			lifecycleScope.launch {
				// Bound to the view lifecycle, each collector is cancelled when the view drops
				// below STARTED and restarted when it comes back, so no UI updates reach a stopped
				// or destroyed view.
				repeatOnLifecycle(Lifecycle.State.STARTED) {
					viewModel.error.collect { errorToaster.showErrorToast(it) }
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
					viewModel.tickets.collect { updateUI(it ?: return@collect) }
				}
			}
		}
		with(viewLifecycleOwner) {
			lifecycleScope.launch {
				repeatOnLifecycle(Lifecycle.State.STARTED) {
					// The emitted value is ignored; any update result triggers a full reload for
					// the profile's user.
					viewModel.updateResult.collect { loadItemList() }
				}
			}
		}

		profile = AppState.instance.profile
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		loadItemList()
	}

// region helpers

	private fun setupAdapterList() {
		binding.itemList.adapter = adapter
		adapter.setListener(this@TicketListFragment)
		binding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)
				val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
				val allRecordsLoaded = viewModel.isAllRecordsLoaded()
				// This is the index of the last loaded ticket; with 20 tickets it is 19, so the
				// check passes once item 19 is fully on screen.
				val size = (viewModel.tickets.value?.size ?: 0) - 1
				if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == size) {
					if (allRecordsLoaded) {
						LogHelper.logDebug(this::class.java, "all data loaded.")
						displaySnackbarMessage(R.string.common_all_data_loaded)
					} else {
						LogHelper.logDebug(this::class.java, "load more data.")
						viewModel.loadItemMore()
					}
				}
			}
		})
		binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
		binding.swipeRefreshLayout.setOnRefreshListener(this)
	}

	/**
	 * Tickets currently shown in the list
	 */
	private var tickets: List<Ticket> = listOf()
	private fun updateUI(res: List<Ticket>) {
		showLoading(false)
		tickets = res
		// An empty result sets hasItems false, which switches the layout to its empty state.
		binding.hasItems = tickets.isNotEmpty()
		adapter.submitList(tickets)
	}

	private fun loadItemList() {
		// A null or empty id goes through handleAutoProfile; its callback reads the profile again
		// from AppState and loads only if the id is now non-null. The callback's own argument is
		// ignored.
		if((profile?.id ?: "").isEmpty()){
			viewModel.handleAutoProfile { _ ->
				this@TicketListFragment.profile = AppState.instance.profile
				this@TicketListFragment.profile?.id?.let { userId ->
					this@TicketListFragment.viewModel.loadItemList(userId)
				}
			}
			return
		}
		val ownerUserId = profile?.id ?: return
		LogHelper.logDebug(this::class.java, "loadItemList for userId $ownerUserId")
		viewModel.loadItemList(ownerUserId)
	}

	private fun setupTopAppBarMenu() {
		binding.topAppBar.setNavigationOnClickListener { activity?.onBackPressed() }
		binding.topAppBar.setOnMenuItemClickListener { menuItem: MenuItem ->
			if (menuItem.itemId == R.id.action_add) {
				handleAddNewTicket()
				// Returning true consumes the add action, and any other item returns false.
				return@setOnMenuItemClickListener true
			}
			LogHelper.logDebug(this::class.java, "unknown MenuItem")
			false
		}
	}
	/**
	 * Show or hide loading
	 * @param doShow
	 * - true to show data loading
	 * - false to hidden data loading
	 */
	private fun showLoading(doShow: Boolean) {
		LogHelper.logDebug(this::class.java, "showLoading $doShow")
		binding.isLoading = doShow
		// Hiding the loader also stops the swipe-refresh spinner, but showing it never starts that
		// spinner.
		if (doShow.not()) {
			binding.swipeRefreshLayout.isRefreshing = false
		}
	}

	/**
	 * when user click an item
	 * @param item is the clicked ticket
	 */
	override fun onItemClicked(item: Ticket) {
		// The ticket id is passed to the detail screen as a string navigation argument.
		val action = TicketListFragmentDirections.showTicketDetailScreen(item.id.toString())
		navController()?.navigate(action)
	}

	override fun onLongItemClicked(item: Ticket) {
	}

	override fun onRefresh() {
		// The refreshing snackbar appears before the reload starts, and the spinner stops when
		// showLoading(false) runs.
		displaySnackbarMessage(R.string.common_refreshing, 1000)
		loadItemList()
	}

// region event handlers

	private fun handleAddNewTicket() {
		LogHelper.logDebug(this::class.java, "handleAddNewTicket")
		openTicketAddModalBottomSheet()
	}

// endregion

	override fun onDismissedWithSuccessUpdate() {
		// The add sheet calls this only after a successful update, so the new ticket appears after
		// a reload.
		loadItemList()
	}

	private fun openTicketAddModalBottomSheet() {
		val activity = activity ?: return
		val fragmentManager: FragmentManager = activity.supportFragmentManager
		val transaction = fragmentManager.beginTransaction()
		// Any sheet already under this tag is removed in the same transaction, so only one add
		// sheet is shown. The tag here must match the one passed to show.
		val prev = fragmentManager.findFragmentByTag("TicketAddBottomSheetFragment")
		if (prev != null) {
			transaction.remove(prev)
		}
		transaction.addToBackStack(null)
		// The sheet creates NORMAL tickets and reports back through this fragment's EventListener.
		val bottomSheetFragment = TicketAddBottomSheetFragment(TicketType.NORMAL, this)
		bottomSheetFragment.show(transaction, "TicketAddBottomSheetFragment")
	}
}
