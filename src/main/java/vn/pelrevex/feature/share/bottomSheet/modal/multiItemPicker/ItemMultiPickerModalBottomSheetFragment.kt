/*
 * Shows a modal bottom sheet where the user picks several items from a list, with search, a
 * select-all checkbox and optional extra views above or below the list. The host, either the
 * parent fragment or the activity, must implement ItemMultiPickerBottomSheetListener, or the sheet
 * dismisses itself. The caller hands over an ItemMultiPickerTypeWrapper through setTypeWrapper,
 * and the list is built only once the binding exists. The view model owns the wrapper, the items
 * and the selection, and the fragment collects its flows to update the binding. Done returns the
 * view model's originList and wrapper to the host.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker

import android.content.Context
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
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.common.ItemSelectable
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.extra.ItemMultiPickerExtra
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.extra.ItemMultiPickerExtraPosition
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.viewHolder.ItemMultiPickerHelper
import vn.pelrevex.feature.share.databinding.BottomSheetModalItemMultiPickerBinding
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class ItemMultiPickerModalBottomSheetFragment : Hilt_ItemMultiPickerModalBottomSheetFragment(),
    ItemMultiPickerListAdapter.ItemMultiPickerEventListener {

    companion object {

        const val TAG = "ItemPickerModalBottomSheetFragment"
    }

    override fun getTheme() = R.style.CustomBottomSheetDialog

    private lateinit var binding: BottomSheetModalItemMultiPickerBinding

    private val viewModel: ItemMultiPickerViewModel by OverridableLazy(viewModels<ItemMultiPickerViewModel>())

    /**
     * Holds the wrapper passed to setTypeWrapper until setupListView copies it into the view
     * model, which can only happen after the binding is inflated.
     */
    private var typeWrapper: ItemMultiPickerTypeWrapper? = null

    private var mListener: ItemMultiPickerBottomSheetListener? = null

    /**
     * The parent fragment is checked before the activity, so a nested host takes the results even
     * when the activity also implements the listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is ItemMultiPickerBottomSheetListener) {
            mListener = parentFragment as ItemMultiPickerBottomSheetListener
        } else if (requireActivity() is ItemMultiPickerBottomSheetListener) {
            mListener = requireActivity() as ItemMultiPickerBottomSheetListener
        } else {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Without a host there is nowhere to send results, so no view is inflated.
        if (mListener == null) {
            dismiss()
            return null
        }
        binding =
            BottomSheetModalItemMultiPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        bindViewModel()
    }

    /**
     * May be called before or after the view exists; before inflation setupListView does nothing,
     * and setupViews builds the list later from the stored wrapper.
     */
    fun setTypeWrapper(extraData: ItemMultiPickerTypeWrapper) {
        typeWrapper = extraData
        setupListView()
    }

    private lateinit var behavior: BottomSheetBehavior<View>

    private fun setupViews(view: View) {
        LogHelper.logDebug(javaClass, "setupView")
        binding.isLoading = true
        setupBottomSheetBehaviour(view)
        // Skips the build when an adapter already exists, so the list is not fetched a second
        // time.
        if (!::adapter.isInitialized) {
            setupListView()
        }
        setupViewsEvent()
    }

    private fun setupViewsEvent() {
        binding.topAppBar.setNavigationOnClickListener {
            dismiss()
        }
        binding.checkBoxAll.setOnClickListener {
            viewModel.selectAll()
        }
        binding.btnSelected.setOnClickListener {
            // Without a wrapper in the view model, Done does nothing and the sheet stays open.
            val wrapper = viewModel.typeWrapper ?: return@setOnClickListener
            mListener?.onMultiSelectedDoneClicked(
                viewModel.originList,
                wrapper
            )
            dismiss()
        }
        binding.btnClearSearch.setOnClickListener {
            // The same button clears the search, or closes the sheet when the search is already
            // empty.
            if (viewModel.searchKey.isEmpty()) {
                dismiss()
            } else {
                binding.textSearchInput.setText("")
                viewModel.search("", requireContext())
            }
        }
        // Every text edit runs a new search with the whole current text.
        binding.textSearchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val newString = p0.toString()
                viewModel.search(newString, requireContext())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // The dialog's sheet container is the parent of this fragment's view, so its behavior is
        // taken from there.
        val parent = view.parent as View
        behavior = BottomSheetBehavior.from(parent)
        behavior.isHideable = true
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Sets the minimum height to the full screen height in pixels, so the expanded,
        // non-draggable sheet covers the screen.
        val goodHeightForBottomSheet: Int = Resources.getSystem().displayMetrics.heightPixels
        binding.bottomSheetLayout.minimumHeight = goodHeightForBottomSheet
    }

    internal lateinit var adapter: ItemMultiPickerListAdapter

    private fun setupListView() {
        if (::binding.isInitialized) {
            typeWrapper?.also { data ->
                val lastSelected = mListener?.getLastSelected(data)
                viewModel.typeWrapper = data
                viewModel.typeWrapper?.lastSelected = lastSelected
                // An empty resultKey falls back to the type's name. For example, a blank key with
                // a type named X gives "X".
                viewModel.mResultKey = data.resultKey.ifEmpty { data.type.name }
            }
            // Reads the wrapper back from the view model, so a wrapper the view model still holds
            // rebuilds the list even when this fragment's own field is null.
            viewModel.typeWrapper?.also { wrapper ->
                adapter = ItemMultiPickerListAdapter(wrapper.type)
                adapter.setListener(this)
                binding.itemList.adapter = adapter
                viewModel.fetchItemList(wrapper)
                setupViewByType(wrapper.type)
                if (wrapper.extras.isNotEmpty()) {
                    addExtraView(wrapper.extras)
                }
            }
        }
    }

    /**
     * The search bar is hidden when the helper gives no hint for this type, and a missing title
     * becomes an empty string.
     */
    private fun setupViewByType(type: ItemMultiPickerType) {
        val hint = ItemMultiPickerHelper.getTextSearch(type, requireContext())
        val title = ItemMultiPickerHelper.getTitle(type, requireContext()) ?: ""
        binding.searchView.visibility = if (hint == null) View.GONE else View.VISIBLE
        hint
            ?.also {
                binding.textSearchInput.hint = it
            }
        binding.topAppBar.title = title
    }

    /**
     * Each collector runs only while the view is at least STARTED and restarts when it returns
     * there. The items collector uses the adapter, so setupListView must have built one first.
     */
    private fun bindViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.items.collect {
                    val showList = it.isNotEmpty()
                    binding.hasItems = showList
                    adapter.submitList(it) {
                        LogHelper.logDebug(javaClass, "apter submit: ${adapter.currentList}")
                    }
                    // The select-all state is checked again only when there are items to compare
                    // against.
                    if (showList) {
                        viewModel.verifyChecker()
                    }
                    // Any emission of items ends the loading state, even an empty list.
                    binding.isLoading = false
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.showLoading.collect {
                    binding.isLoading = it
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The Done button is enabled when the wrapper allows an empty selection or when
                // at least one item is selected.
                viewModel.hasSelected.collect { hasSelected ->
                    binding.btnSelected.isEnabled =
                        viewModel.typeWrapper?.canEmptySelected == true || hasSelected
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isSelectAll.collect { isSelectAll ->
                    binding.checkBoxAll.isChecked = isSelectAll
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.notifySelected.collect {
                    // A true value redraws every row and rechecks the select-all state. False
                    // values are ignored.
                    if (it) {
                        adapter.notifyDataSetChanged()
                        viewModel.verifyChecker()
                    }
                }
            }
        }
    }

    private fun addExtraView(extras: List<ItemMultiPickerExtra>) {
        for (extra in extras) {
            // Each extra goes into the top or bottom container by its position and gets the child
            // fragment manager, so any fragments it adds follow this sheet's lifecycle.
            val extraView = when (extra.position) {
                ItemMultiPickerExtraPosition.TOP -> binding.topExtraLayout
                ItemMultiPickerExtraPosition.BOTTOM -> binding.bottomExtraLayout
            }
            extra.setup(extraView, childFragmentManager)
        }
    }

    override fun onItemPickerItemClicked(item: ItemSelectable, position: Int) {
        // Toggling is left to the view model, and the new state comes back through the items and
        // notifySelected flows.
        viewModel.selectItem(item)
    }

    /**
     * getLastSelected is called each time the list is set up, and onMultiSelectedDoneClicked is
     * called once on Done, just before the sheet dismisses.
     */
    interface ItemMultiPickerBottomSheetListener {
        fun onMultiSelectedDoneClicked(
            originalList: List<ItemSelectable>,
            typeWrapper: ItemMultiPickerTypeWrapper
        )

        fun getLastSelected(typeWrapper: ItemMultiPickerTypeWrapper): List<ItemSelectable>
    }
}
