/*
 * Shows a bottom sheet listing the devices it was given, lets the user narrow the list by search,
 * and hands the tapped device back to a listener. onCreateView checks its constructor arguments
 * and seeds the ViewModel. onViewCreated then wires the views, the input events and the ViewModel
 * stream, in that order. The ViewModel's devices flow feeds every list refresh, and both the
 * search input paths call searchDevices on it. A click passes an expiry check and a location check
 * before the listener is called and the sheet closes.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.deviceMarkerPicker

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import co.nimblehq.common.extensions.clear
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.AlertDialogHelper
import vn.pelrevex.common.utils.AppHelper
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.databinding.BottomSheetModalDeviceMarketPickerBinding
import vn.pelrevex.feature.share.util.OverridableLazy
import vn.pelrevex.foundation.extension.addTextWatcher
import vn.pelrevex.foundation.extension.hideKeyboard

/**
 * BottomSheet to pick a Device Marker
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class DeviceMarkerPickerBottomSheetFragment(
    private var listener: DeviceMarkerPickerListener? = null,
    private var markerList: List<Device>? = listOf(),
) :
    Hilt_DeviceMarkerPickerBottomSheetFragment(), DeviceMarkerListAdapter.DeviceMarkerAdapterListener {

    /**
     * ViewModel
     */
    private val viewModel: DeviceMarketPickerViewModel by run {
        // The ViewModel is created on first access and scoped to this fragment's own
        // ViewModelStore, using the fragment's default creation extras and factory. It is wrapped
        // in OverridableLazy.
        val ownerProducer: () -> Fragment = { this }
        val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        OverridableLazy(
            createViewModelLazy(
                DeviceMarketPickerViewModel::class,
                { owner.viewModelStore },
                {
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                },
                {
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: defaultViewModelProviderFactory
                }
            )
        )
    }

    /**
     * List Adapter
     */
    private val adapter = DeviceMarkerListAdapter()

    /**
     * BottomSheet behavior of the parent container
     */
    private lateinit var behavior: BottomSheetBehavior<View>

    /**
     * View binding
     */
    internal lateinit var binding: BottomSheetModalDeviceMarketPickerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A fragment rebuilt by the system gets the default constructor values, so listener is
        // null then. In that case, or when no list was passed, the sheet closes at once and no
        // view is inflated.
        if (listener == null) {
            dismiss()
            return null
        } else if (markerList == null) {
            dismiss()
            return null
        }

        // The list is seeded before inflation, so the flow collector started later in
        // bindViewModel receives it as its first value.
        viewModel.updateList(markerList as List<Device>)

        /** Dynamic inflate view */
        binding = BottomSheetModalDeviceMarketPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews needs binding from onCreateView, and bindViewModel runs last so the adapter
        // is already attached when the first list arrives.
        setupViews(view)
        bindViewEvents()
        bindViewModel()
    }

    /**
     * Setups views.
     */
    private fun setupViews(view: View) {
        LogHelper.logDebug(javaClass, "setupView")
        // Starts in the has-items state until the first flow value sets the real flag.
        binding.hasItems = true
        setupBottomSheetBehaviour(view)
        setupListView()
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // The sheet's container is this view's parent, which exists only once the view is
        // attached, so this runs from onViewCreated.
        val parent = view.parent as View
        behavior = BottomSheetBehavior.from(parent)
        behavior.isHideable = true
        behavior.isDraggable = true

        // Full height for the child layout to ensure it covers the whole BottomSheet
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The minimum height is the full physical screen height in pixels, taken from system
        // resources rather than from the window.
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
    }

    private fun setupListView() {
        binding.itemList.adapter = adapter
        // Item clicks come back to onItemClicked below.
        adapter.setListener(this)
    }

    /**
     * Binds view events
     */
    private fun bindViewEvents() {
        // Clear search input, or close when it is already empty
        binding.btnClearSearch.setOnClickListener {
            // The same button clears text when there is some and closes the sheet when the field
            // is already empty.
            if (binding.textSearchInput.text.toString().isNotEmpty()) {
                binding.textSearchInput.clear()
                binding.textSearchInput.hideKeyboard()
                // The full list is restored here because the text watcher below drops empty
                // input, so clearing the field never triggers a search.
                viewModel.searchDevices("")
            } else {
                dismiss()
            }
        }

        // Search action
        binding.textSearchInput.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // A null text is treated as empty, which performSearch passes to
                    // searchDevices.
                    performSearch((v.text ?: "").toString().trim())
                }
            }
            // Returning true consumes every editor action, not only the search action.
            return@setOnEditorActionListener true
        }

        // Input change
        binding.textSearchInput.addTextWatcher()
            .map {
                // With distinctUntilChanged and a 500 ms debounce, typing "ab" and then "abc"
                // within half a second gives a single search for "abc".
                return@map it.toString().trim()
            }
            .distinctUntilChanged()
            // Blank input is dropped after distinct, so retyping a query after clearing searches again.
            .filter { it.isNotEmpty() }
            .debounce(500L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { performSearch(it.trim()) },
                onError = { error -> SentryHelper.capture(error) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Binds view model
     */
    private fun bindViewModel() {
        // Collection runs only while the view lifecycle is at least STARTED. It stops below that
        // state and restarts on return, which re-delivers the current list.
        val devices = viewModel.devices
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    devices.collect { updateUI(it) }
                }
            }
        }
    }

    /**
     * UI Update
     */
    private fun updateUI(list: List<Device>) {
        // hasItems switches the layout between the list and its empty state.
        binding.hasItems = list.isNotEmpty()
        adapter.submitList(list)
    }

    /**
     * Performs a search
     *
     * @param searchText Search input text
     */
    private fun performSearch(searchText: String) {
        // A single character shows a minimum-length toast and does not search. Empty text and text
        // of two or more characters are both passed to searchDevices.
        if (searchText.isEmpty()) {
            viewModel.searchDevices(searchText)
        } else if (searchText.length == 1) {
            displayToast(R.string.error_search_input_minimum_character)
        } else {
            viewModel.searchDevices(searchText)
        }
    }

    /**
     * List Item Click Events
     * @param item Selected Device Marker List Item
     */
    override fun onItemClicked(item: Device) {
        // For an expired device, the dialog's action starts a call to customer care. The selection
        // is not delivered and the sheet stays open.
        if (item.isExpired()) {
            AppHelper.showDeviceExpiredDialog(requireContext()) {

                AppHelper.makeAPhoneCallCustomerCare(requireContext())
            }
            return
        }
        // A device with no coordinates from MapUtility gets a notice dialog instead of being
        // selected.
        if (MapUtility.getLatLng(item) == null) {
            val errorMessage = getString(R.string.error_device_location_not_found)
            AlertDialogHelper.showNoticeDialog(requireContext(), errorMessage)
            return
        }
        // The listener is called first and the sheet is dismissed afterwards.
        listener?.onDeviceMarkerPickerSelected(item)
        dismiss()
    }

    /**
     * An interface to listen for the Select Action on the BottomSheet
     */
    interface DeviceMarkerPickerListener {
        /**
         * Receives only devices that passed both the expiry check and the location check in
         * onItemClicked.
         */
        fun onDeviceMarkerPickerSelected(item: Device)
    }

    /**
     * TAG holds this sheet's fixed class name string.
     */
    companion object {
        /**
         * Class's TAG
         */
        const val TAG = "DeviceMarkerPickerBottomSheetFragment"
    }
}
