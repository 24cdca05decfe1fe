/*
 * What the NFC driver-card screen asks of its view model: edits of the driver (typed or picked),
 * switching between a new and a listed driver, the read, write and erase requests, a tag held to
 * the phone while a request waits, and the end of waiting when the instruction sheet closes.
 */
package vn.pelrevex.android.ui.account.write_driver_card_nfc.fragment

import android.nfc.Tag

sealed class NfcVUiEvent {
    data class ChangeInformation(val driver: DriverCard) : NfcVUiEvent()
    data class SwitchInputAction(val isNewDriver: Boolean) : NfcVUiEvent()
    data class RequestHandleCard(val tag: Tag?) : NfcVUiEvent()
    object CancelRequest : NfcVUiEvent()
    object FormatCard : NfcVUiEvent()
    object ReadCard : NfcVUiEvent()
    object WriteCard : NfcVUiEvent()
}
