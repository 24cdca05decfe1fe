/*
 * Shows a bottom sheet that lists schedule weekdays with on/off toggles and reports each toggle
 * back to the caller. The caller's listener and list come in through the constructor.
 * onViewCreated then sets up the sheet, the list adapter and the close button, starts collecting
 * the view model's loading flag, and last submits the list. Each adapter click flips isEnabled on
 * the matching item of that same list in place and passes the whole list to the listener.
 */
package vn.pelrevex.feature.notification.weekDayPicker

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.NotificationHelper
import vn.pelrevex.domain.models.notification.ScheduleWeekday
import vn.pelrevex.domain.models.notification.ScheduleWeekdaySelect
import vn.pelrevex.feature.notification.WeekDayListAdapter
import vn.pelrevex.feature.notification.databinding.BottomSheetModalWeekDayBinding
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class WeekDayPickerBottomSheetFragment(listener: WeekDayPickerDialogListener? = null, weekDaySelectList: List<ScheduleWeekdaySelect> = emptyList()):
    Hilt_WeekDayPickerBottomSheetFragment(), WeekDayListAdapter.WeekDayClickListener {

    companion object { const val TAG = "WeekDayPickerBottomSheetFragment" }

    // ============
    // Listener
    // ============

    interface WeekDayPickerDialogListener { fun onWeekDayListChanged(weekDays: List<ScheduleWeekdaySelect>) }

    // ============
    // Properties
    // ============

    private lateinit var behavior: BottomSheetBehavior<View>
    lateinit var binding: BottomSheetModalWeekDayBinding
    private var mListener: WeekDayPickerDialogListener? = null
    /**
     * The init block always replaces this default with the constructor's list, keeping the same
     * reference, so toggles change the caller's own items.
     */
    private var weekDayList: List<ScheduleWeekdaySelect> = NotificationHelper.getDefaultScheduleWeekdaySelectList()

    init {
        mListener = listener
        weekDayList = weekDaySelectList
    }

    private val viewModel: WeekDayPickerViewModel by OverridableLazy(viewModels<WeekDayPickerViewModel>())
    private val adapter = WeekDayListAdapter()

    // ============
    // Override
    // ============

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetModalWeekDayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        bindViewEvents()
        bindViewModel()

        // Runs last so the adapter is already attached to itemList when the list is submitted.
        updateUI(weekDayList)
    }

    // =============
    // Setup View
    // =============

    private fun setupViews(view: View) {
        LogHelper.logDebug(this::class.java, "setupView")

        // Starts as non-empty and not loading; updateUI then sets hasItems from the real list, and
        // the loading flow drives isLoading.
        binding.hasItems = true
        binding.isLoading = false

        setupBottomSheetBehaviour(view)
        setupListView()
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // The sheet container is the view's parent; BottomSheetBehavior.from throws
        // IllegalArgumentException if its layout params carry no BottomSheetBehavior.
        val parent = view.parent as View
        behavior = BottomSheetBehavior.from(parent)
        behavior.isHideable = true
        behavior.isDraggable = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Uses the full display height in pixels as the minimum, so the expanded sheet covers the
        // whole screen rather than wrapping its content.
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    private fun setupListView() {
        binding.itemList.adapter = adapter
        adapter.setClickListener(this)
    }

    private fun bindViewEvents() {
        binding.topAppBar.setNavigationOnClickListener { dismiss() }
    }

    // ============================
    // ViewModel binding
    // ============================

    private fun bindViewModel() {
        bindToCollector(viewModel.showLoading) { binding.isLoading = it }
    }

    // Collects the flow while the view lifecycle is at least STARTED
    private fun <T> bindToCollector(flow: Flow<T>, collector: FlowCollector<T>) {
        // Uses the view lifecycle so collection stops when the view is destroyed and binding is
        // not written afterwards; repeatOnLifecycle cancels on STOP and starts collecting again on
        // START.
        with(this.viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collect(collector)
                }
            }
        }
    }

    // =============
    // View Update
    // =============

    private fun updateUI(list: List<ScheduleWeekdaySelect>) {
        // An empty list sets hasItems to false; the list goes to the adapter unchanged.
        binding.hasItems = list.isNotEmpty()
        adapter.submitList(list)
    }

    // =========
    // Events
    // =========

    override fun onWeekDayChanged(weekDay: ScheduleWeekday, isChecked: Boolean) {
        LogHelper.logDebug(this::class.java, "onWeekDayChanged " + weekDay + " - " + isChecked)
        // find returns the first item with that weekday or null; with no match nothing changes,
        // but the listener still fires. For example, unchecking a weekday sets that item's
        // isEnabled to false.
        val select = weekDayList.find { it.weekday == weekDay }
        select?.isEnabled = isChecked
        LogHelper.logDebug(this::class.java, "onWeekDayChanged new: " + weekDayList)

        // The listener gets the whole list on every toggle, not just the changed item.
        mListener?.onWeekDayListChanged(weekDayList)
    }

}
