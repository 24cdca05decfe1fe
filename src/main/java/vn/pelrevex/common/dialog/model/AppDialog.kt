package vn.pelrevex.common.dialog.model

/**
 * AppDialog - Represents a queued dialog with its content and state
 */
data class AppDialog(
    /**
     * Dialog content with data information
     */
    val content: DialogContent,

    /**
     * Current state in the dialog lifecycle
     */
    var state: AppDialogState = AppDialogState.ON_PREPARE
)
