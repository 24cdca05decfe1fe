/*
 * Shows a bottom-sheet form where the signed-in user enters or corrects a phone number. When the
 * view is created, it reads the current profile from AppState, fills in the name, phone and
 * avatar, and checks the phone on every edit to enable or gray out the submit button. Submitting
 * checks the trimmed number again, writes it into the held profile object and passes that object
 * to the view model. Three view-model flows then drive toasts, the loading flag and, on a
 * successful update result, dismissal.
 */
package vn.pelrevex.feature.share.ui.profileUpdate

import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.R
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.RegexHelper
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.databinding.BottomSheetModalProfileUpdateBinding
import vn.pelrevex.feature.share.util.OverridableLazy
import vn.pelrevex.foundation.extension.hideKeyboard

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class ProfileUpdateModalBottomSheetFragment : Hilt_ProfileUpdateModalBottomSheetFragment() {

    companion object {
        const val TAG = "ProfileUpdateModalBottomSheetFragment"
    }

    private lateinit var binding: BottomSheetModalProfileUpdateBinding
    /**
     * The view model is built lazily on first access, which in this fragment happens inside
     * bindViewModel.
     */
    private val viewModel: ProfileUpdateModalViewModel by OverridableLazy(viewModels<ProfileUpdateModalViewModel>())
    private lateinit var behavior: BottomSheetBehavior<View>

    /**
     * Stays null until onViewCreated reads it from AppState. While it is null, the form stays
     * blank and submitting sends nothing.
     */
    private var profile: UserProfile? = null

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout and bind the binding
        binding = BottomSheetModalProfileUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupViews(view: View) {
        LogHelper.logDebug(javaClass, "setupView")
        // Set initial state
        binding.hasItems = true
        // isLoading is a data-binding variable. Starting it at false keeps the layout out of its
        // loading state until the showLoading flow emits.
        binding.isLoading = false
        setupBottomSheetBehaviour(view)
    }

    private fun bindViewEvents() {
        binding.topAppBar.setNavigationOnClickListener { dismiss() }
        binding.btnSubmit.setOnClickListener {
            // Submitting is still guarded inside updateProfile, which checks the text again. So a
            // click cannot send an invalid number even if the button's enabled state were out of
            // date.
            binding.txtPhone.hideKeyboard()
            updateProfile()
        }

        binding.txtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs after every change, including the setText call in updateUI. The button
                // state therefore always matches the field's current text.
                validatePhone(s.toString())
            }
        })
    }

    private fun bindViewModel() {
        // Each flow is collected while the view lifecycle is at least STARTED
        val toastMessageId = viewModel.toastMessageId
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Null values are skipped, so the flow's starting null shows no toast.
                    toastMessageId.collect { message ->
                        message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
                    }
                }
            }
        }

        val showLoading = viewModel.showLoading
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    showLoading.collect { isLoading ->
                        isLoading?.let { showLoading(it) }
                    }
                }
            }
        }

        val updateResult = viewModel.updateResultWithMessage
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The result splits into a success flag and an optional message. Success
                    // closes the sheet; a failure with no message does nothing visible.
                    updateResult.collect { result ->
                        result?.let { (success, errorMessage) ->
                            if (success) {
                                dismiss()
                            } else {
                                errorMessage?.let {
                                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup the TopAppBar menu
        setupTopAppBarMenu()
        // Setup views and event handlers
        setupViews(view)
        bindViewEvents()
        // Listeners and collectors are set up before the profile is loaded. This way, the setText
        // call in updateUI already reaches the text watcher.
        bindViewModel()
        // If no profile is stored, the fields stay empty and submitting does nothing.
        profile = AppState.instance.getProfile()
        profile?.let { updateUI(it) }

    }

    private fun setupBottomSheetBehaviour(view: View) {
        // The fragment's root view sits inside the dialog's sheet container.
        // BottomSheetBehavior.from fails if that parent has no bottom-sheet behavior.
        val parent = view.parent as View
        behavior = BottomSheetBehavior.from(parent)
        behavior.isHideable = true
        behavior.isDraggable = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Uses the raw display height, for example 2400 px on a 1080×2400 screen. Together with
        // STATE_EXPANDED, the sheet opens at full screen height.
        binding.bottomSheetLayout.minimumHeight =
            (Resources.getSystem().displayMetrics.heightPixels)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    private fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
    }

    // Set up the TopAppBar menu actions
    private fun setupTopAppBarMenu() {

        // Close on navigation click
        binding.topAppBar.setNavigationOnClickListener { dismiss() }
        // Set the menu item click listener
        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                // Closes the sheet without saving. Other item ids return false, so those clicks
                // are not consumed.
                vn.pelrevex.feature.share.R.id.action_later -> {
                    dismiss()
                    true
                }
                else -> false
            }
        }
    }

    private fun validatePhone(phoneText: String) {
        // Leading and trailing spaces are ignored, and RegexHelper alone decides the result,
        // including for empty text.
        val phoneNumber = phoneText.trim()
        val isValid = RegexHelper.isValidPhoneNumber(phoneNumber)
        // The enabled state and the background color always change together: the primary color
        // when valid, medium gray when not.
        binding.btnSubmit.isEnabled = isValid
        LogHelper.logDebug(javaClass, "validatePhone for $phoneText: $isValid")
        val color = ContextCompat.getColor(requireContext(),
            if (isValid) vn.pelrevex.feature.share.R.color.colorPrimary else vn.pelrevex.feature.share.R.color.color_gray_medium)
        binding.btnSubmit.setBackgroundColor(color)
    }

    private fun updateProfile() {
        val phoneText = binding.txtPhone.text.toString().trim()
        // This is the same trimmed check validatePhone uses, so the only numbers sent are ones
        // that would also enable the button.
        if (!RegexHelper.isValidPhoneNumber(phoneText)) {
            return // Invalid, do nothing
        }

        // Changes the profile object taken from AppState in place before sending it. Any other
        // holder of that same object sees the new phone right away.
        profile?.phone = phoneText
        profile?.let { viewModel.updateProfile(it) }
    }

    private fun updateUI(profile: UserProfile) {
        // Update UI
        binding.tvAccountName.text = profile.name ?: ""
        // The text watcher added in bindViewEvents also fires here.
        binding.txtPhone.setText(profile.phone ?: "")

        // Called directly as well, so the button state is set even when the phone is empty and the
        // text does not change.
        validatePhone(profile.phone ?: "")

        // Load avatar
        val imageUrl = profile.avatar?.url ?: ""
        // A missing avatar and an empty URL are handled the same way: both show the local account
        // icon, tinted with the gray border color.
        if (imageUrl.isNotEmpty()) {
            updateProfileAvatar(imageUrl)
        } else {
            val placeholder = ContextCompat.getDrawable(requireContext(), vn.pelrevex.feature.share.R.drawable.ic_baseline_account_circle_24)
            binding.avatarImage.setImageDrawable(placeholder)
            binding.avatarImage.setColorFilter(
                ContextCompat.getColor(requireContext(), vn.pelrevex.feature.share.R.color.color_gray_border))
        }
    }
    private fun updateProfileAvatar(url: String) {
        LogHelper.logDebug(javaClass, "updateProfileAvatar for $url")
        // DiskCacheStrategy.ALL caches both the downloaded image and the circle-cropped result on
        // disk. The account icon shows until the load finishes.
        Glide.with(requireContext())
            .load(url) // Load the image URL
            .diskCacheStrategy(DiskCacheStrategy.ALL) // Cache strategy
            .placeholder(vn.pelrevex.feature.share.R.drawable.ic_baseline_account_circle_24) // Placeholder while loading
            .circleCrop() // Apply circle crop
            .into(binding.avatarImage)
    }
}
