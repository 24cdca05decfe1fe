/*
 * Shows the signed-in user's vehicle drivers in a searchable list and lets the user add, edit and
 * delete them. The list is requested from the view model by the user id held in AppState. That
 * happens when the view is created, on every resume, on pull-to-refresh, after a delete finishes
 * and after the detail bottom sheet reports a save. The view model's loading flag, toast message
 * ids and driver list are observed only while the view is at least STARTED. Item taps and the add
 * menu action open the detail sheet, a long press asks before deleting, and search text goes to
 * the view model as a keyword.
 */
package vn.pelrevex.android.ui.account.driver_manager.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.android.R
import vn.pelrevex.android.databinding.FragmentDriverListBinding
import vn.pelrevex.android.ui.account.driver_manager.view.adapter.DriverListAdapter
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.base.delegate.StateLogger
import vn.pelrevex.common.base.delegate.StateLoggerImpl
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.AlertDialogHelper
import vn.pelrevex.domain.models.driver.VehicleDriver
import vn.pelrevex.feature.share.bottomSheet.modal.driverDetail.DriverDetailModalBottomSheetFragment
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.views.searchView.CommonSearchView

@AndroidEntryPoint(BaseFragment::class)
class DriverListFragment :
    Hilt_DriverListFragment<FragmentDriverListBinding>(),
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    DriverListAdapter.DriverItemListener,
    StateLogger by StateLoggerImpl(),
    DriverDetailModalBottomSheetFragment.OnSaveDriverDoneListener,
    CommonSearchView.EventListener {

    private val viewModel by viewModels<DriverListFragmentViewModel>()

    override val bindingInflater: (
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentDriverListBinding
        get() = FragmentDriverListBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchDriverList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate, which runs once per fragment instance, rather than in
        // the view callbacks, which rerun each time the view is recreated.
        registerLifecycleOwner(this@DriverListFragment)
    }

    override fun onResume() {
        super.onResume()
        fetchDriverList()
    }

    /**
     * Each observation runs in its own coroutine so the three stay independent. repeatOnLifecycle
     * cancels them when the view drops below STARTED and restarts them when it returns.
     */
    override fun bindViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.showLoading
                    .observeShowLoading(this@DriverListFragment)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel
                    .toastMessageId
                    .observeToastMessage(toaster)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.vehicleDriverList.observeVehicleDriverList(this@DriverListFragment)
            }
        }
    }

    /**
     * The adapter is a fragment field, so it outlives each view instance; onDestroyView detaches
     * it from the RecyclerView so it does not keep the destroyed view reachable.
     */
    private val adapter = DriverListAdapter()
    override fun setupView() {
        super.setupView()
        binding.itemList.adapter = adapter
        adapter.setListener(this)
        binding.searchView.setEventListener(this)
    }

    override fun onDestroyView() {
        binding.itemList.adapter = null
        super.onDestroyView()
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        setupTopAppBarEvents()
        binding.swipeRefreshLayout.setOnRefreshListener {
            fetchDriverList()
        }
    }

    private fun setupTopAppBarEvents() {
        binding.topAppBar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // The listener returns true only for the add action, which marks the click as handled; any
        // other item id is logged and reported as unhandled.
        binding.topAppBar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_add -> {
                    // Passing null as the driver opens the sheet for a new entry, and passing this
                    // fragment lets onSaveDriverDone refresh the list.
                    showDriverDetail(requireActivity(), null, this)
                    true
                }

                else -> {
                    LogHelper.logDebug(this::class.java, "unknown MenuItem")
                    false
                }
            }
        }
    }

    /**
     * When no user id is set, nothing is requested and the current list stays as it is.
     */
    private fun fetchDriverList() {
        AppState.getInstance().currentUserId?.let { userId ->
            viewModel.getVehicleDriverList(userId)
        }
    }

    override fun onItemClickListener(item: VehicleDriver) {
        showDriverDetail(requireActivity(), item, this)
    }

    override fun onLongClickListener(item: VehicleDriver) {
        // Deletion runs only from the positive button, and the list is fetched again only inside
        // the delete callback, so the refresh comes after the delete completes.
        AlertDialogHelper.showCustomConfirmDialog(
            requireContext(),
            getString(R.string.driver_management_delete),
            getString(R.string.driver_management_delete_confirm),
            getString(R.string.common_ok),
            getString(R.string.common_cancel),
            positiveAction = {
                viewModel.deleteDriver(item) {
                    // Fetch lại driver list sau khi xoá
                    fetchDriverList()
                }
            },
            negativeAction = null
        )
    }

    override fun onSearchTextChanged(text: String) {
        LogHelper.logDebug(this::class.java, "perform search: $text")
        // Only the keyword changes here; no new fetch is made.
        viewModel.setKeyword(text)
    }

    override fun onSaveDriverDone() {
        // Called by the detail sheet after a save, so the list picks up the added or edited
        // driver.
        LogHelper.logDebug("fetch driver list after save done")
        fetchDriverList()
    }

}
