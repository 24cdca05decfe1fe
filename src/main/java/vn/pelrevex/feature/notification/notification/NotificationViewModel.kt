/*
 * Shared by the notifications tab and its pages (kept in the host activity): remembers the
 * selected page and marks every notification read on the server, reporting the outcome through
 * isMarkSuccess.
 */
package vn.pelrevex.feature.notification.notification

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.usecase.NotificationUseCase

@HiltViewModel
class NotificationViewModel @Inject constructor(
    private val useCase: NotificationUseCase
) : CommonViewModel() {

    /** Position of the page shown: 0 device events, 1 transactions. */
    var currentTab: Int = 0
        private set

    private val _isMarkSuccess = MutableSharedFlow<Boolean>()
    val isMarkSuccess: SharedFlow<Boolean> = _isMarkSuccess

    fun handleUiEvent(event: NotificationUiEvent) {
        when (event) {
            is NotificationUiEvent.ChangeTab -> currentTab = event.position
            NotificationUiEvent.MarkAllAsRead -> markAllAsRead()
        }
    }

    private fun markAllAsRead() {
        LogHelper.logDebug(javaClass, "markAllAsRead")
        launch {
            useCase.markAllAsRead()
                .injectLoading()
                .catch {
                    LogHelper.logDebug(javaClass, "markAllAsRead failed: $it")
                    _isMarkSuccess.emit(false)
                }
                .collect { _isMarkSuccess.emit(true) }
        }
    }
}
