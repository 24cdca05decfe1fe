/*
 * Loads one notification's detail for the GPS-event sheet, by its key (as a push gives it) or by
 * its id, each with its creation time, and keeps it in notification. Map layer, traffic and the
 * address of the event's place come from CommonViewModel.
 */
package vn.pelrevex.feature.share.ui.notificationDetail

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.notification.NotificationDetail
import vn.pelrevex.domain.usecase.NotificationUseCase

@HiltViewModel
class NotificationDetailModalViewModel @Inject constructor(
    private val useCase: NotificationUseCase
) : CommonViewModel() {

    internal val _notification = MutableStateFlow<NotificationDetail?>(null)
    val notification: StateFlow<NotificationDetail?> = _notification

    fun loadDetailByKey(eventKey: String, createdAtTs: String) {
        launch {
            useCase.getNotificationByKey(eventKey, createdAtTs)
                .injectLoading()
                .catch { loadDetailByKeyCatch(it, eventKey, createdAtTs) }
                .collect(LoadDetailByKeyCollector(this))
        }
    }

    fun loadDetailById(id: String, createdAtTs: String) {
        launch {
            useCase.getNotificationById(id, createdAtTs)
                .injectLoading()
                .catch { loadDetailByIdCatch(it, id, createdAtTs) }
                .collect(LoadDetailByIdCollector(this))
        }
    }
}
