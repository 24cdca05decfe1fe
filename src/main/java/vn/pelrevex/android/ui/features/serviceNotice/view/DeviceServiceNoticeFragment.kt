/*
 * Shows the user's devices in a list that can be filtered, searched and checked, and lets the user
 * send a renewal request ticket or call a hotline from a bottom sheet. Each user action (search
 * text, filter item, checkbox, row click, select-all) goes to DeviceServiceNoticeViewModel. In
 * bindViewModel the fragment collects the view model's flows to refresh the two adapters, the
 * refresh spinner, the select-all box, the request button and toasts. The device list is fetched
 * when the view is created and again on swipe-to-refresh, but only when a current user id exists.
 * Opening the sheet first asks the view model for the selected device names, puts them into the
 * content text, then expands the sheet.
 */
package vn.pelrevex.android.ui.features.serviceNotice.view

import android.Manifest
import vn.pelrevex.common.base.BaseFragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.android.R
import vn.pelrevex.android.databinding.FragmentDeviceServiceNoticeBinding
import vn.pelrevex.android.ui.features.serviceNotice.view.adapter.DeviceServiceNoticeAdapter
import vn.pelrevex.android.ui.features.serviceNotice.view.model.DeviceServiceFilterItem
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.listeners.ItemCheckBoxListener
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.utils.PermissionUtils
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.common.FilterableItem
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.feature.share.adapters.CommonFilterListAdapter
import vn.pelrevex.feature.share.bottomSheet.modal.ticketAdd.TicketFormData

/**
 * The fragment is its own row-click, checkbox and filter listener. All three are registered in
 * setupAdapter, so each adapter calls back into this class, which hands the event to the view
 * model.
 */
