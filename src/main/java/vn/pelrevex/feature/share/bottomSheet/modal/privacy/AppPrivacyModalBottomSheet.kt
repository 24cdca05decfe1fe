/*
 * Shows a full-height modal bottom sheet that loads the app's privacy page in a WebView.
 * onCreateView inflates the binding, then onViewCreated configures the sheet's behavior, starts
 * collecting the view model's error, loading and message flows, wires the close handlers and
 * finally loads the link. Both lateinit fields are only usable after onCreateView and
 * onViewCreated have set them.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.privacy

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.databinding.BottomSheetModalAppPrivacyBinding
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class AppPrivacyModalBottomSheet : Hilt_AppPrivacyModalBottomSheet() {

    private lateinit var binding: BottomSheetModalAppPrivacyBinding
    private lateinit var behavior: BottomSheetBehavior<View>

    private val viewModel: AppPrivacyViewModel by OverridableLazy(viewModels<AppPrivacyViewModel>())

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetModalAppPrivacyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        LogHelper.logDebug(javaClass, "onViewCreated")


        setupViews(view)
        setupViewEvents()

        loadPrivacyLink()

    }


    private fun setupViewEvents() {
        binding.topAppBar.setNavigationOnClickListener {
            dismiss()
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed; while
        // it exists, back closes the sheet instead of reaching the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            dismiss()
        }
    }

    private fun setupViews(view: View) {
        setupBottomSheetBehaviour(view)
        bindViewModel()
    }

    // Each flow is collected while the view lifecycle is at least STARTED
    private fun bindViewModel() {
        val error = viewModel.error
        val errorToaster = toaster
        val errorOwner = viewLifecycleOwner
        errorOwner.lifecycleScope.launch {
            errorOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                error.collect { errorToaster.showError(it) }
            }
        }

        val showLoading = viewModel.showLoading
        val loadingOwner = viewLifecycleOwner
        loadingOwner.lifecycleScope.launch {
            loadingOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only sets the binding variable; the layout decides what a true value shows or
                // hides.
                showLoading.collect { isLoading -> showLoading(isLoading) }
            }
        }

        val snackbarMessageId = viewModel.snackbarMessageId
        val messageToaster = toaster
        val messageOwner = viewLifecycleOwner
        messageOwner.lifecycleScope.launch {
            messageOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                snackbarMessageId.collect { messageToaster.showMessage(it) }
            }
        }
    }

    private fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // The cast fails if the view has no parent yet, and BottomSheetBehavior.from throws unless
        // that parent's layout params carry a BottomSheetBehavior.
        val parent = view.parent as View
        behavior = BottomSheetBehavior.from<View>(parent)
        behavior.isHideable = true
        // With dragging off, the sheet can't be swiped away, so only the navigation button or back
        // closes it.
        behavior.isDraggable = false

        // Set the initial state of the bottom sheet to expanded (at the top)
        val expandedScreenHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Uses the whole physical display height, e.g. 2400 px on a 2400 px screen, so the sheet
        // stays full-height even when the page content is short.
        binding.bottomSheetLayout.minimumHeight = expandedScreenHeight
    }

    private fun loadPrivacyLink() {
        val privacyLink = ThemeHelper.appPrivacyLink()
        // An empty link skips loading and leaves the WebView blank.
        if (privacyLink.isNotEmpty()) {
            binding.webView.loadUrl(privacyLink)
        }
    }


    companion object {
        const val TAG = "AppPrivacyModalBottomSheetFragment"
    }
}
