/*
 * Presentation styles a dialog can take: an alert or a bottom sheet.
 */
package vn.pelrevex.common.dialog.model

enum class DialogViewType {
    ALERT_DIALOG,
    BOTTOM_SHEET_DIALOG
}
