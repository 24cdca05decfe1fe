/*
 * Fetches the alert event types for the event option picker and publishes them in eventList; a
 * failed fetch goes through handleAPIException and is tried again after a renewed session.
 */
package vn.pelrevex.feature.notification.eventOptionPicker

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.notification.EventType
import vn.pelrevex.domain.models.notification.EventTypeListResponse
import vn.pelrevex.domain.usecase.NotificationUseCase

@HiltViewModel
class EventOptionPickerViewModel @Inject constructor(
    private val useCase: NotificationUseCase
) : CommonViewModel() {

    internal val _eventList = MutableStateFlow<List<EventType>>(emptyList())
    val eventList: StateFlow<List<EventType>> = _eventList

    fun fetchEventTypeList() {
        val errorHandler = FetchEventTypeListErrorHandler(this)
        launch {
            val response: Flow<EventTypeListResponse?> = useCase.fetchEventTypeList()
            response
                .injectLoading()
                .catch { errorHandler(this, it) }
                .collect(FetchEventTypeListCollector(this))
        }
    }
}
