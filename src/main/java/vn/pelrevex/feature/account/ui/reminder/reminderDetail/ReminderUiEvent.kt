/*
 * Events sent from the reminder detail screen: the first load with an optional id or reminder, an
 * edit carrying the whole form, and taps on create or update.
 */
package vn.pelrevex.feature.account.ui.reminder.reminderDetail

import vn.pelrevex.domain.models.remind.Reminder

sealed class ReminderUiEvent {
    class ViewDidLoad(
        val itemId: String? = null,
        val reminder: Reminder? = null,
    ) : ReminderUiEvent()

    class OnDataHasChange(
        val formData: ReminderFormData
    ) : ReminderUiEvent()

    data object OnCreateClicked : ReminderUiEvent()

    data object OnUpdateClicked : ReminderUiEvent()
}
