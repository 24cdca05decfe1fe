/*
 * Sheet listing the devices whose data is not reaching the authority (the sent-to-government
 * dialog's devices): search by name, plate or IMEI, tick devices one by one or all at once, pull to
 * reload them from the server, and send the supplier a ticket about the ticked ones. Sending tells
 * the dialog listener the dialog is done; closing it otherwise tells it the dialog was cancelled.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.govAlertDevices

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.nimblehq.common.extensions.clear
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import vn.pelrevex.common.dialog.AppDialogHandlerListener
import vn.pelrevex.common.dialog.model.DialogContent
import vn.pelrevex.domain.models.alertGov.GovDevice
import vn.pelrevex.domain.models.utils.GovAlertSetting
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.databinding.BottomSheetModalGovAlertBinding
import vn.pelrevex.feature.share.util.OverridableLazy
import vn.pelrevex.foundation.extension.addTextWatcher
import vn.pelrevex.foundation.extension.hideKeyboard

/**
 * The devices from content are handed to the view model last in onViewCreated, after the adapter,
 * listener and collectors are set up. The view model holds the list, the search key and the ticks.
 * Row ticks, tick-all, pull-to-refresh and the debounced search text all go to it, and each list
 * it publishes on devices is submitted to the adapter and sets hasItems. When ticketSent fires,
 * isDone is set before dismiss, so onDismiss, which runs on every close, reports cancel only when
 * no ticket went out.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class GovAlertDeviceBottomSheetFragment(
    private val resultKey: String = "",
    private val content: DialogContent.SentGovDialog = DialogContent.SentGovDialog(emptyList(), GovAlertSetting()),
    private val listener: AppDialogHandlerListener? = null
) : Hilt_GovAlertDeviceBottomSheetFragment(), GovDeviceAdapter.GovDeviceAdapterListener {

    private val viewModel: GovAlertDeviceViewModel by OverridableLazy(viewModels<GovAlertDeviceViewModel>())
    private lateinit var binding: BottomSheetModalGovAlertBinding
    private val adapter = GovDeviceAdapter()

    // Set once the ticket is sent, so dismissing then does not report a cancel.
    private var isDone = false

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetModalGovAlertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the layout's bindings to viewModel observe it with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.deviceList.adapter = adapter
        adapter.setListener(this)
        // Set from the passed devices right away so the empty state is right before the first list
        // arrives. Each emission sets it again.
        binding.hasItems = content.devices.isNotEmpty()
        bindViewEvents()
        bindViewModel()
        viewModel.setDevices(content.devices)
    }

    private fun bindViewEvents() {
        // Closing here counts as cancel, because isDone is still false.
        binding.topAppBar.setNavigationOnClickListener { dismiss() }
        binding.checkBoxAll.setOnClickListener { viewModel.checkAll() }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The pull spinner stops at once rather than when the fetch ends.
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.fetchDeviceList()
        }
        binding.btnClearSearch.setOnClickListener {
            binding.textSearchInput.clear()
            binding.textSearchInput.hideKeyboard()
        }
        // Sends the ticket through the view model. Success comes back on ticketSent, and failure
        // on error.
        binding.btnRequestExtension.setOnClickListener { viewModel.sendTicket(requireContext()) }
        // Trimmed text with repeats dropped, then only a value left unchanged for 300 ms reaches
        // searchKey, on the main thread. Adding a trailing space gives the same trimmed text and
        // is dropped. The subscription ends with compositeDisposable.
        binding.textSearchInput.addTextWatcher()
            .map { it.toString().trim() }
            .distinctUntilChanged()
            .debounce(SEARCH_DEBOUNCE, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { viewModel.searchKey = it })
            .addTo(compositeDisposable)
    }

    private fun bindViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.devices.collect { list ->
                        binding.hasItems = list.isNotEmpty()
                        adapter.submitList(list)
                    }
                }
                launch { viewModel.error.collect { toaster.display(it) } }
                launch {
                    viewModel.ticketSent.collect {
                        // isDone must be set before dismiss, because onDismiss reads it.
                        displayToast(R.string.ticket_quick_create_notice)
                        isDone = true
                        listener?.onDoneDialogHandle(content)
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onCheckedGovDevice(item: GovDevice) {
        viewModel.checkItem(item)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every close, including the one after sending. isDone keeps that case from also
        // reporting cancel.
        if (!isDone) listener?.onCancelDialogHandle(content)
    }

    companion object {
        const val TAG = "GovAlertDeviceBottomSheetFragment"
        /**
         * Milliseconds the search text must stay unchanged before it is applied.
         */
        private const val SEARCH_DEBOUNCE = 300L
    }
}
