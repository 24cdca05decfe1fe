/*
 * Hosts a two-tab pager that shows the download file list and the download task list, with a top
 * app bar whose navigation icon goes back. setupView starts the layout in a loading state with
 * items present. bindViewModel then mirrors the view model's error, loading and snackbar flows
 * onto the screen. The pager and its tab labels are built in onViewCreated from one shared titles
 * list, so tab text and page order stay in step.
 */
package vn.pelrevex.feature.camera.ui.downloadVideo.management

import android.os.Bundle
import vn.pelrevex.common.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.feature.camera.R
import vn.pelrevex.feature.camera.databinding.FragmentDownloadVideoBinding
import vn.pelrevex.feature.camera.ui.downloadVideo.management.adapter.ViewPagerAdapter
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseFragment::class)
class DownloadVideoFragment : Hilt_DownloadVideoFragment<FragmentDownloadVideoBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDownloadVideoBinding
        get() = FragmentDownloadVideoBinding::inflate

    /**
     * viewModels() scopes the view model to this fragment instance.
     */
    private val viewModel: DownloadVideoViewModel by OverridableLazy(viewModels<DownloadVideoViewModel>())

    override fun onResume() {
        super.onResume()
        // The bottom navigation is hidden again on every resume, so returning to this screen from
        // elsewhere hides it.
        super.hideBottomNavigation()
    }

    override fun setupView() {
        super.setupView()
        setupTopAppBarMenu()
        setSnackbarParentView(binding.contextView)
        // The layout starts out showing a loading state; it changes only when showLoading emits
        // false.
        binding.hasItems = true
        binding.isLoading = true

        setupListView()
    }

    override fun bindViewEvents() {
        LogHelper.logDebug(this::class.java, "bindViewEvents")
        super.bindViewEvents()
    }

    override fun bindViewModel() {
        // Each flow is collected while the view lifecycle is at least STARTED
        val error = viewModel.error
        val toaster = toaster
        // The coroutines run in the view lifecycle scope, so they are cancelled when the view is
        // destroyed, even though the fragment itself may live on.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    error.collect { toaster.showError(it) }
                }
            }
        }

        val showLoading = viewModel.showLoading
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    showLoading.collect { showLoading(it) }
                }
            }
        }

        val snackbarMessageId = viewModel.snackbarMessageId
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    snackbarMessageId.collect { showSnackbarBanner(it) }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViewPagerWithTabLayout()
    }

    private fun setUpViewPagerWithTabLayout() {
        // The list order sets the tab order: position 0 is the file list and position 1 is the
        // task list.
        val titles = listOf(
            requireContext().getString(R.string.download_task_file_list),
            requireContext().getString(R.string.download_task_list)
        )

        val adapter = ViewPagerAdapter(requireActivity(), titles)

        // This lets the user swipe between the two tabs as well as tap them.
        binding.viewPager.isUserInputEnabled = true
        binding.viewPager.adapter = adapter

        // Sync TabLayout with ViewPager2
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    private fun setupTopAppBarMenu() {
        // If the fragment is detached, activity is null and the tap does nothing.
        binding.topAppBar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun showLoading(isLoading: Boolean) {
        // The binding variable drives the loading views in the layout.
        binding.isLoading = isLoading
    }

    /**
     * A banner-style snackbar: it stays for the long duration and carries an OK action that
     * closes it.
     */
    private fun showSnackbarBanner(messageId: Int) {
        displaySnackbarMessage(messageId, Snackbar.LENGTH_LONG, true)
    }

    private fun setupListView() {
    }

}
