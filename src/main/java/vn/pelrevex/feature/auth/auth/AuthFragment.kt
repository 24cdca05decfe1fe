/*
 * Acts as a routing screen that picks a login screen at start. When the view is created it shows
 * its loading indicator, reads the configured login style from ThemeHelper and navigates to the
 * matching login destination, passing along the isAutoLogin argument. While the view is at least
 * started, the LoginViewModel's showLoading flow drives the inherited loading toggle. Pressing
 * back here closes the hosting activity.
 */
package vn.pelrevex.feature.auth.auth

import vn.pelrevex.common.base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.appSetting.LoginStyle
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.feature.auth.common.LoginViewModel
import vn.pelrevex.feature.auth.databinding.FragmentAuthBinding
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseFragment::class)
class AuthFragment : Hilt_AuthFragment<FragmentAuthBinding>() {
    /**
     * The fragment-scoped LoginViewModel from viewModels() is reached through OverridableLazy;
     * only its showLoading flow is read in this class.
     */
    private val viewModel: LoginViewModel by OverridableLazy(viewModels<LoginViewModel>())

    /**
     * The isAutoLogin value is forwarded unchanged to every login destination chosen in
     * onViewCreated.
     */
    private val args: AuthFragmentArgs by navArgs()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAuthBinding get() {
        return FragmentAuthBinding::inflate
    }

    override fun onResume() {
        super.onResume()
        hideBottomNavigation()
    }

    override fun setupView() {
        super.setupView()
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        // Back on this screen finishes the whole activity rather than popping the navigation back
        // stack.
        requireActivity().onBackPressedDispatcher.addCallback {
            requireActivity().finish()
        }
    }

    override fun bindViewModel() {
        // The flow reference is taken once, and each STARTED cycle collects that same flow again.
        val showLoading = viewModel.showLoading
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Collect loading state only while the view is at least started
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A new collection begins each time the view reaches STARTED and is cancelled
                    // when it drops below STARTED, so values emitted while stopped are not shown.
                    showLoading.collect { toggleLoading(it) }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This reads binding, so it must come after super.onViewCreated; the indicator stays
        // visible if no navigation follows.
        showLoading(true)
        val loginStyle = ThemeHelper.getLoginStyle()
        LogHelper.logDebug(this::class.java, "login Style: $loginStyle")
        // Each branch forwards args.isAutoLogin. If navController() returns null, nothing
        // navigates. Any style without a branch is only logged, and the screen stays put.
        when (loginStyle) {
            LoginStyle.THREE -> {
                val directions = AuthFragmentDirections.showLoginThree(isAutoLogin = args.isAutoLogin)
                navController()?.navigate(directions)
            }

            LoginStyle.TWO -> {
                val directions = AuthFragmentDirections.showLoginTwo(isAutoLogin = args.isAutoLogin)
                navController()?.navigate(directions)
            }

            LoginStyle.FOUR -> {
                val directions = AuthFragmentDirections.showLoginFour(isAutoLogin = args.isAutoLogin)
                navController()?.navigate(directions)
            }

            LoginStyle.FIVE -> {
                val directions = AuthFragmentDirections.showLoginFive(isAutoLogin = args.isAutoLogin)
                navController()?.navigate(directions)
            }

            LoginStyle.SIX -> {
                val directions = AuthFragmentDirections.showLoginSeven(isAutoLogin = args.isAutoLogin)
                navController()?.navigate(directions)
            }

            LoginStyle.FIVE_BACKGROUND -> {
                val directions = AuthFragmentDirections.showLoginFiveBackground(isAutoLogin = args.isAutoLogin)
                navController()?.navigate(directions)
            }

            LoginStyle.Z18 -> {
                val directions = AuthFragmentDirections.showLoginZ18(isAutoLogin = args.isAutoLogin)
                navController()?.navigate(directions)
            }

            LoginStyle.Z24 -> {
                val directions = AuthFragmentDirections.showLoginZ24(isAutoLogin = args.isAutoLogin)
                navController()?.navigate(directions)
            }

            else -> LogHelper.logDebug(this::class.java, "UNKNOWN LOGIN STYLE")
        }
    }

    /**
     * This sets visibility straight on the layout binding, apart from the inherited toggleLoading
     * used for the view model's flow.
     */
    private fun showLoading(isLoading: Boolean) {
        binding.loadingIndicator.isVisible = isLoading
    }
}
