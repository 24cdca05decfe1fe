/*
 * Loads the reminders of one account for the reminders list and deletes one. The list is
 * published through reminders; a successful delete through updateResult(true), after which the
 * screen loads the list again.
 */
package vn.pelrevex.feature.account.ui.reminder.reminderList

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.remind.Reminder
import vn.pelrevex.domain.usecase.AccountUseCase
import vn.pelrevex.feature.account.R

@HiltViewModel
class ReminderListViewModel @Inject constructor(
    private val useCase: AccountUseCase
) : CommonViewModel() {

    private val _reminders = MutableSharedFlow<List<Reminder>>(replay = 1)
    val reminders: SharedFlow<List<Reminder>> = _reminders

    fun loadItemList(userId: String) {
        launch {
            useCase.fetchReminderList(userId)
                .injectLoading()
                .catch { handleLoadItemListError(it, userId) }
                .collect { response ->
                    _reminders.emit(response.result.orEmpty())
                }
        }
    }

    fun deleteReminder(itemId: String) {
        launch {
            useCase.deleteReminder(itemId)
                .injectLoading()
                .catch { handleDeleteReminderError(it, itemId) }
                .collect {
                    _snackbarMessageId.emit(R.string.common_ok)
                    _updateResult.emit(true)
                }
        }
    }
}
