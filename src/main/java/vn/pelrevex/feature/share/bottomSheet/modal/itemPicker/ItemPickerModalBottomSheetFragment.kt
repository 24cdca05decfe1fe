/*
 * Shows a modal bottom sheet that lists pickable items of one ItemPickerType and reports the
 * chosen item to its host. The host, either the parent fragment or the activity, must implement
 * ItemPickerBottomSheetListener, or the sheet dismisses itself. setType may run before or after
 * the view exists. setupListView builds the adapter and starts the fetch only once both the type
 * and the binding are set. Items and the loading flag flow back from the view model through
 * collectors tied to the view lifecycle. A click forwards the item with the view model's result
 * key and then closes the sheet.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.itemPicker

import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.common.ItemPickable
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.databinding.BottomSheetModalItemPickerBinding
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * ModalBottomSheet for picking an item.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class ItemPickerModalBottomSheetFragment :
	Hilt_ItemPickerModalBottomSheetFragment(),
	ItemPickerListAdapter.ItemPickerEventListener {

	companion object {
		const val TAG = "ItemPickerModalBottomSheetFragment"
	}

	private var pickerType: ItemPickerType? = null
	private var mResultKey: String? = null
	lateinit var adapter: ItemPickerListAdapter
	private lateinit var behavior: BottomSheetBehavior<View>
	lateinit var binding: BottomSheetModalItemPickerBinding

	// Fragment-scoped view model, wrapped so that it can be overridden
	private val viewModel: ItemPickerViewModel by OverridableLazy(run {
		// The owner resolves lazily to this fragment, so the view model lives in the fragment's
		// own store. If the owner offers no factory, the fragment's default factory is used.
		val ownerProducer: () -> Fragment = { this }
		val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
		createViewModelLazy(
			ItemPickerViewModel::class,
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
	})

	private var mListener: ItemPickerBottomSheetListener? = null

	interface ItemPickerBottomSheetListener {
		fun onItemPickerBottomSheetClicked(item: ItemPickable, resultKey: String)
	}

	override fun getTheme(): Int {
		return R.style.CustomBottomSheetDialog
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)

		// A parent fragment takes priority over the activity as the receiver of picks.
		mListener = parentFragment as? ItemPickerBottomSheetListener
		if (mListener == null) {
			mListener = activity as? ItemPickerBottomSheetListener?
		}

		if (mListener == null) {
			dismiss()
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {

		// With no listener, returning a null view means onViewCreated never runs, so the binding
		// and adapter stay uninitialized.
		if (mListener == null) {
			dismiss()
			return null
		}
		binding = BottomSheetModalItemPickerBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupViews(view)
		bindViewModel()
	}

	private fun bindViewModel() {
		val items = viewModel.items
		viewLifecycleOwner.lifecycleScope.launch {
			// Collection runs only while the view is at least STARTED. It restarts when the view
			// returns to that state and ends with the view lifecycle.
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				items.collect { datas ->
					adapter.submitList(datas)
				}
			}
		}

		val showLoading = viewModel.showLoading
		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				showLoading.collect {
					binding.setIsLoading(it)
				}
			}
		}
	}

	/**
	 * If this is called before the view is created, setupListView exits early and setupViews
	 * retries later using the stored type.
	 */
	fun setType(type: ItemPickerType, resultKey: String?) {
		pickerType = type
		mResultKey = resultKey

		setupListView()
	}

	private fun setupViews(view: View) {
		LogHelper.logDebug(this::class.java, "setupView")
		// setup bottom sheet behaviour
		setupBottomSheetBehaviour(view)

		// setup pickers lists
		if (!::adapter.isInitialized) {
			// The list is skipped when setType already built the adapter after the view existed,
			// which avoids a second fetch.
			setupListView()
		}
	}

	private fun setupBottomSheetBehaviour(view: View) {
		// BottomSheetBehavior is attached to the dialog's sheet container, which is the parent of
		// the inflated layout, not the layout itself.
		val parent = view.parent as View
		behavior = BottomSheetBehavior.from(parent)
		behavior.isHideable = true
		behavior.isDraggable = true
		behavior.state = BottomSheetBehavior.STATE_COLLAPSED
		// The minimum height is set to the full physical screen height in pixels.
		binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
	}

	private fun setupListView() {
		// Without a type, or before the binding is inflated, this returns without side effects.
		val type = pickerType ?: return
		if (!::binding.isInitialized) return
		adapter = ItemPickerListAdapter(type)
		adapter.setListener(this)
		binding.itemList.adapter = adapter
		binding.itemList.visibility = View.VISIBLE

        // The key is kept in the view model, and the click handler reads it from there.
        mResultKey?.let {
            viewModel.resultKey = it
        }

		viewModel.fetchItemList(type)

		LogHelper.logDebug(this::class.java, "setupListView on item picker: ${adapter.currentList}")
		LogHelper.logDebug(this::class.java, "setupListView on item picker, is valid adapter: ${(adapter == binding.itemList.adapter)}")
	}

	override fun onItemPickerItemClicked(item: ItemPickable, position: Int) {
		LogHelper.logDebug(this::class.java, "onItemPickerItemClicked.")

		// When no result key was set, the listener receives an empty string.
		mListener?.onItemPickerBottomSheetClicked(item, viewModel.resultKey ?: "")
		dismiss()
	}
}
