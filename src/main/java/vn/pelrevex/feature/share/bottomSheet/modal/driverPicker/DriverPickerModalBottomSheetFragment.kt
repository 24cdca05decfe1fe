/*
 * Shows the current user's vehicle drivers in a searchable bottom sheet and returns the tapped
 * driver to a caller-supplied listener. On view creation it first asks the view model to fetch
 * drivers, then sets up the sheet behaviour, the list adapter, the search events and the flow
 * collection. Search text goes to the view model, whose loading and list flows update binding
 * flags and the adapter. A tap passes the driver and the stored result key to the listener, then
 * closes the sheet.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.driverPicker

import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.driver.VehicleDriver
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.databinding.BottomSheetModalDriverPickerBinding
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class DriverPickerModalBottomSheetFragment(listener: DriverDialogListener? = null, resultKey: String? = null) : Hilt_DriverPickerModalBottomSheetFragment(), VehicleDriverAdapter.VehicleDriverEventListener {
    private val viewModel: DriverPickerViewModel by OverridableLazy(viewModels<DriverPickerViewModel>())
    private lateinit var behavior: BottomSheetBehavior<View>
    private lateinit var binding: BottomSheetModalDriverPickerBinding
    private val adapter: VehicleDriverAdapter = VehicleDriverAdapter()
    private var mListener: DriverDialogListener? = null
    private var mResultKey: String = ""

    init {
        this.mListener = listener
        // A null resultKey is stored as an empty string, so the listener always receives a
        // non-null key.
        this.mResultKey = resultKey ?: ""
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        binding = BottomSheetModalDriverPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogHelper.logDebug(
            javaClass,
            "onViewCreated"
        )
        initData()
        setupViews(view)
    }
    /**
     * Initialize driver data
     */
    private fun initData() {
        // The fetch is requested only when a current user id exists; otherwise nothing is
        // requested and the list shows whatever the view model's flow already holds.
        AppState.getInstance().currentUserId?.let {
            viewModel.getVehicleDriverList(
                it
            )
        }
    }

    private fun setupViews(view: View) {
        LogHelper.logDebug(
            javaClass,
            "setupView"
        )
        setupBottomSheetBehaviour(view)
        setupListView()
        setupViewEvents()
        bindViewModel()
    }

    private fun setupViewEvents() {
        binding.textSearchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            // Runs after every edit with the trimmed text, so typing "  ab " filters by "ab".
            override fun afterTextChanged(newValue: Editable) {
                viewModel.performFilterByKeyword(
                    java.lang.String.valueOf(
                        newValue
                    ).trim())
            }
        })

        // This button clears or closes. With an empty field it dismisses the sheet. Otherwise it
        // replaces the text, which also fires afterTextChanged, and then requests the filter again
        // directly.
        binding.btnClearSearch.setOnClickListener {
            if (binding.textSearchInput.text?.isEmpty() == true) {
                dismiss()
            } else {
                binding.textSearchInput.setText(getText(R.string.common_empty))
                viewModel.performFilterByKeyword( getText(R.string.common_empty).toString())
            }
        }
    }

    private fun bindViewModel() {
        // Collect each flow while the view lifecycle is at least STARTED
        val loading = viewModel.isLoading
        val loadingOwner = viewLifecycleOwner
        // Collection is tied to the view lifecycle, so it stops when the view goes below STARTED
        // and restarts from the flow's current state when the view starts again.
        loadingOwner.lifecycleScope.launch {
            loadingOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loading.collect {
                    binding.isLoading = it
                }
            }
        }

        val vehicleDriverList = viewModel.vehicleDriverList
        val listOwner = viewLifecycleOwner
        listOwner.lifecycleScope.launch {
            listOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vehicleDriverList.collect { list ->
                    binding.hasItems = list.isNotEmpty()
                    // hasItems is set before the diff is applied; the callback runs only after the
                    // adapter has committed the new list.
                    adapter.submitList(list) {
                        LogHelper.logDebug(
                            this@DriverPickerModalBottomSheetFragment.javaClass,
                            "submit list: " + list
                        )
                        LogHelper.logDebug(
                            this@DriverPickerModalBottomSheetFragment.javaClass,
                            "after submit: " + adapter.currentList
                        )
                    }
                }
            }
        }
    }


    private fun setupBottomSheetBehaviour(view: View) {
        // BottomSheetBehavior is attached to the sheet container that wraps this fragment's view,
        // not to the inflated root itself.
        val parent = view.parent as View
        behavior = BottomSheetBehavior.from(parent)
        behavior.isHideable = true
        behavior.isDraggable = true
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // Forces the content to be at least as tall as the physical screen, for example 2400 px on
        // a 2400 px display, while the sheet still opens collapsed.
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
    }


    private fun setupListView() {
        //Set adapter
        binding.itemList.adapter = adapter
        adapter.setListener(this)
    }

    /**
     * The listener is called before dismiss. If no listener is set, the tap only closes the sheet.
     */
    override fun onDriverItemClicked(item: VehicleDriver, position: Int) {
        mListener?.onSelectDriver(item, mResultKey)
        dismiss()
    }

    /**
     * This is the callback contract for the picker result. resultKey is the value given to the
     * constructor, or an empty string if null was given.
     */
    interface DriverDialogListener {
        fun onSelectDriver(item: VehicleDriver, resultKey: String)
    }

    companion object {
        const val TAG: String = "DriverModalBottomSheetFragment"
    }
}
