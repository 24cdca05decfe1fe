/*
 * Applies NfcV screen events to the view model's state. Edits replace the driverCard flow. Read,
 * format and write each reset or validate the card, record a requestType, show the instruction
 * dialog and then set isReceiverRequest.
 */
package vn.pelrevex.android.ui.account.write_driver_card_nfc.fragment

suspend fun NfcVViewModel.handleUiEvent(event: NfcVUiEvent) {
    when (event) {
        is NfcVUiEvent.ChangeInformation -> {
            _driverCard.emit(event.driver)
        }

        is NfcVUiEvent.SwitchInputAction -> {
            _driverCard.emit(DriverCard())
            isNewDriver = event.isNewDriver
        }

        is NfcVUiEvent.RequestHandleCard -> {
            isReceiverRequest = true
            handleCard(event.tag)
        }

        is NfcVUiEvent.CancelRequest -> {
            isReceiverRequest = false
        }

        NfcVUiEvent.FormatCard -> {
            _driverCard.emit(DriverCard())
            requestType = 3
            showInstructionDialog.emit(true to null)
            isReceiverRequest = true
        }

        NfcVUiEvent.ReadCard -> {
            _driverCard.emit(DriverCard())
            requestType = 2
            showInstructionDialog.emit(true to null)
            isReceiverRequest = true
        }

        NfcVUiEvent.WriteCard -> {
            // The write is set up only when the current card passes validateDataToWrite; otherwise
            // no state changes.
            if (validateDataToWrite(_driverCard.value, false)) {
                requestType = 1
                showInstructionDialog.emit(true to null)
                isReceiverRequest = true

            }
        }
    }
}
