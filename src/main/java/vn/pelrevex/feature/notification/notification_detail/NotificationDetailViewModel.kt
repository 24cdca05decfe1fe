/*
 * Loads one notification's detail, by its id or by its key, each with its creation time, and
 * keeps it in notification for the detail screen.
 */
package vn.pelrevex.feature.notification.notification_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.notification.NotificationDetail
import vn.pelrevex.domain.usecase.NotificationUseCase

/**
 * Both loaders follow the same pattern: injectLoading drives showLoading, errors go to a handler
 * given the same arguments, and results go to a collector given this view model. Each call starts
 * a new request, and nothing here cancels an earlier one.
 */
@HiltViewModel
class NotificationDetailViewModel @Inject constructor(
    private val useCase: NotificationUseCase
) : CommonViewModel() {

    /**
     * Internal, so code in the same module can set it. Screens read it only through notification.
     */
    internal val _notification = MutableLiveData<NotificationDetail?>()
    val notification: LiveData<NotificationDetail?> = _notification

    /**
     * createdAtTs is passed on as received, and may be an empty string.
     */
    fun loadDetailById(id: String, createdAtTs: String) {
        launch {
            useCase.getNotificationById(id, createdAtTs)
                .injectLoading()
                .catch { handleLoadDetailByIdError(it, id, createdAtTs) }
                .collect(LoadDetailByIdCollector(this))
        }
    }

    /**
     * An empty eventKey is still sent as a request.
     */
    fun loadDetailByKey(eventKey: String, createdAtTs: String) {
        launch {
            useCase.getNotificationByKey(eventKey, createdAtTs)
                .injectLoading()
                .catch { handleLoadDetailByKeyError(it, eventKey, createdAtTs) }
                .collect(LoadDetailByKeyCollector(this))
        }
    }
}
