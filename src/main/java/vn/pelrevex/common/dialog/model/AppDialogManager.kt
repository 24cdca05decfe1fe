/*
 * Queues dialog content and passes one item at a time, lowest priority value first, to the handle
 * callback. addContent queues at most one content per dialog type, and starts handling only when
 * the manager is neither handling nor waiting. markDone drops the shown item and enters ON_WAIT,
 * then starts a DIALOG_WAITING timer whose callback returns to ON_PREPARE and picks the next item,
 * reaching DONE once the queue is empty. setHandler should be called before content arrives.
 */
package vn.pelrevex.common.dialog.model

import vn.pelrevex.common.base.delegate.CountDownTimerHandler
import vn.pelrevex.common.base.delegate.CountDownTimerHandlerImpl
import vn.pelrevex.common.base.delegate.TimerType
import vn.pelrevex.common.log.LogHelper

/**
 * App dialog manager for handling showing app dialogs base on priority.
 * - Process - only handle a dialog to show. This mean 1 dialog at a time.
 * - State: adapt to the process events: on prepare, on handle, on wait, done.
 * - The content with the lowest priority value is handled first and passed to the handler.
 * - When the handled dialog is marked done, it is removed from the queue and the manager waits
 *   before handling the next one.
 * - While handling or waiting, new content is only queued (one per dialog type).
 */
class AppDialogManager : CountDownTimerHandler by CountDownTimerHandlerImpl() {

    var state: AppDialogState = AppDialogState.ON_PREPARE

    private val contents = mutableListOf<DialogContent>()
    /**
     * Dialog types ever queued; entries are only added, so later content of an already seen type
     * is ignored.
     */
    private val types = mutableListOf<AppDialogType>()

    /**
     * Content currently passed to handle; markDone clears it and removes that same instance from
     * contents.
     */
    var dialogHandler: DialogContent? = null

    var countDownTimer = 2000L // 2s

    fun markDone() {
        val dialogHandler = this.dialogHandler
        this.dialogHandler = null
        val unhandleContent = contents.firstOrNull {
            it == dialogHandler
        }
        if (unhandleContent != null) {
            contents.remove(unhandleContent)
        }
        state = AppDialogState.ON_WAIT
        setupTimer(TimerType.DIALOG_WAITING) {
            state = AppDialogState.ON_PREPARE
            resumeHandle()
        }
        startTimer()
    }

    private fun resumeHandle() {
        stopTimer()
        // Re-entry guard: a dialog is already being handled or the wait delay is still running.
        if (state == AppDialogState.ON_HANDLE || state == AppDialogState.ON_WAIT) {
            return
        }
        state = AppDialogState.ON_HANDLE
        selectContentByPriority() ?: run {
            state = AppDialogState.DONE
            return
        }

        dialogHandler?.let {
            // With no handler set, only a debug log is written and the state stays ON_HANDLE.
            if (handle == null) {
                LogHelper.logDebug(this::class.java, "handle is null")
                return
            }
            handle?.let { invoke ->
                invoke(it)
            }
        }
    }

    fun addContent(content: DialogContent) {
        val dialogType = content.dialogType

        if (!types.contains(dialogType)) {
            types.add(dialogType)
            contents.add(content)
        }

        if (state == AppDialogState.ON_WAIT || state == AppDialogState.ON_HANDLE) {
            return
        }

        resumeHandle()
    }

    private fun selectContentByPriority(): DialogContent? {
        if (contents.isEmpty()) {
            return null
        }

        contents.forEach {
            LogHelper.logDebug(this::class.java, "selectContentByPriority: ${it.priority}")
        };

        var selected = contents.first()
        var lowest = selected.priority

        // Strict comparison keeps the earliest item on ties; for example, priorities [3, 1, 0]
        // select the item with 0.
        contents.forEach {
            if (lowest > it.priority) {
                selected = it
                lowest = it.priority
            }
        }

        LogHelper.logDebug(this::class.java, "selectContentByPriority selected: ${selected.priority}")

        dialogHandler = selected
        return selected
    }

    var handle: ((DialogContent) -> Unit)? = null
    fun setHandler(handler: (DialogContent) -> Unit) {
        handle = handler
    }
}
