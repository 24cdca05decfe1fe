/*
 * Shows one notice opened from the notice list: its title, when it became active and its text
 * (HTML, in a web view). The notice's key arrives in the navigation argument "key"; the view model
 * loads it, and a failure is shown as a toast or snackbar.
 */
package vn.pelrevex.android.ui.account.notice.noticeDetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.base.provideViewModels
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.notice.Notice
import vn.pelrevex.feature.account.databinding.FragmentNoticeDetailBinding

@AndroidEntryPoint(BaseFragment::class)
class NoticeDetailFragment : Hilt_NoticeDetailFragment<FragmentNoticeDetailBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNoticeDetailBinding
        get() = FragmentNoticeDetailBinding::inflate

    private val viewModel: NoticeDetailViewModel by provideViewModels()

    private val noticeKey: String
        get() = arguments?.getString(ARG_KEY).orEmpty()

    override fun setupView() {
        super.setupView()
        hideBottomNavigation()
        setSnackbarParentView(binding.contextView)
        binding.topAppBar.setNavigationOnClickListener { navigateBack() }
        binding.bannerImage.isVisible = false
    }

    override fun bindViewModel() {
        bindTo(viewModel.showLoading) { binding.isLoading = it }
        bindTo(viewModel.error) { toaster.showError(it) }
        bindTo(viewModel.toastMessageId) { toaster.show(it) }
        bindTo(viewModel.snackbarMessageId) { displaySnackbarMessage(it) }
        bindTo(viewModel.notice) { notice -> notice?.let { updateUI(it) } }
        if (viewModel.notice.value == null && noticeKey.isNotEmpty()) {
            viewModel.loadDetailByKey(noticeKey)
        }
    }

    private fun updateUI(notice: Notice) {
        binding.topAppBar.title = notice.title.orEmpty()
        binding.title.text = notice.title.orEmpty()
        binding.createdTime.text = DateTimeHelper.timeUtcToString(notice.activeFrom)
        binding.content.loadDataWithBaseURL(null, notice.content.orEmpty(), "text/html", "UTF-8", null)
    }

    companion object {
        private const val ARG_KEY = "key"
    }
}