@AndroidEntryPoint(BaseFragment::class)
class DeviceServiceNoticeFragment : Hilt_DeviceServiceNoticeFragment<FragmentDeviceServiceNoticeBinding>(),
    ItemClickListener<DeviceDetail>, ItemCheckBoxListener<DeviceDetail>,
    CommonFilterListAdapter.EventListener<FilterableItem> {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeviceServiceNoticeBinding
        get() = FragmentDeviceServiceNoticeBinding::inflate

    /**
     * Assigned in setupView; the click listeners set in bindViewEvents read it, so it must be
     * assigned before any of those clicks can fire.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    private val viewModel: DeviceServiceNoticeViewModel by viewModels()

    /**
     * Created with the fragment rather than the view, so the same adapter instances are attached
     * again to the new lists in setupAdapter when the view is recreated.
     */
    private val adapter = DeviceServiceNoticeAdapter()
    private val filterAdapter = CommonFilterListAdapter<FilterableItem>()

    /**
     * Starts the first load each time a view is created; swipe-to-refresh runs the same fetch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fetchDeviceList()
    }

    /**
     * The request button starts inactive until hasSelected emits true, while the send button is
     * always active. The sheet starts hidden.
     */
    override fun setupView() {
        super.setupView()
        setupAdapter()
        changeActiveStatusButtonRequestExtension(false)
        setActiveButton(binding.bottomSheetView.btnSendRequest, true)

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetView.bottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        setSnackbarParentView(binding.container)
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.checkHasSelected()
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        binding.topAppBar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        binding.swipeRefreshLayout.setOnRefreshListener {
            fetchDeviceList()
        }

        binding.etSearchText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(value: Editable?) {
                // Each edit, including clearing the field to empty text, sends the whole current
                // text as the keyword; a null Editable is ignored.
                value?.let { viewModel.setKeyWord(it.toString()) }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        binding.etSearchText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus.not()) {
                hideKeyBoard()
            }
        }

        // isChecked is read after the click has toggled it, so the new state is sent; the
        // isSelectAll collector later writes the view model's value back to the box.
        binding.checkBoxAll.setOnClickListener { viewModel.markItemsAsCheckAll(binding.checkBoxAll.isChecked) }

        binding.btnRequestExtension.setOnClickListener { showBottomSheet(bottomSheetBehavior) }
        binding.bottomSheetView.topAppBar.setNavigationOnClickListener { bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN }
        // Builds the ticket from the profile id (null when there is no profile) and the sheet's
        // title and content text. It hides the sheet right away without waiting for the ticket
        // result.
        binding.bottomSheetView.btnSendRequest.setOnClickListener {

            val profile = AppState.instance.getProfile()
            val data = TicketFormData()
            data.userId = profile?.id
            data.title = binding.bottomSheetView.title.text.toString()
            data.content = binding.bottomSheetView.contentText.text.toString()

            viewModel.createNewTicket(data)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        binding.bottomSheetView.btnContactSupplier.setOnClickListener { checkPhoneCallPermission() }
    }

    private fun checkPhoneCallPermission() {
        // showContactSupplierDialog is passed as the callback. The returned code is checked only
        // for the denied-forever case, which shows a 3000 ms snackbar whose action opens the
        // system settings.
        val result = PermissionUtils.askForPermission(
            requireActivity(),
            Manifest.permission.CALL_PHONE
        ) { showContactSupplierDialog() }

        // -1: permission still has to be granted from the system settings
        if (result == PermissionUtils.PERMISSION_DENIED_FOREVER) {
            val message = requireContext().resources.getString(R.string.common_permission_grant)
            displaySnackbarWithAction(
                message,
                3000,
                false
            ) { PermissionUtils.showSystemSetting(requireActivity()) }
        }
    }

    private fun showContactSupplierDialog() {
        MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.login_call_customer_care)
            .setMessage(R.string.common_are_you_sure)
            .setNegativeButton(
                R.string.common_cancel,
            ) { dialog, _ ->
                dialog.cancel()
            }
            .setPositiveButton(
                R.string.common_ok,
            ) { _, _ ->
                val number = viewModel.distributor?.hotlineNumber.orEmpty()
                // Example: hotline 1900123 gives "tel:1900123". A null distributor or an empty
                // hotline falls back to the app's customer care number string resource.
                val tel =
                    if (number.isNotEmpty()) "tel:$number"
                    else getString(R.string.app_customer_care_phone_number_value)
                makeAPhoneCall(tel)
            }
            .show()
    }

    private fun makeAPhoneCall(phoneNumber: String) {
        // Any Throwable from parsing the number or starting the activity is caught and passed to
        // SentryHelper.capture, so a failed call does not crash the fragment.
        try {
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse(phoneNumber)
            requireContext().startActivity(intent)
        } catch (t: Throwable) {
            SentryHelper.capture(t)
        }
    }

    /**
     * Each flow is collected in its own coroutine under viewLifecycleOwner with
     * repeatOnLifecycle(STARTED). Collection stops when the view stops and starts again when it
     * starts, so the binding is only touched while the view is alive.
     */
    override fun bindViewModel() {
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.filteredDeviceList.collect { adapter.submitList(it) }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.isLoading.collect { binding.swipeRefreshLayout.isRefreshing = it }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.categoryList.collect { filterAdapter.submitList(it) }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.hasSelected.collect { changeActiveStatusButtonRequestExtension(it) }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.isSelectAll.collect { binding.checkBoxAll.isChecked = it }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A null message id shows no toast.
                    viewModel.toastMessageId.collect {
                        it?.let { messageId ->
                            Toast.makeText(requireContext(), messageId, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    private fun setupAdapter() {
        binding.deviceList.adapter = adapter
        adapter.setClickListener(this)
        adapter.setCheckBoxListener(this)

        binding.filterList.adapter = filterAdapter
        filterAdapter.setListener(this)
    }

    private fun fetchDeviceList() {
        // When there is no current user id, no fetch starts and the list keeps its previous
        // contents.
        AppState.instance.getCurrentUserId()?.let {
            viewModel.getDeviceList(userId = it)
        }
    }

    private fun selectItem(item: DeviceDetail) =
        viewModel.selectedCheckBoxOnItem(item)

    internal fun changeActiveStatusButtonRequestExtension(hasSelected: Boolean) =
        setActiveButton(binding.btnRequestExtension, hasSelected)

    /**
     * Changes isActivated and the background color only, not isEnabled. An inactive request button
     * still gets clicks and still opens the sheet.
     */
    private fun setActiveButton(button: Button, isActive: Boolean) {
        val colorInactive: Int = requireContext().getColor(R.color.colorInactive)
        val colorPrimary: Int = requireContext().getColor(R.color.colorPrimary)

        button.isActivated = isActive
        if (isActive) button.setBackgroundColor(colorPrimary)
        else button.setBackgroundColor(colorInactive)
    }

    /**
     * The sheet expands only inside the callback, after the view model supplies the device names
     * that fill renewal_remind_ticket_content; until that callback runs, the sheet stays hidden.
     */
    private fun showBottomSheet(bottomSheetBehavior: BottomSheetBehavior<*>) {
        val bottomSheetView = binding.bottomSheetView
        viewModel.getListDeviceToRenewal { deviceNames ->
            bottomSheetView.contentText.setText(getString(R.string.renewal_remind_ticket_content, deviceNames))
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Checkbox and row clicks both call selectedCheckBoxOnItem. isCheck is ignored, so the view
     * model decides the new state.
     */
    override fun onCheckItem(item: DeviceDetail, isCheck: Boolean) = selectItem(item)
    override fun onItemClicked(item: DeviceDetail) = selectItem(item)
    override fun onLongItemClicked(item: DeviceDetail) {}
    /**
     * Only DeviceServiceFilterItem carries a type; any other FilterableItem is ignored.
     */
    override fun onFilterItemClick(filter: FilterableItem, position: Int) {
        if (filter is DeviceServiceFilterItem) {
            viewModel.setFilterType(filter.type)
        }
    }
}
