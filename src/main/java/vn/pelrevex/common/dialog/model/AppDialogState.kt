/*
 * States AppDialogManager moves through while it shows queued dialogs one at a time.
 */
package vn.pelrevex.common.dialog.model

/**
 * DialogState - Represents the current state of the dialog handling
 */
enum class AppDialogState {
    /**
     * Ready to handle the next dialog
     */
    ON_PREPARE,

    /**
     * A selected content has been passed to the handler.
     */
    ON_HANDLE,

    /**
     * Waiting for a delay before handling the next dialog
     */
    ON_WAIT,

    /**
     * No dialog left to handle
     */
    DONE
}
