/*
 * The device events page of the notifications tab: the account's notifications grouped by day,
 * newest first, with pull-to-refresh and the next page loaded when the list is scrolled to its
 * end. A tap marks the notification read (in memory, as the view model does) and opens its
 * detail; when the tab marks all read on the server, every shown notification is marked read.
 */
package vn.pelrevex.feature.notification.notification.event_list_device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.notification.Notification
import vn.pelrevex.feature.notification.R
import vn.pelrevex.feature.notification.databinding.FragmentEventListNotificationBinding
import vn.pelrevex.feature.notification.notification.NotificationViewModel
import vn.pelrevex.feature.notification.notification.base.EventDeviceDaySection
import vn.pelrevex.feature.notification.notification_detail.NotificationDetailFragment
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseFragment::class)
class EventListDeviceFragment : Hilt_EventListDeviceFragment<FragmentEventListNotificationBinding>(),
    ItemClickListener<Notification>, SwipeRefreshLayout.OnRefreshListener {

    private val viewModel: EventListDeviceViewModel by OverridableLazy(viewModels<EventListDeviceViewModel>())

    /** The tab's view model, kept in the activity: reports when all were marked read. */
    private val notificationViewModel: NotificationViewModel by OverridableLazy(activityViewModels<NotificationViewModel>())

    private val adapter = EventListDeviceAdapter()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEventListNotificationBinding =
        FragmentEventListNotificationBinding::inflate

    override fun setupView() {
        super.setupView()
        setSnackbarParentView(binding.contextView)
        binding.hasItems = true
        binding.isLoading = true
        binding.itemList.adapter = adapter
        adapter.setListener(this)
        binding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() == adapter.itemCount - 1) {
                    viewModel.handleUiEvent(EventListDeviceUiEvent.LoadMoreDeviceNotifications)
                }
            }
        })
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        if (viewModel.isFirstLoad) {
            viewModel.isFirstLoad = false
            viewModel.handleUiEvent(EventListDeviceUiEvent.LoadDeviceNotifications)
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        bindTo(viewModel.error) { toaster.display(it) }
        bindTo(viewModel.showLoading) { showLoading(it) }
        bindTo(viewModel.notifications) { updateUI(it) }
        bindTo(viewModel.snackbarMessageId) { displaySnackbarMessage(it) }
        bindTo(notificationViewModel.isMarkSuccess) { isSuccess ->
            if (isSuccess) viewModel.handleUiEvent(EventListDeviceUiEvent.MarkAllAsRead)
        }
    }

    private fun updateUI(list: List<EventDeviceDaySection>) {
        // The first, empty value of the list flow comes before anything was loaded.
        if (list.isEmpty() && viewModel.getOriginData().isEmpty() && binding.isLoading) return
        binding.hasItems = list.isNotEmpty()
        adapter.updateList(list, requireContext())
    }

    private fun showLoading(isLoading: Boolean) {
        LogHelper.logDebug(javaClass, "showLoading $isLoading")
        binding.isLoading = isLoading
        if (!isLoading) binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onRefresh() {
        viewModel.handleUiEvent(EventListDeviceUiEvent.RefreshDeviceNotifications)
    }

    override fun onItemClicked(item: Notification) {
        viewModel.handleUiEvent(EventListDeviceUiEvent.MarkItemAsRead(item) { adapter.notifyItemChanged(item) })
        openDetail(item)
    }

    /** Opens the notification's detail over the whole screen; Back or the toolbar closes it. */
    private fun openDetail(item: Notification) {
        val id = item.id ?: return
        val detail = NotificationDetailFragment().apply {
            arguments = Bundle().apply {
                putString(NotificationDetailFragment.ARG_ID, id)
                putString(NotificationDetailFragment.ARG_CREATED_AT_TS, item.createdAtTs?.toString().orEmpty())
            }
        }
        requireActivity().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, detail, NotificationDetailFragment.TAG)
            .addToBackStack(null)
            .commit()
    }
}
