/*
 * Shows a bottom sheet listing every DocumentType and reports the tapped one, tagged with the
 * result key, to the listener given at construction. onViewCreated sets up the sheet behaviour and
 * the list adapter, wires the close button, starts collecting the view model's loading flag, and
 * then submits the enum values. The adapter calls back into onItemClicked, which forwards the
 * choice and closes the sheet.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.documentTypePicker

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
import vn.pelrevex.domain.models.document.DocumentType
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.databinding.BottomSheetModalDocumentTypePickerBinding
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class DocumentTypePickerBottomSheetFragment(
    listener: DocumentTypePickerDialogListener? = null, resultKey: String = ""
) : Hilt_DocumentTypePickerBottomSheetFragment(), DocumentTypePickerListAdapter.EventListener {

    interface DocumentTypePickerDialogListener {
        /**
         * The resultKey is passed back unchanged, so one listener can tell apart several pickers
         * that share it.
         */
        fun onSelectDocumentType(item: DocumentType?, resultKey: String)
    }

    companion object {
        const val TAG = "DocumentTypePickerBottomSheetFragment"
    }

    private var onScrollListener: RecyclerView.OnScrollListener? = null
    private lateinit var behavior: BottomSheetBehavior<View>

    lateinit var binding: BottomSheetModalDocumentTypePickerBinding

    private val viewModel: DocumentTypePickerViewModel by OverridableLazy(viewModels<DocumentTypePickerViewModel>())

    private val adapter = DocumentTypePickerListAdapter()

    /**
     * The field is nullable and read with a safe call, so with no listener a tap only dismisses
     * the sheet.
     */
    private var mListener: DocumentTypePickerDialogListener? = listener
    private var mResultKey: String = resultKey

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            BottomSheetModalDocumentTypePickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        bindViewEvents()
        bindViewModel()

        // The list comes straight from the enum in declaration order, not from the view model, and
        // it replaces the placeholder hasItems value set in setupViews.
        updateUI(DocumentType.values().toList())
    }

    private fun setupViews(view: View) {
        LogHelper.logDebug(javaClass, "setupView")

        // These are the binding's starting values; updateUI and the showLoading collector
        // overwrite them afterwards.
        binding.hasItems = true
        binding.isLoading = false

        setupBottomSheetBehaviour(view)
        setupListView()
    }

    /**
     * The behaviour belongs to the view's parent, the dialog's sheet container, so it only exists
     * after the view is attached, which is why this runs from onViewCreated.
     */
    private fun setupBottomSheetBehaviour(view: View) {
        (view.parent as View).let { parent ->
            behavior = BottomSheetBehavior.from(parent)
            behavior.apply {
                isHideable = true
                isDraggable = true
                // The sheet opens collapsed and can be dragged down until it is hidden.
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        // Sets the minimum height to the full physical display height in pixels, so the layout is
        // at least as tall as the screen.
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private fun setupListView() {
        binding.apply {
            itemList.adapter = adapter
        }

        // Registers this fragment as the adapter's EventListener, so a row tap arrives in
        // onItemClicked.
        adapter.setListener(this)
    }

    private fun bindViewEvents() {

        binding.btnClose.setOnClickListener { this.dismiss() }
    }


    /**
     * The collector is tied to viewLifecycleOwner and stops when the view is destroyed; it pauses
     * below STARTED and resumes, collecting again, when the view returns.
     */
    private fun bindViewModel() {
        val showLoading = viewModel.showLoading
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Collect only while the view is at least started
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    showLoading.collect { isLoading ->
                        binding.isLoading = isLoading
                    }
                }
            }
        }
    }

    private fun updateUI(list: List<DocumentType>) {
        LogHelper.logDebug(javaClass, "updateUI for list " + list.size)
        // An empty list sets hasItems to false; the enum list passed from onViewCreated always
        // makes it true.
        binding.hasItems = list.isNotEmpty()
        adapter.submitList(list)
    }

    override fun onItemClicked(item: DocumentType) {
        LogHelper.logDebug(javaClass, "onItemClicked for item $item")

        // The listener is notified before dismiss(), so it gets the choice while the fragment is
        // still shown.
        this@DocumentTypePickerBottomSheetFragment.mListener?.onSelectDocumentType(
            item, this@DocumentTypePickerBottomSheetFragment.mResultKey
        )
        this@DocumentTypePickerBottomSheetFragment.dismiss()
    }
}
