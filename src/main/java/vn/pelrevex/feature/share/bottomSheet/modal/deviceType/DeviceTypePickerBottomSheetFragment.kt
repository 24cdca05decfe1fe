/*
 * Shows a bottom-sheet picker in which the user searches device types and picks one. The choice is
 * handed back, with a result key, to a listener passed in by the caller. When the view is created,
 * the fragment sets up the sheet and wires the clear button and the search input. It then starts
 * collecting the view model's loading flag and device-type list, and finally tells the view model
 * the view has loaded. Search text reaches the view model through performSearch, results come back
 * through the deviceTypes flow into the adapter, and tapping a row ends the picker.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.deviceType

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
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.devicetype.DeviceType
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.modal.BaseModelUiEvent
import vn.pelrevex.feature.share.databinding.BottomSheetModalDeviceTypePickerBinding
import vn.pelrevex.feature.share.util.OverridableLazy
import vn.pelrevex.foundation.extension.addTextWatcher
import vn.pelrevex.foundation.extension.hideKeyboard
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class DeviceTypePickerBottomSheetFragment(listener: DeviceTypePickerListener? = null, resultKey: String = "") :
    Hilt_DeviceTypePickerBottomSheetFragment(), DeviceTypePickerAdapter.DeviceTypePickerListener,
    StateLogger by StateLoggerImpl() {
    /* ------------------------------------------------------------------------- */
    /* Private Properties                                                        */
    /* ------------------------------------------------------------------------- */
    private val viewModel: DeviceTypePickerViewModel by OverridableLazy(viewModels<DeviceTypePickerViewModel>())
    private lateinit var behavior: BottomSheetBehavior<View>
    /**
     * The listener is held only in this field, so a fragment built with the default constructor
     * arguments has none and closes itself in onCreateView.
     */
    private var mListener: DeviceTypePickerListener? = listener
    /**
     * Passed back unchanged with every selection.
     */
    private var mResultKey: String = resultKey
    // region Adapter
    private val adapter = DeviceTypePickerAdapter()
    // endregion

    /* ------------------------------------------------------------------------- */
    /* Internal Properties                                                       */
    /* ------------------------------------------------------------------------- */
    // region View Binding
    internal lateinit var binding: BottomSheetModalDeviceTypePickerBinding
    // endregion

    /* ------------------------------------------------------------------------- */
    /* Override Methods/View Lifecycle                                           */
    /* ------------------------------------------------------------------------- */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without a listener a selection would go nowhere, so the sheet dismisses at once.
        // Returning a null view also means onViewCreated is not called, so the uninitialised
        // binding is never touched.
        if (mListener == null) {
            dismiss()
            return null
        }

        binding = BottomSheetModalDeviceTypePickerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews(view)
        bindViewEvents()
        bindViewModel()
        viewModel.handleUiEvent(BaseModelUiEvent.ViewDidLoaded)
    }

    /* ------------------------------------------------------------------------- */
    /* Private Methods/View Setup                                                */
    /* ------------------------------------------------------------------------- */
    private fun setupViews(view: View) {
        // These are the starting flags before the view model emits anything; isLoading is then
        // overwritten by the showLoading collector.
        binding.hasItems = true
        binding.isLoading = true
        setupBottomSheetBehaviour(view)
        setupListView()
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // The BottomSheetBehavior belongs to the container that wraps the fragment's root, not to
        // the root itself, hence the lookup on view.parent.
        behavior = BottomSheetBehavior.from(view.parent as View)

        behavior.isHideable = true
        behavior.isDraggable = true
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED

        // Uses the full physical screen height from system resources, so on a display 2340 px tall
        // the content is at least 2340 px tall.
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
    }

    private fun setupListView() {
        binding.itemList.adapter = adapter
        // Row taps come back to this fragment through onDeviceTypeClicked.
        adapter.setClickListener(this)
    }

    private fun bindViewEvents() {
        // region Clear search text
        binding.btnClearSearch.setOnClickListener {
            // The button does two jobs: with text it clears the input and hides the keyboard, and
            // with empty text it closes the sheet. Clearing yields empty text, which the watcher's
            // filter drops, so no search is fired for it.
            if (binding.textSearchInput.text.toString().isNotEmpty()) {
                binding.textSearchInput.clear()
                binding.textSearchInput.hideKeyboard()
            } else {
                dismiss()
            }
        }
        // endregion

        // region Text - list search
        binding.textSearchInput.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Null text counts as empty. Returning true consumes every editor action, not only
                // the search action.
                performSearch((view.text ?: "").toString().trim())
            }
            true
        }

        // Empty text is dropped first, then repeats are skipped, then only the value left after
        // 500 ms of quiet passes on. For example, typing "ab" then "abc" quickly searches only
        // "abc". Because empties are filtered before distinctUntilChanged, typing "ab", clearing
        // it and typing "ab" again triggers no second search. Errors go to Sentry, and the
        // subscription lives in compositeDisposable.
        binding.textSearchInput.addTextWatcher()
            .filter { it.isNotEmpty() }
            .map { it.toString() }
            .distinctUntilChanged()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { SentryHelper.capture(it) },
                onNext = { performSearch(it.trim()) }
            ).addTo(compositeDisposable)
        // endregion
    }

    private fun bindViewModel() {
        val showLoading = viewModel.showLoading
        val loadingOwner = viewLifecycleOwner
        // Each collection runs only while the view is at least STARTED and is cancelled with the
        // view lifecycle, so the binding is never written after the view is destroyed.
        loadingOwner.lifecycleScope.launch {
            loadingOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                showLoading.collect {
                    binding.isLoading = it
                }
            }
        }
        val deviceTypes = viewModel.deviceTypes
        val deviceTypesOwner = viewLifecycleOwner
        deviceTypesOwner.lifecycleScope.launch {
            deviceTypesOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                deviceTypes.collect {
                    // Each emitted list replaces what the adapter shows.
                    updateUI(it)
                }
            }
        }
    }

    /* ------------------------------------------------------------------------- */
    /* Internal Methods/Support                                               */
    /* ------------------------------------------------------------------------- */
    internal fun updateUI(list: List<DeviceType>) {
        adapter.submitList(list)
    }

    /* ------------------------------------------------------------------------- */
    /* Private Methods/Support                                                   */
    /* ------------------------------------------------------------------------- */
    private fun performSearch(searchText: String) {
        // The two-character minimum applies after trimming, so " a " becomes "a" and shows the
        // toast. Whitespace-only text that passes the debounce also arrives here empty and shows
        // it.
        if (searchText.length >= 2) {
            viewModel.handleUiEvent(BaseModelUiEvent.FindByKeyword(searchText))
        } else {
            displayToast(R.string.error_search_input_minimum_character)
        }
    }

    override fun onDeviceTypeClicked(item: DeviceType) {
        // The listener is called before the sheet is dismissed, and gets the same result key given
        // at construction.
        mListener?.onDeviceTypeSelected(item, mResultKey)
        dismiss()
    }

    interface DeviceTypePickerListener {
        fun onDeviceTypeSelected(items: DeviceType, resultKey: String)
    }

    companion object {
        const val TAG = "DeviceTypePickerBottomSheetFragment"
    }
}
