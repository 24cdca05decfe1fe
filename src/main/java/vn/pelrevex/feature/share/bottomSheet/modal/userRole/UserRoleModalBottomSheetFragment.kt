/*
 * Shows user roles in a modal bottom sheet and reports the one the user taps. onViewCreated
 * configures the sheet and the list, starts collecting the view model's loading and role flows,
 * then asks the view model to fetch roles. Each emitted role list goes through updateUI into the
 * adapter. A tap comes back through onItemClicked, which passes the role and mResultKey to
 * mListener and then dismisses the sheet.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.userRole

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
import kotlinx.coroutines.launch
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.user.UserRole
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.modal.userRole.view.UserRoleClickListener
import vn.pelrevex.feature.share.bottomSheet.modal.userRole.view.UserRoleListAdapter
import vn.pelrevex.feature.share.databinding.BottomSheetModalUserRoleBinding
import vn.pelrevex.feature.share.util.OverridableLazy
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment

/**
 * mResultKey is not read anywhere else; it is only handed back unchanged with the selected role in
 * onSelectRole.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class UserRoleModalBottomSheetFragment(
    private var mListener: UserRoleDialogListener? = null,
    private var mResultKey: String = "",
) : Hilt_UserRoleModalBottomSheetFragment(), UserRoleClickListener {

    internal lateinit var binding: BottomSheetModalUserRoleBinding

    private val viewModel by OverridableLazy(viewModels<UserRoleModalViewModel>())

    private val adapter = UserRoleListAdapter()

    private lateinit var behavior: BottomSheetBehavior<View>

    companion object {
        const val TAG = "UserRoleModalBottomSheetFragment"
    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This is stored in the lateinit binding that every later setup step writes to, so it must
        // run before onViewCreated.
        binding = BottomSheetModalUserRoleBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The list and adapter are wired before the flows are collected, so updateUI always finds an
     * attached adapter. The fetch is requested last, after both collectors have been launched.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogHelper.logDebug(javaClass, "onViewCreated")
        setupViews(view)
        bindViewEvents()
        bindViewModel()
        loadRoleList()
    }

    private fun setupViews(view: View) {
        LogHelper.logDebug(javaClass, "setupView")
        // The sheet starts in the non-empty, not-loading state; updateUI and the showLoading
        // collector overwrite both flags once the view model emits.
        binding.hasItems = true
        binding.isLoading = false
        setupBottomSheetBehaviour(view)
        setupListView()
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // The behavior lives on the sheet's parent container, and BottomSheetBehavior.from throws
        // if that parent's layout params carry no BottomSheetBehavior.
        behavior = BottomSheetBehavior.from(view.parent as View)
        behavior.isHideable = true
        behavior.isDraggable = true
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // The full display height from system metrics acts as a floor, so the layout is at least
        // screen-tall however few roles are listed.
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    private fun setupListView() {
        binding.itemList.adapter = adapter
        adapter.setListener(this)
    }

    private fun bindViewEvents() {}

    private fun bindViewModel() {
        // Collect each flow while the view lifecycle is at least STARTED
        val showLoading = viewModel.showLoading
        // Launching on the view lifecycle owner cancels these collectors when the view is
        // destroyed, so binding is never written after onDestroyView.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    showLoading.collect {
                        binding.isLoading = it
                    }
                }
            }
        }

        val roles = viewModel.roles
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    roles.collect {
                        updateUI(it)
                    }
                }
            }
        }
    }

    private fun loadRoleList() {
        LogHelper.logDebug(javaClass, "loadRoleList")
        viewModel.fetchRoleList()
    }

    internal fun updateUI(list: List<UserRole>) {
        LogHelper.logDebug(javaClass, "updateUI for list ${list.size}")
        // For an empty list, hasItems becomes false and the empty list is still submitted, which
        // clears any rows shown before.
        binding.hasItems = list.isNotEmpty()
        adapter.submitList(list)
    }

    override fun onItemClicked(item: UserRole) {
        // The listener is notified before dismiss, while the fragment is still attached.
        mListener?.onSelectRole(item, mResultKey)
        dismiss()
    }

    interface UserRoleDialogListener {
        fun onSelectRole(item: UserRole, resultKey: String)
    }
}
