/*
 * State of the notification detail sheet: one notification (its place, device and fence), loaded
 * by its id or its key and time; the map layer and traffic switches and the address lookup come
 * from CommonViewModel.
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
    private val notificationUseCase: NotificationUseCase
) : CommonViewModel() {

    internal val _notification = MutableStateFlow<NotificationDetail?>(null)
    val notification: StateFlow<NotificationDetail?> = _notification

    fun loadDetailById(id: String, createdAtTs: String) {
        launch {
            notificationUseCase.getNotificationById(id, createdAtTs)
                .injectLoading()
                .catch { e -> loadDetailByIdCatch(e, id, createdAtTs) }
                .collect(LoadDetailByIdCollector(this))
        }
    }

    fun loadDetailByKey(eventKey: String, createdAtTs: String) {
        launch {
            notificationUseCase.getNotificationByKey(eventKey, createdAtTs)
                .injectLoading()
                .catch { e -> loadDetailByKeyCatch(e, eventKey, createdAtTs) }
                .collect(LoadDetailByKeyCollector(this))
        }
    }
}
