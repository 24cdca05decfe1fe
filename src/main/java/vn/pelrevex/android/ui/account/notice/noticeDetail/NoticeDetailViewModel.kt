/*
 * Loads one notice by its key into a state flow (null until it arrives) for the notice detail
 * screen; a failure goes to handleAPIException, which may renew the session and load again.
 */
package vn.pelrevex.android.ui.account.notice.noticeDetail

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.notice.Notice
import vn.pelrevex.domain.models.notice.NoticeDetailResponse
import vn.pelrevex.domain.usecase.AccountUseCase

@HiltViewModel
class NoticeDetailViewModel @Inject constructor(
    private val useCase: AccountUseCase
) : CommonViewModel() {

    internal val _notice = MutableStateFlow<Notice?>(null)
    val notice: StateFlow<Notice?>
        get() = _notice

    fun loadDetailByKey(key: String) {
        launch {
            val detail: Flow<NoticeDetailResponse?> = useCase.fetchNoticeByKey(key)
            detail.injectLoading()
                .catch(NoticeDetailViewModelLoadDetailByKeyErrorHandler(this@NoticeDetailViewModel, key))
                .collect(NoticeDetailResponseCollector<Notice>(this@NoticeDetailViewModel))
        }
    }
}
