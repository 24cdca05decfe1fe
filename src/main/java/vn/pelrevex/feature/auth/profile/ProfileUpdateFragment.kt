/*
 * Lets the user review their account and change the phone number, then passes the edited profile
 * to the view model. When the view is created, the profile cached in the view model is copied into
 * a local field and shown. The phone field is checked again on every edit, and the submit button
 * is enabled only for a valid number. Submitting writes the trimmed phone into that same profile
 * object and hands it to the view model. Its error, loading, snackbar and result flows are
 * collected while the view is at least started.
 */
package vn.pelrevex.feature.auth.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import timber.log.Timber
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.RegexHelper
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.feature.auth.R
import vn.pelrevex.feature.auth.databinding.FragmentProfileUpdateBinding
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseFragment::class)
class ProfileUpdateFragment :
    Hilt_ProfileUpdateFragment<FragmentProfileUpdateBinding>() {

    // View model scoped to this fragment, wrapped so that it can be overridden
    private val viewModel: ProfileUpdateViewModel by run {
        // The owner is the fragment itself, so the view model lives in this fragment's store and
        // uses the fragment's own default factory and creation extras.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        OverridableLazy(
            createViewModelLazy(
                ProfileUpdateViewModel::class,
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
        )
    }

    /**
     * Set only in onViewCreated from the view model's cache; while it stays null, submitting sends
     * nothing.
     */
    private var profile: UserProfile? = null

    override fun setupView() {
        super.setupView()

        // Top appbar
        setupTopAppBarMenu()

        // Snackbars are shown on the context view
        setSnackbarParentView(binding.contextView)

    }

    override fun bindViewEvents() {
        super.bindViewEvents()

        // Handle the back press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            Timber.d("onBackPressedDispatcher")
            // Because this callback is enabled, the default back handling does not run; if
            // navController() returns null the press is simply consumed.
            navController()?.popBackStack()
        }

        // Handle click submit button
        binding.btnSubmit.setOnClickListener {
            updateProfile()
        }

        // Handle phone numbers validation on change
        binding.txtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Fires for programmatic changes too, such as the setText in updateUI; it checks
                // the untrimmed text, while updateProfile trims before checking.
                validatePhone(s.toString())
            }
        })
    }

    override fun bindViewModel() {
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // repeatOnLifecycle stops collecting when the view falls below STARTED and resumes
                // on return; each flow needs its own coroutine because collect suspends until
                // cancelled.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.error.collect { toaster.showError(it) }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.showLoading.collect { showLoading(it) }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.snackbarMessageId.collect { displaySnackbar(it, Snackbar.LENGTH_LONG) }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The emitted value is ignored; any emission leads to navigateToMainScreen.
                    viewModel.updateResult.collect { navigateToMainScreen() }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the cached profile by reference; when nothing is cached, the views keep their
        // layout defaults.
        profile = viewModel.cachedProfile
        profile?.let { updateUI(it) }
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            navController()?.popBackStack()
        }
        // Returning true marks the item as handled; unknown ids return false so the toolbar can
        // pass them on.
        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_later -> {
                    navigateToMainScreen()
                    true
                }

                else -> false
            }
        }
    }

    internal fun showLoading(isLoading: Boolean) {
        binding.loadingIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    internal fun navigateToMainScreen() {
        profile?.id
    }

    /**
     * Validates phone number and enables/disables the
     * button accordingly.
     */
    private fun validatePhone(phone: String) {
        val isPhoneValid = RegexHelper.isValidPhoneNumber(phone)

        // If phone is not valid, disable the button
        binding.btnSubmit.isEnabled = isPhoneValid
        // The background colour is set alongside isEnabled so that an invalid number makes the
        // button visibly grey, not only unclickable.
        val color = if (isPhoneValid) {
            ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        } else {
            ContextCompat.getColor(requireContext(), R.color.color_gray_medium)
        }
        binding.btnSubmit.setBackgroundColor(color)
    }

    /**
     * Update the profile with the new phone number.
     */
    private fun updateProfile() {
        // Validity is checked again here even though the button is disabled for invalid input, and
        // the text is trimmed first, so surrounding spaces are never stored.
        val phone = binding.txtPhone.text.toString().trim()
        if (!RegexHelper.isValidPhoneNumber(phone)) {
            return
        }
        // Mutates the object obtained from cachedProfile in place, not a copy, before it is sent
        // to the view model.
        profile?.phone = phone
        profile?.let {
            viewModel.updateProfile(it)
        }
    }

    /**
     * Update the UI with the given profile.
     */
    private fun updateUI(profile: UserProfile) {
        // A null name or phone becomes an empty string; validatePhone is also called directly so
        // the button state matches the loaded number.
        binding.tvAccountName.text = profile.name ?: ""
        binding.txtPhone.setText(profile.phone ?: "")
        validatePhone(profile.phone ?: "")
        val imgUrl = profile.avatar?.url ?: ""
        // A missing or empty avatar URL shows the default icon tinted grey; otherwise the image is
        // loaded from the URL.
        if (imgUrl.isNotEmpty()) {
            updateProfileAvatar(imgUrl)
        } else {
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_account_circle_24)
            binding.avatarImage.setImageDrawable(drawable)
            binding.avatarImage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.color_gray_border))
        }
    }

    private fun updateProfileAvatar(imgUrl: String) {
        LogHelper.logDebug(this.javaClass, "updateProfileAvatar for $imgUrl")
        // DiskCacheStrategy.ALL keeps both the downloaded and the circle-cropped image on disk,
        // and the default icon is shown until loading finishes.
        Glide.with(requireContext())
            .load(imgUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.ic_baseline_account_circle_24)
            .circleCrop()
            .into(binding.avatarImage)
    }

    /**
     * Supplies the generated inflate function for the layout that binding refers to.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileUpdateBinding
        get() = FragmentProfileUpdateBinding::inflate

}
