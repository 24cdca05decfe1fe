/*
 * Shows a full-height bottom sheet where the user picks several devices from a list loaded by
 * DevicePickerViewModel, then passes the chosen devices and a result key back through a listener.
 * When the view is created, the view model first gets the starting selection and request filters,
 * then fetches the device list. While the view is started, the loading and devices flows drive the
 * spinner and the list. Typed search runs after a debounce or on the keyboard search action, and
 * both need at least two characters. The selection itself lives in the view model, and the Done
 * button follows whether it has any selected items.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerMulti

import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.nimblehq.common.extensions.clear
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import vn.pelrevex.common.base.delegate.StateLogger
import vn.pelrevex.common.base.delegate.StateLoggerImpl
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.device.filter.DeviceFilterParameter
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.DevicePickerMultiListAdapter
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.DevicePickerViewModel
import vn.pelrevex.feature.share.databinding.BottomSheetModalDevicePickerMultiBinding
import vn.pelrevex.feature.share.util.OverridableLazy
import vn.pelrevex.foundation.extension.addTextWatcher
import vn.pelrevex.foundation.extension.hideKeyboard

/**
 * The constructor arguments are kept only in the mutable fields below. Without a listener, the
 * sheet dismisses itself before inflating any view.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class DevicePickerMultiBottomSheetFragment(
    listener: DevicePickerMultiListener? = null,
    resultKey: String = "",
    startListDevices: List<DeviceDetail> = emptyList(),
    includeSubAccount: Boolean = false,
    deviceFilterParameter: DeviceFilterParameter = DeviceFilterParameter(),
) : Hilt_DevicePickerMultiBottomSheetFragment(),
    DevicePickerMultiListAdapter.DeviceMultiPickerListClickListener,
    StateLogger by StateLoggerImpl() {

    interface DevicePickerMultiListener {
        /**
         * The resultKey passed to the constructor is handed back unchanged alongside the selected
         * devices.
         */
        fun onDevicePickerMultiSelected(items: List<DeviceDetail>, resultKey: String)
    }

    private lateinit var behavior: BottomSheetBehavior<View>
    internal lateinit var binding: BottomSheetModalDevicePickerMultiBinding

    private val viewModel: DevicePickerViewModel by OverridableLazy(viewModels<DevicePickerViewModel>())
    private var mResultKey: String = resultKey
    private var startListDevices: List<DeviceDetail> = startListDevices
    private var mListener: DevicePickerMultiListener? = listener
    private var mIncludeSubAccount: Boolean = includeSubAccount
    private var mDeviceFilterParameter: DeviceFilterParameter = deviceFilterParameter

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerLifecycleOwner(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Returning null means the framework skips onViewCreated, so binding is never initialised
        // and no fetch or subscription starts.
        if (mListener == null) {
            this.dismiss()
            return null
        }

        binding = BottomSheetModalDevicePickerMultiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        bindViewEvents()
        bindViewModel()

        // The selection and filters must be set before the fetch, so the first emitted list can be
        // marked as selected and the request carries the filters. The first fetch is the empty
        // search, so it takes the sub-accounts' devices as later searches do.
        viewModel.updateCurrentSelectedDevices(startListDevices)
        viewModel.updateRequestBody(mIncludeSubAccount, mDeviceFilterParameter)
        viewModel.performSearch("")
    }

    private fun setupViews(view: View) {
        LogHelper.logDebug(
            DevicePickerMultiBottomSheetFragment::class.java,
            "setupView"
        )
        // The sheet starts in the loading state with Done disabled. Done is enabled only later, by
        // updateUI or onSelectedItem.
        binding.hasItems = true
        binding.isLoading = true
        binding.btnDone.isEnabled = false
        // bottom-sheet behavior config
        setupBottomSheetBehaviour(view)
        // setup listview
        setupListView()
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // The behavior belongs to the parent container of this content view, so the cast fails if
        // the parent is not a View.
        val parent = view.parent as View
        behavior = BottomSheetBehavior.from(parent)
        behavior.isHideable = true
        behavior.isDraggable = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // This uses the full display height in pixels. On a 2400-pixel-tall screen, the layout's
        // minimum height becomes 2400, so the expanded sheet fills the screen.
        val maxHeight = Resources.getSystem().displayMetrics.heightPixels
        binding.bottomSheetLayout.minimumHeight = maxHeight
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private fun setupListView() {
        // The adapter is a property initialised when the fragment is constructed, so it already
        // exists here even though it is declared further down.
        binding.itemList.adapter = adapter
        adapter.setClickListener(this)
    }

    private fun bindViewEvents() {
        // navigation back button click
        binding.topAppBar.setNavigationOnClickListener {
            dismiss()
        }
        // done button click
        binding.btnDone.setOnClickListener {

            mListener?.onDevicePickerMultiSelected(viewModel.getSelectedDevices(), mResultKey)
            this.dismiss()

        }
        // This button has two roles. With text present, it clears the text and the view model's
        // search text and fetches the full device list again. With the field empty, it closes the
        // sheet.
        binding.btnClearSearch.setOnClickListener {
            if (binding.textSearchInput.text.toString().isNotEmpty()) {
                binding.textSearchInput.clear()
                binding.textSearchInput.hideKeyboard()
                viewModel.performSearch("")
            } else {
                this.dismiss()
            }
        }
        // search input field change callback
        binding.textSearchInput.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                // Every editor action is consumed by returning true, but only the search action
                // starts a search.
                EditorInfo.IME_ACTION_SEARCH -> {
                    performSearch((v.text ?: "").toString().trim())
                    true
                }
                else -> true
            }
        }
        // Empty text is filtered out, so clearing the field never triggers a search here. Because
        // of the debounce, typing "ab" and then "abc" within 500 ms produces a single search for
        // "abc".
        val searchTextChangeSubscription = binding.textSearchInput
            .addTextWatcher()
            .filter { it.isNotEmpty() }
            .map { it.toString() }
            .distinctUntilChanged()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Stream errors go to SentryHelper instead of crashing, and the subscription is added to
        // compositeDisposable.
        searchTextChangeSubscription
            .subscribeBy(
                onNext = { text -> performSearch(text.trim()) },
                onError = { SentryHelper.capture(it) }
            )
            .addTo(compositeDisposable)
    }

    private fun bindViewModel() {
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Collection stops when the view drops below STARTED and restarts on return, so
                // the latest flow value is applied again.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.showLoading.collect { binding.isLoading = it }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.devices.collect { updateUI(it) }
                }
            }
        }
    }


    /**
     * This sets isSelected to true on the passed DeviceDetail objects themselves, and it never
     * sets it back to false. For example, if selectedDeviceIds contains 7, the device with id 7 is
     * flagged before the list is submitted, so the adapter draws it as selected.
     */
    internal fun updateUI(list: List<DeviceDetail>) {
        LogHelper.logDebug(DevicePickerMultiBottomSheetFragment::class.java, "updateUI for list " + list.size)
        binding.hasItems = list.isNotEmpty()
        list.forEach {
            if (viewModel.selectedDeviceIds.contains(it.id)) {
                it.isSelected = true
            }
        }
        LogHelper.logDebug(DevicePickerMultiBottomSheetFragment::class.java, "submit list: $list")
        adapter.submitList(list)
        binding.btnDone.isEnabled = viewModel.hasSelectedItems()
    }

    private val adapter = DevicePickerMultiListAdapter()

    private fun performSearch(searchText: String) {
        // The text is trimmed before this check, so " a " shows the minimum-length toast, while
        // "ab" goes to the view model search.
        if (searchText.length < 2) {
            displayToast(R.string.error_search_input_minimum_character)
        } else {
            viewModel.performSearch(searchText)
        }
    }

    override fun onSelectedItem(item: DeviceDetail) {
        // This toggles the item in the view model's selection, then refreshes Done so it is
        // disabled once the last item is deselected.
        viewModel.addOrRemoveSelectedDevice(item)
        binding.btnDone.isEnabled = viewModel.hasSelectedItems()
    }

    companion object {
        const val TAG = "DeviceMultiPickerBottomSheetFragment"
    }
}
