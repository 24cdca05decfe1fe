/*
 * Shows the user's location shares in a list and lets them add, open, refresh or delete one. At
 * start the fragment asks the view model for shares, devices and groups, then collects the share
 * flow while its view is started, feeding the adapter and the empty-state flag. Tapping a share
 * stores it as the selection and opens a detail bottom sheet, which reads the selection, devices
 * and groups back through the listener methods and reports save or close.
 */
package vn.pelrevex.android.ui.account.share_location.fragment

import android.view.LayoutInflater
import vn.pelrevex.common.base.BaseFragment
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.android.R
import vn.pelrevex.android.databinding.FragmentTrackingShareBinding
import vn.pelrevex.android.ui.account.share_location.adapter.TrackingShareAdapter
import vn.pelrevex.common.utils.AlertDialogHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.devicegroup.DeviceGroup
import vn.pelrevex.domain.models.location_share.TrackingShareDetail
import vn.pelrevex.feature.share.bottomSheet.modal.trackingShare.TrackingShareDetailModalBottomSheetFragment
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseFragment::class)
class TrackingShareFragment
    : Hilt_TrackingShareFragment<FragmentTrackingShareBinding>(),
    BaseReportHandler by BaseReportHandlerImpl(),
    TrackingShareDetailModalBottomSheetFragment.TrackingSharingDetailListener,
    TrackingShareAdapter.LocationShareListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTrackingShareBinding =
        FragmentTrackingShareBinding::inflate

    private val viewModel: TrackingShareViewModel by OverridableLazy(viewModels<TrackingShareViewModel>())

    internal val adapter: TrackingShareAdapter = TrackingShareAdapter()

    override fun initViewModel() {
        super.bindViewModel()
        // Devices and groups are loaded here only so the detail sheet can read them later through
        // getDeviceList and getDeviceGroupList.
        viewModel.fetchLocationShareList()
        viewModel.fetchDeviceDetailList()
        viewModel.fetchDeviceGroup()
    }

    override fun setupView() {
        super.setupView()

        setupTopAppBarMenu()
        setupAdapterList()
        setupViewEvents()

        binding.refreshLayout.setColorSchemeColors(
            requireContext().getColor(R.color.colorPrimary)
        )
        // The empty state shows until the first emission of the share flow sets this flag.
        binding.hasItems = false
    }

    private fun setupViewEvents() {
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is stopped at once instead of waiting for the fetch; new data reaches
            // the list through the flow collector.
            binding.refreshLayout.isRefreshing = false
            viewModel.fetchLocationShareList()
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()

        val locationShares = viewModel.locationShares
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Collection stops when the view drops below STARTED and resumes on return, and
                // the scope belongs to the view lifecycle, so the binding is not touched after the
                // view is gone.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    locationShares.collect {
                        // The adapter always receives the whole list, and an empty list turns the
                        // empty state back on.
                        binding.hasItems = it.isNotEmpty()
                        adapter.updateList(it)
                    }
                }
            }
        }

    }

    private fun setupAdapterList() {
        adapter.setListener(this)
        binding.itemList.adapter = adapter
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_add -> {
                    // The add action sets no selection, so the sheet gets whatever
                    // selectedTrackingShare currently holds.
                    openTrackingShareDetail(childFragmentManager)
                    // True marks the item as handled, while other menu items return false.
                    return@setOnMenuItemClickListener true
                }

                else -> return@setOnMenuItemClickListener false
            }
        }
    }

    override fun onLocationShareClicked(item: TrackingShareDetail, position: Int) {
        viewModel.selectedTrackingShare = item
        openTrackingShareDetail(childFragmentManager)
    }

    override fun onLocationShareLongClicked(item: TrackingShareDetail, position: Int) {
        AlertDialogHelper.showDeleteDialog(
            requireContext(),
            requireContext().getString(R.string.tracking_sharing_delete_share)
        ) {
            // This runs only when the dialog is confirmed, and a share without an id is not
            // deleted.
            item.id?.let { shareId ->
                viewModel.deleteLocationShare(shareId)
            }
        }
    }

    // The bottom sheet calls these three getters to fill itself from the view model's state.
    override fun getTrackingShareSelected(): TrackingShareDetail? {
        return viewModel.selectedTrackingShare
    }

    override fun getDeviceList(): List<DeviceDetail> {
        return viewModel.devices
    }

    override fun getDeviceGroupList(): List<DeviceGroup> {
        return viewModel.groups
    }

    override fun onSaveDone() {
        // After a save the list is reloaded to show the change, and then the selection is reset.
        viewModel.fetchLocationShareList()
        viewModel.resetSelectedState()
    }

    override fun onClose() {
        // Closing without saving resets the selection but does not reload the list.
        viewModel.resetSelectedState()
    }
}
