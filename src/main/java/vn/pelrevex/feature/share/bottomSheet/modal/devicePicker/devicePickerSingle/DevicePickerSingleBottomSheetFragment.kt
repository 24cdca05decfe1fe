/*
 * Shows a searchable device list in a bottom sheet and sends the tapped device back through the
 * listener, together with the result key. When the view is created, it sets up the sheet behavior
 * and adapter, wires the search input, and starts collecting the view model's loading and device
 * flows. It then passes the sub-account flag and filter to the view model and asks it to fetch the
 * list. Typed text is debounced and length-checked before the view model searches, and every
 * emission of the device flow is pushed into the adapter. A tap notifies the listener and
 * dismisses the sheet.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle

import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.annotation.VisibleForTesting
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
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.device.filter.DeviceFilterParameter
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.DevicePickerViewModel
import vn.pelrevex.feature.share.databinding.BottomSheetModalDevicePickerSingleBinding
import vn.pelrevex.feature.share.util.OverridableLazy
import vn.pelrevex.foundation.extension.addTextWatcher
import vn.pelrevex.foundation.extension.hideKeyboard

/**
 * A bottom sheet that can show the devices current user can watch
 * And allow user to choose one device which will be passed back to the caller via [DevicePickerSingleListener]
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class DevicePickerSingleBottomSheetFragment(
    private var mListener: DevicePickerSingleListener? = null,
    private var mResultKey: String = "",
    private var mIncludeSubAccount: Boolean = false,
    private var mDeviceFilterParameter: DeviceFilterParameter = DeviceFilterParameter()
) : Hilt_DevicePickerSingleBottomSheetFragment(), DevicePickerListClickListener {
    /**
     * Resolved lazily through OverridableLazy, which wraps the default fragment-scoped viewModels
     * delegate.
     */
    private val viewModel: DevicePickerViewModel by OverridableLazy(viewModels<DevicePickerViewModel>())

    /**
     * Assigned in setupBottomSheetBehaviour during onViewCreated. The search field's focus
     * listener writes to it, so it must be set before any focus change.
     */
    private lateinit var behavior: BottomSheetBehavior<View>
    private val adapter = DevicePickerListAdapter()

    /**
     * Set only in onCreateView, and only when a listener exists.
     */
    lateinit var binding: BottomSheetModalDevicePickerSingleBinding

    interface DevicePickerSingleListener {
        fun onDevicePickerSingleSelected(item: DeviceDetail, resultKey: String)
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without a listener a selection could not be delivered, so the sheet closes itself and
        // returns no view. With a null view, onViewCreated does not run and the lateinit fields
        // stay unset.
        if (mListener == null) {
            dismiss()
            return null
        }
        binding =
            BottomSheetModalDevicePickerSingleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        bindViewEvents()
        bindViewModel()
        // The request settings are handed over before the fetch is started. The first fetch is the
        // empty search, so it takes the sub-accounts' devices as later searches do.
        viewModel.updateRequestBody(mIncludeSubAccount, mDeviceFilterParameter)
        viewModel.performSearch("")
    }

    private fun setupViews(view: View) {
        binding.setHasItems(false)
        binding.setIsLoading(false)
        setupBottomSheetBehaviour(view)
        setupListView()
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // The inflated root sits inside the dialog's sheet container, and BottomSheetBehavior.from
        // throws if that parent has no bottom sheet behavior.
        val parentView = view.parent as View
        behavior = BottomSheetBehavior.from(parentView)
        behavior.isHideable = true
        behavior.isDraggable = true
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // The minimum height is the full physical screen height from system metrics, so the
        // expanded sheet fills the screen even when the list is short.
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
    }

    private fun setupListView() {
        binding.itemList.adapter = adapter
        adapter.setListener(this)
    }

    private fun bindViewEvents() {
        // The clear button also closes the sheet. With text present it clears the text, hides the
        // keyboard and fetches the full list again with the search text cleared; with empty text
        // it dismisses.
        binding.btnClearSearch.setOnClickListener {
            if (binding.textSearchInput.text.toString().length > 0) {
                binding.textSearchInput.clear()
                binding.textSearchInput.hideKeyboard()
                viewModel.performSearch("")
            } else dismiss()
        }

        // Any focus change expands the sheet, including losing focus.
        binding.textSearchInput.setOnFocusChangeListener { _, _ ->
            //expand the sheet to full view when user press on search input
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Returning true consumes every editor action, not only search.
        binding.textSearchInput.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch((textView.text ?: "").toString().trim())
            }
            true
        }
        // Empty text is dropped, so clearing never triggers a search. Repeats are skipped before
        // the 500 ms debounce, so typing "a", "ab" and then pausing searches only "ab". Results
        // arrive on the main thread, errors go to Sentry, and the subscription is added to
        // compositeDisposable.
        binding.textSearchInput.addTextWatcher()
            .filter { it.isNotEmpty() }
            .map { it.toString() }
            .distinctUntilChanged()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { SentryHelper.capture(it) },
                onNext = {
                    performSearch(it.trim())
                }
            ).addTo(compositeDisposable)
    }

    private fun bindViewModel() {
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Each flow runs in its own view-lifecycle coroutine; collection stops below
                // STARTED and restarts when the view is started again.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.showLoading.collect { binding.setIsLoading(it) }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.devices.collect { items ->
                        when (items) {
                            is List<*>? -> {
                                // Only DeviceDetail elements reach the adapter; any other element
                                // type is dropped.
                                updateUI(items.filterIsInstance(DeviceDetail::class.java))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Update the bottomsheet UI to reflect list change
     */
    @VisibleForTesting
    internal fun updateUI(list: List<DeviceDetail>) {
        LogHelper.logDebug(
            javaClass,
            "updateUI for list ${list.size}"
        )
        // The hasItems binding flag is derived from the list being non-empty.
        binding.setHasItems(list.isNotEmpty())
        adapter.submitList(list)
    }


    /**
     * perform searching and validation for too short search term
     * if valid then call to viewmodel to search for the result
     */
    private fun performSearch(searchText: String) {
        // Callers trim first, so " a " counts as one character and shows the toast, while "ab"
        // goes to the view model.
        if (searchText.length < 2) {
            displayToast(R.string.error_search_input_minimum_character)
            return
        }
        viewModel.performSearch(searchText)
    }

    override fun onItemClicked(item: DeviceDetail) {
        LogHelper.logDebug(javaClass, "onItemClicked for device ${item.name}")
        // The listener receives the item with the caller's result key; the sheet is dismissed
        // after the callback either way.
        mListener?.onDevicePickerSingleSelected(item, mResultKey)
        dismiss()
    }

    companion object {
        const val TAG = "DevicePickerSingleBottomSheetFragment"
    }
}
