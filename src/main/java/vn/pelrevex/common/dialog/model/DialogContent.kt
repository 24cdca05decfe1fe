/*
 * Dialog payloads that each carry a SavableSetting and derive their AppDialogType, priority and
 * view style from their subclass.
 */
package vn.pelrevex.common.dialog.model

import vn.pelrevex.domain.models.alertGov.GovDevice
import vn.pelrevex.domain.models.notice.Notice
import vn.pelrevex.domain.models.utils.SavableSetting

/**
 * DialogContent - Sealed class representing different types of dialog data
 */
sealed class DialogContent(open val setting: SavableSetting) {
    /**
     * Same mapping as AppDialogType.getDialogViewType: only ActiveNoticeDialog, typed NOTICE, uses
     * a bottom sheet.
     */
    val dialogViewType: DialogViewType
        get() = when (this) {
            is ActiveNoticeDialog -> {
                DialogViewType.BOTTOM_SHEET_DIALOG
            }

            else -> DialogViewType.ALERT_DIALOG
        }

    /**
     * Exhaustive over the sealed subclasses, so adding a subclass requires a branch here;
     * AppDialogManager keys its one-per-type queue on this value.
     */
    val dialogType: AppDialogType
        get() = when (this) {
            is ActiveNoticeDialog -> AppDialogType.NOTICE
            is AppUpdateDialog -> AppDialogType.NOTICE_UPDATE
            is SentGovDialog -> AppDialogType.DEVICE_SENT_GOV
            is ServiceNoticeDialog -> AppDialogType.DEVICE_SERVICE
        }

    /**
     * For example, a SentGovDialog maps to DEVICE_SENT_GOV and yields 1.
     */
    val priority: Int
        get() = dialogType.priority

    class ServiceNoticeDialog(val expired: Int, val almostExpire: Int, setting: SavableSetting) : DialogContent(setting)

    class SentGovDialog(val devices: List<GovDevice>, setting: SavableSetting) : DialogContent(setting)

    class AppUpdateDialog(setting: SavableSetting) : DialogContent(setting)

    class ActiveNoticeDialog(val notice: Notice, setting: SavableSetting) : DialogContent(setting)
}
