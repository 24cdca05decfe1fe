/*
 * Shows the notifications of the device held in AppState as a paged list, with pull-to-refresh,
 * load-more when scrolled to the bottom, and a bottom sheet for each item's detail. setupView
 * wires the adapter, the scroll listener and the swipe refresh. bindViewModel feeds the view
 * model's error, loading, list and snackbar flows into the view. onViewCreated either loads the
 * first page or redraws the list cached in activitySharedViewModel. Every list passed to updateUI
 * is written back to that cache, and later view recreations read it from there.
 */
package vn.pelrevex.feature.device.notification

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
import vn.pelrevex.common.utils.PermissionUtils
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.notification.Notification
import vn.pelrevex.feature.device.R
import vn.pelrevex.feature.device.databinding.FragmentDeviceNotificationListBinding
import vn.pelrevex.feature.share.ui.notificationDetail.NotificationDetailModalBottomSheetFragment
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseFragment::class)
class DeviceNotificationListFragment : Hilt_DeviceNotificationListFragment<FragmentDeviceNotificationListBinding>(),
    ItemClickListener<Notification>, SwipeRefreshLayout.OnRefreshListener {

    private val viewModel: DeviceNotificationListViewModel by OverridableLazy(viewModels())
    private val adapter: DeviceNotificationListAdapter = DeviceNotificationListAdapter()
    private lateinit var onScrollListener: RecyclerView.OnScrollListener

    /**
     * Set in onViewCreated. While it is null, currentDeviceId is null and both load methods do
     * nothing.
     */
    private var deviceSelected: Device? = null
    private val currentDeviceId: String?
        get() = deviceSelected?.id?.toString()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeviceNotificationListBinding
        get() = { inflater, container, attachToRoot ->
            FragmentDeviceNotificationListBinding.inflate(inflater, container, attachToRoot)
        }

    //#region Base Fragment Lifecycle
    override fun setupView() {
        super.setupView()
        hideBottomNavigation()
        setupTopAppBarMenu()
        setSnackbarParentView(binding.contextView)
        binding.apply {
            // Starts with hasItems true and loading shown, so no empty state flashes before the
            // first list reaches updateUI.
            hasItems = true
            isLoading = true
            itemList.adapter = adapter
        }
        adapter.setListener(this@DeviceNotificationListFragment)

        // Runs on every scroll event. For example, with 20 items a next page is requested once the
        // last fully visible position is 19. A null layout manager skips the whole check.
        onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val allLoaded = viewModel.isAllRecordsLoaded()
                val itemCount = viewModel.notifications.value?.size ?: 0
                if (layoutManager != null) {
                    val isAtBottom = layoutManager.findLastCompletelyVisibleItemPosition() == (itemCount - 1)

                    when {
                        // allLoaded is tested first, so no further page is requested once the view
                        // model reports every record loaded.
                        allLoaded && isAtBottom -> displaySnackbarMessage(R.string.common_all_data_loaded, 1000, false)
                        isAtBottom -> loadItemsMore()
                    }
                }
            }
        }
        binding.itemList.addOnScrollListener(onScrollListener)

        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            // A pull gesture calls onRefresh, which reloads the first page. The spinner is cleared
            // when showLoading(false) arrives.
            setOnRefreshListener(this@DeviceNotificationListFragment)
        }
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
    }

    override fun onDestroyView() {
        binding.itemList.adapter = null
        super.onDestroyView()
    }

    // Each flow is collected while the view lifecycle is at least STARTED
    override fun bindViewModel() {
        val error = viewModel.error
        val toaster = toaster
        // Scoped to viewLifecycleOwner, so each collector is cancelled with the view and never
        // writes to a binding from a destroyed view.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    error.collect { toaster.showError(it) }
                }
            }
        }

        val showLoadingFlow = viewModel.showLoading
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    showLoadingFlow.collect { showLoading(it) }
                }
            }
        }

        val notifications = viewModel.notifications
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Every emitted list goes through updateUI, which renders it and also
                    // refreshes the activity-level cache.
                    notifications.collect { updateUI(it) }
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
    }
    //#endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once per view creation. With no selected device, the title is empty and nothing
        // loads.
        deviceSelected = AppState.instance.selectedDevice
        binding.apply {
            topAppBar.title = deviceSelected?.name ?: ""
        }

        viewModel.apply {
            // isFirstLoad lives in the view model, which outlives the view. A recreated view
            // therefore redraws the cached list instead of fetching it again.
            if (isFirstLoad) {
                isFirstLoad = false
                loadItems()
            } else {
                updateUI(activitySharedViewModel.deviceNotifications.value ?: emptyList())
            }
        }

        requireActivity().apply {
            PermissionUtils.askForNotificationPermission(this)
        }
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            LogHelper.logDebug(javaClass, "setNavigationOnClickListener")
            // Defaults to 1 when there is no nav controller. Two or more visible entries pop the
            // nav stack, while one hands the press to the activity.
            val count = this.navController()?.visibleEntries?.value?.size ?: 1
            LogHelper.logDebug(javaClass, "..handleOnBackPressed $count")
            if (count > 1) {
                this.navController()?.popBackStack()
            } else activity?.onBackPressed()
        }
    }

    //#region Load data
    private fun loadItems() {
        LogHelper.logDebug(javaClass, "loadItems for device $deviceSelected")
        // Requests the first page. The same call serves both the initial load and pull-to-refresh.
        this.currentDeviceId?.let { viewModel.loadItemList(it) }
    }

    private fun loadItemsMore() {
        this.currentDeviceId?.let { viewModel.loadItemMore(it) }
    }
    //#endregion

    //#region Update UI
    internal fun updateUI(data: List<Notification>?) {
        // A null list skips the empty-state and loading updates, but it is still stored in the
        // cache and handed to the adapter.
        data?.let {
            binding.hasItems = !data.isEmpty()
            showLoading(false)
        }

        activitySharedViewModel.deviceNotifications.value = data
        adapter.submitList(data)
    }

    internal fun showLoading(loading: Boolean) {
        LogHelper.logDebug(javaClass, "showLoading $loading")
        binding.isLoading = loading
        // Only hiding stops the swipe spinner. Showing never starts it, because the spinner is
        // started by the user's pull.
        if (!loading) binding.swipeRefreshLayout.isRefreshing = false
    }
    //#endregion

    //#region Event Listeners
    override fun onItemClicked(model: Notification) {
        // The status update is requested before the sheet opens. Key and timestamp go to the sheet
        // as strings.
        viewModel.updateNotificationStatus(model)
        openDetailModalBottomSheet(model.key.toString(), model.createdAtTs.toString())
    }

    override fun onLongItemClicked(model: Notification) {
    }

    override fun onRefresh() {
        loadItems()
    }

    private fun openDetailModalBottomSheet(key: String, timestamp: String) {
        // Without an attached activity, no sheet is shown.
        val fragmentManager = activity?.supportFragmentManager ?: return
        val transaction = fragmentManager.beginTransaction()
        // Any sheet already shown under the same tag is removed in this transaction, so at most
        // one is present. The tag must match the one passed to show.
        fragmentManager.findFragmentByTag("NotificationDetailModalBottomSheetFragment")?.also {
            transaction.remove(it)
        }

        // Put on the back stack, so a back press reverses this transaction.
        transaction.addToBackStack(null)
        NotificationDetailModalBottomSheetFragment().apply {
            setup(eventKey = key, eventTs = timestamp)
            show(transaction, "NotificationDetailModalBottomSheetFragment")
        }
    }
    //#endregion

}
