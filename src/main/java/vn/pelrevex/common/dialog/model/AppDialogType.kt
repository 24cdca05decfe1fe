/*
 * Dialog kinds with their queue priority, where a lower value is shown first, and the view each
 * one uses.
 */
package vn.pelrevex.common.dialog.model

enum class AppDialogType(val priority: Int, val isPrepareByUi: Boolean = false) {
    DEVICE_SERVICE(0),

    DEVICE_SENT_GOV(1),

    NOTICE_UPDATE(2, isPrepareByUi = true),

    NOTICE(3),
    ;

    fun getDialogViewType(): DialogViewType {
        when (this) {
            NOTICE -> return DialogViewType.BOTTOM_SHEET_DIALOG
            else -> return DialogViewType.ALERT_DIALOG
        }
    }
}
