/*
 * View model of the week day picker: its loading state, and the alert event types fetched into
 * _eventList the same way the event option picker fetches them.
 */
package vn.pelrevex.feature.notification.weekDayPicker

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.notification.EventType
import vn.pelrevex.domain.usecase.NotificationUseCase

@HiltViewModel
class WeekDayPickerViewModel @Inject constructor(
    private val useCase: NotificationUseCase
) : CommonViewModel() {

    internal val _eventList = MutableStateFlow<List<EventType>>(emptyList())

    fun fetchEventTypeList() {
        launch {
            useCase.fetchEventTypeList()
                .injectLoading()
                .catch(FetchEventTypeListErrorHandler(this))
                .collect(FetchEventTypeListCollector(this))
        }
    }
}
