/*
 * Shows a bottom sheet that lists the reminder types OTHER and MAINTENANCE and reports the tapped
 * one to the listener given in the constructor. onViewCreated does the setup: it takes the sheet
 * behaviour from the parent view, attaches the list adapter so that taps come back to
 * onItemClicked, wires the close button and feeds the view model's loading flow into the binding.
 * The fixed two-item list goes in last, and a tap reports the item with the result key and then
 * closes the sheet.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.reminderType

import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.remind.ReminderType
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.databinding.BottomSheetModalDocumentTypePickerBinding
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class ReminderTypePickerBottomSheetFragment(
    listener: ReminderTypePickerDialogListener? = null,
    resultKey: String = ""
) :
    Hilt_ReminderTypePickerBottomSheetFragment(), ReminderTypePickerListAdapter.EventListener {
    companion object {
        const val TAG = "ReminderTypePickerBottomSheetFragment"
    }

    //region PROPERTIES
    private var onScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Assigned in setupBottomSheetBehaviour during onViewCreated; because it is lateinit, reading
     * it before then throws.
     */
    private lateinit var behavior: BottomSheetBehavior<View>
    private val viewModel: ReminderTypePickerViewModel by OverridableLazy(viewModels<ReminderTypePickerViewModel>())
    private val adapter = ReminderTypePickerListAdapter() // Adapter instance
    private var mListener: ReminderTypePickerDialogListener? = listener
    private var mResultKey: String = resultKey // Stores resultKey

    /**
     * Set in onCreateView; every setup step and the loading collector write to it, so none of them
     * may run before the view is inflated.
     */
    lateinit var binding: BottomSheetModalDocumentTypePickerBinding

    //endregion

    override fun getTheme() = R.style.CustomBottomSheetDialog

    //region FRAGMENT LIFECYCLE
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetModalDocumentTypePickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        bindViewEvents()
        bindViewModel()
        // Runs after setupViews so the adapter is already attached; with two items hasItems stays
        // true, replacing the default set in setupViews.
        updateUI(listOf(ReminderType.OTHER, ReminderType.MAINTENANCE))
    }
    //endregion

    //region VIEW SETUPS

    private fun setupViews(view: View) {
        LogHelper.logDebug(this::class.java, "setupView")
        binding.hasItems = true
        binding.isLoading = false
        setupBottomSheetBehaviour(view)
        setupListView()
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // BottomSheetBehavior.from throws IllegalArgumentException unless this parent's layout
        // params hold a BottomSheetBehavior, so the view must sit inside a bottom sheet container.
        val parent: View = view.parent as View
        behavior = BottomSheetBehavior.from(parent)
        behavior.isHideable = true
        behavior.isDraggable = true
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        val disp = Resources.getSystem().displayMetrics
        val bottomSheet = binding.bottomSheetLayout
        // Takes the whole screen height from the system display metrics as the content's minimum
        // height, e.g. 2400 px on a 1080×2400 screen.
        bottomSheet.minimumHeight = disp.heightPixels // Full height
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private fun setupListView() {
        binding.itemList.adapter = adapter
        // Routes item taps from the adapter into onItemClicked.
        adapter.setListener(this)
    }

    private fun bindViewEvents() {
        binding.btnClose.setOnClickListener { dismiss() }
    }

    private fun bindViewModel() {
        val showLoading = viewModel.showLoading
        with(viewLifecycleOwner) {
            // The collection is tied to the view lifecycle, and repeatOnLifecycle cancels it when
            // the view stops and restarts it on start, so the binding is only written while the
            // view exists.
            lifecycleScope.launch {
                // Collect only while the view is at least started
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    showLoading.collect { binding.isLoading = it }
                }
            }
        }
    }

    private fun updateUI(list: List<ReminderType>) {
        LogHelper.logDebug(this::class.java, "updateUI for list ${list.size}")
        binding.hasItems = list.isNotEmpty()
        adapter.submitList(list)
    }

    override fun onItemClicked(item: ReminderType) {
        LogHelper.logDebug(this::class.java, "onItemClicked for item $item")
        // A null listener is skipped and the sheet still closes; the key from the constructor is
        // passed back unchanged along with the item.
        mListener?.onSelectReminderType(item, mResultKey)
        dismiss()
    }

    interface ReminderTypePickerDialogListener {
        fun onSelectReminderType(item: ReminderType, resultKey: String)
    }
}
