/*
 * The forgot-password sheet of the login screens: the user types the e-mail address of the
 * account and sends it; once the server has mailed the reset link the sheet shows a message and
 * closes. Send is enabled only for an address of the right form.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.forgotPassword

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import vn.pelrevex.common.utils.AndroidHelper
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.databinding.BottomSheetModalForgotPasswordBinding
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * Runs validateInput on every text change and once more at the end of onViewCreated, so Send
 * starts disabled while the field is empty. Each view-model flow is wired through bindTo:
 * showLoading drives isLoading, errors and message ids become toasts, and a true updateResult
 * dismisses the sheet. submit sends the app's package name with the trimmed address.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class ForgotPasswordModalBottomSheet : Hilt_ForgotPasswordModalBottomSheet() {

    /**
     * Assigned in onCreateView. Every later use relies on that having run.
     */
    private lateinit var binding: BottomSheetModalForgotPasswordBinding

    private val viewModel: ForgotPasswordViewModel by OverridableLazy(viewModels<ForgotPasswordViewModel>())

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetModalForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts false so the loading view stays hidden until showLoading emits.
        binding.isLoading = false
        // Opens the sheet at full height instead of its peek height.
        BottomSheetBehavior.from(view.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        binding.txtEmail.doAfterTextChanged { validateInput() }
        binding.btnSubmit.setOnClickListener { submit() }
        binding.btnClose.setOnClickListener { dismiss() }
        viewModel.showLoading.bindTo { binding.isLoading = it }
        viewModel.error.bindTo { toaster.showError(it) }
        viewModel.snackbarMessageId.bindTo { displayToast(it) }
        viewModel.toastMessageId.bindTo { displayToast(it) }
        // A false result leaves the sheet open so the user can retry.
        viewModel.updateResult.bindTo { if (it) dismiss() }
        validateInput()
    }

    /**
     * Trimmed, so spaces around the address neither fail the pattern check nor get sent.
     */
    private fun email() = binding.txtEmail.text.toString().trim()

    private fun validateInput() {
        // Enabled only when the whole trimmed text matches the platform e-mail pattern. An empty
        // field or text without an @ keeps Send disabled.
        binding.btnSubmit.isEnabled = Patterns.EMAIL_ADDRESS.matcher(email()).matches()
    }

    private fun submit() {
        hideKeyBoard()
        // A null package name is sent as an empty string.
        viewModel.forgotPassword(AndroidHelper.getPackageName(requireActivity()) ?: "", email())
    }

    /**
     * Collects the flow while the sheet's view is started.
     */
    private fun <T> Flow<T>.bindTo(action: suspend (T) -> Unit) {
        // Each call launches its own coroutine. Collection restarts at every STARTED and ends with
        // the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collect { action(it) } }
        }
    }
}
