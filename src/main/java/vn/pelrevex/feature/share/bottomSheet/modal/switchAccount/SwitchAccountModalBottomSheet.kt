/*
 * Shows a bottom sheet that lists earlier logins and lets the user switch to one or delete one.
 * onCreateView inflates the binding, then onViewCreated asks the view model to load the list,
 * expands the sheet, attaches the adapter and starts collecting the view model's loading and list
 * flows into the progress bar and adapter. Tapping an account passes it and resultKey to the
 * listener, then closes the sheet. A long press asks for confirmation before the view model
 * deletes the entry.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.switchAccount

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.login.Login
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.databinding.BottomSheetModalSwitchAccountBinding
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * Both constructor values are optional. With no mListener, tapping an account only dismisses the
 * sheet.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class SwitchAccountModalBottomSheet(
    private val mListener: AccountClickedListener? = null,
    private val resultKey: String? = null
) : Hilt_SwitchAccountModalBottomSheet(),
    ItemClickListener<Login> {

    interface AccountClickedListener {
        /**
         * resultKey is passed back unchanged, so one listener can tell apart sheets opened for
         * different purposes.
         */
        fun onSelectedAccount(item: Login, resultKey: String?)
    }

    /**
     * Set in onCreateView. Every view method below depends on it, so none may run before the view
     * is inflated.
     */
    private lateinit var binding: BottomSheetModalSwitchAccountBinding
    private lateinit var behavior: BottomSheetBehavior<View>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetModalSwitchAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    // The fragment itself is the store owner; its default factory is used when the owner has none
    private val viewModel: SwitchAccountViewModel by OverridableLazy(
        run {
            // The owner resolves lazily to this fragment, so nothing is touched while the property
            // is initialised.
            val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
            // This returns a lazy holder. The view model is only created on first access, which is
            // the call in initData.
            createViewModelLazy(
                SwitchAccountViewModel::class,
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
        }
    )

    /**
     * The adapter is created with the fragment rather than the view. Its click listener is
     * attached in setupListView.
     */
    val adapter = SwitchAccountAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogHelper.logDebug(javaClass, "onViewCreated")
        // The load is requested every time the view is created, so a recreated view reloads the
        // list.
        initData()
        setupViews(view)
        setupViewEvents()
    }

    private fun setupViewEvents() {
        binding.topAppBar.setNavigationOnClickListener {
            dismiss()
        }
    }

    private fun initData() {
        viewModel.loadLastLoginList()
    }

    private fun setupViews(view: View) {
        setupBottomSheetBehaviour(view)
        setupListView()
        bindViewModel()
    }

    // Each flow is collected while the view lifecycle is at least STARTED
    private fun bindViewModel() {
        // Each flow gets its own coroutine, so one collection never waits on the other. Collection
        // stops when the view drops below STARTED and resumes on return.
        val showLoading = viewModel.showLoading
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    showLoading.collect {
                        binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
                    }
                }
            }
        }
        val lastLoginList = viewModel.lastLoginList
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    lastLoginList.collect {
                        adapter.submitList(it)
                    }
                }
            }
        }
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // The behaviour belongs to the sheet container that wraps this view, so the cast fails if
        // the view has no parent.
        behavior = BottomSheetBehavior.from(view.parent as View)
        behavior.apply {
            isHideable = true
            isDraggable = true

            state = BottomSheetBehavior.STATE_EXPANDED
        }
        LogHelper.logDebug(javaClass, "setupBottomSheetBehaviour: ${behavior.state}")
        // Uses the full display height, for example 2400 px on a 2400 px tall screen. The expanded
        // sheet then fills the screen even when it lists only a few accounts.
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
    }

    private fun setupListView() {
        binding.itemList.adapter = adapter
        binding.itemList.visibility = View.VISIBLE
        adapter.setListener(this)
    }

    override fun onItemClicked(item: Login) {
        // The listener is notified before dismiss, while the fragment is still attached.
        mListener?.onSelectedAccount(item, resultKey)
        dismiss()
    }

    override fun onLongItemClicked(item: Login) {
        // show confirmation dialog, delete it if OK clicked
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.common_confirm)
            .setMessage(R.string.common_are_you_sure_delete)
            .setNegativeButton(R.string.common_cancel) { dialogInterface, _ ->
                dialogInterface.cancel()
            }.setPositiveButton(R.string.common_ok) { _, _ ->
                viewModel.deleteItem(item)
            }.show()
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    companion object {
        const val TAG = "SwitchAccountModalBottomSheetFragment"
    }

}
