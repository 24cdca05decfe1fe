/*
 * Shows a modal bottom sheet that lists four fixed department types. Tapping one passes it, with
 * the result key given to the constructor, to the constructor's listener and then closes the
 * sheet. onViewCreated sets up the sheet behaviour, the adapter and the close button, and
 * subscribes to the view model's loading flag. Only then does it submit the fixed list. The view
 * model drives only the loading indicator and never supplies the list.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.departmentPicker

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.department.DepartmentType
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.databinding.BottomSheetModalDocumentTypePickerBinding
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class DepartmentPickerBottomSheetFragment(
    listener: DepartmentTypePickerDialogListener,
    resultKey: String
) : Hilt_DepartmentPickerBottomSheetFragment(),
    DepartmentPickerListAdapter.EventListener {
    private lateinit var behavior: BottomSheetBehavior<View>

    // Fragment-scoped view model, wrapped so that it can be replaced
    private val viewModel: DepartmentPickerViewModel by OverridableLazy(
        lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }.let { owner ->
            createViewModelLazy(
                DepartmentPickerViewModel::class,
                { owner.value.viewModelStore },
                {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                },
                {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: defaultViewModelProviderFactory
                }
            )
        }
    )

    lateinit var binding: BottomSheetModalDocumentTypePickerBinding

    /**
     * Created once per fragment instance, so it survives view recreation. Its click listener is
     * attached in setupListView.
     */
    private val adapter = DepartmentPickerListAdapter()
    /**
     * Nullable so that onItemClicked can use a safe call; with no listener, a tap only dismisses
     * the sheet.
     */
    private var mListener: DepartmentTypePickerDialogListener? = listener
    private var mResultKey: String = resultKey

    constructor() : this(object : DepartmentTypePickerDialogListener {
        override fun onSelectDepartment(item: DepartmentType, resultKey: String) {
        }
    }, "")

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetModalDocumentTypePickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        bindViewEvents()
        bindViewModel()
        updateUI(
            listOf(
                DepartmentType.SUPPORT,
                DepartmentType.CUSTOMER_CARE,
                DepartmentType.SALE,
                DepartmentType.ACCOUNTANT
            )
        )
    }

    private fun setupViews(view: View) {
        LogHelper.logDebug(this::class.java, "setupView")
        binding.hasItems = true
        binding.isLoading = false

        setupBottomSheetBehaviour(view)
        setupListView()
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // The sheet's behaviour sits on the parent container of this view, so this must run once
        // the view is attached, here from onViewCreated.
        behavior = BottomSheetBehavior.from(view.parent as View)
        behavior.apply {
            isHideable = true
            isDraggable = true
            state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // Resources.getSystem() gives whole-display metrics, so on a 2400 px tall screen the
        // content is never shorter than 2400 px, whatever the window size.
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        // Both callbacks are empty, so state changes and sliding cause no action here.
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private fun setupListView() {
        binding.itemList.setAdapter(adapter)
        adapter.setListener(this)
    }

    private fun bindViewEvents() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    private fun bindViewModel() {
        val showLoading = viewModel.showLoading
        val owner = viewLifecycleOwner
        // Tied to the view lifecycle: collection restarts each time the view reaches STARTED and
        // stops when it falls below, so binding is never written after the view is gone.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                showLoading.collect {
                    this@DepartmentPickerBottomSheetFragment.binding.isLoading = it
                }
            }
        }
    }

    private fun updateUI(list: List<DepartmentType>) {
        LogHelper.logDebug(this::class.java, "updateUI for list ${list.size}")
        // Drives the empty state; with the fixed four-item list from onViewCreated this is always
        // true.
        binding.hasItems = list.isNotEmpty()

        adapter.submitList(list)
    }

    /**
     * The listener is called before dismiss, so it receives the choice while the sheet is still
     * showing.
     */
    override fun onItemClicked(item: DepartmentType) {
        LogHelper.logDebug(this::class.java, "onItemClicked for item $item")
        mListener?.onSelectDepartment(item, mResultKey)
        dismiss()
    }

    /**
     * The result key is echoed back so that one listener can tell apart several pickers it opened.
     */
    interface DepartmentTypePickerDialogListener {
        fun onSelectDepartment(item: DepartmentType, resultKey: String)
    }

    companion object {
        const val TAG = "DepartmentPickerBottomSheetFragment"
    }
}
