/*
 * Backs the screen that reads, writes and erases a driver card (an NFC-V tag) held to the phone.
 * It keeps the driver being edited, the input mode (new driver or one picked from the list) and
 * the pending request: requestType says which of write (1), read (2) or erase (3) waits for a tag,
 * and isReceiverRequest whether tags are taken at all. A tag is handled off the main thread through
 * NfcVHelper; the outcome is told as a toast, a read card replaces the driver, and after writing a
 * new driver the screen is asked to offer saving it (showAskerSaveDriverDialog). Screen events go
 * through handleUiEvent (see NfcVViewModelHandleUiEvent.kt).
 */
package vn.pelrevex.android.ui.account.write_driver_card_nfc.fragment

import android.nfc.Tag
import androidx.annotation.StringRes
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import vn.pelrevex.android.R
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.android.ui.account.write_driver_card_nfc.fragment.handleUiEvent as applyUiEvent
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.NfcVHelper
import vn.pelrevex.common.utils.SentryHelper

@HiltViewModel
class NfcVViewModel @Inject constructor() : CommonViewModel() {

    internal val _driverCard = MutableStateFlow(DriverCard())
    val driverCard: StateFlow<DriverCard>
        get() = _driverCard

    @get:JvmName("newDriverValue")
    @set:JvmName("newDriverValue")
    var isNewDriver: Boolean = false

    fun isNewDriver(): Boolean = isNewDriver

    /**
     * The request waiting for a tag: NfcVHelper.WRITE_ACTION, READ_ACTION or FORMAT_ACTION.
     */
    var requestType: Int = NfcVHelper.READ_ACTION

    @Volatile
    var isReceiverRequest: Boolean = false

    fun canReceiverRequest(): Boolean = isReceiverRequest

    /**
     * Asks the screen to open the instruction sheet: whether to show it, and its title (null for
     * the pending request's own title).
     */
    val showInstructionDialog = MutableSharedFlow<Pair<Boolean, Int?>>()

    /**
     * The outcome of each request done on a tag (true when done), for the instruction sheet.
     */
    val cardResult = MutableSharedFlow<Boolean>()

    private val _showAskerSaveDriverDialog = MutableSharedFlow<Unit>()
    val showAskerSaveDriverDialog: SharedFlow<Unit>
        get() = _showAskerSaveDriverDialog

    /**
     * The title of the instruction sheet for the pending request.
     */
    @StringRes
    fun instructionTitle(): Int = when (requestType) {
        NfcVHelper.WRITE_ACTION -> R.string.label_write_card
        NfcVHelper.FORMAT_ACTION -> R.string.nfc_erase_card
        else -> R.string.label_read_card
    }

    /**
     * Runs a screen event in viewModelScope, so click listeners can send it.
     */
    fun handleUiEvent(event: NfcVUiEvent) {
        launch { applyUiEvent(event) }
    }

    /**
     * A card can be written when it has a name and a twelve-digit licence number; unless isSilent,
     * what is missing is told as a toast.
     */
    suspend fun validateDataToWrite(card: DriverCard, isSilent: Boolean): Boolean {
        val messageId = when {
            card.driverName.isBlank() -> R.string.error_name_not_empty
            card.driverLicenseNumber.isBlank() -> R.string.error_license_number_not_empty
            !card.validateLicenseNumber() -> R.string.error_license_number_not_correct
            else -> null
        }
        if (messageId != null && !isSilent) _toastMessageId.emit(messageId)
        return messageId == null
    }

    /**
     * Does the pending request on the tag. Only one tag is taken per request.
     */
    suspend fun handleCard(tag: Tag?) {
        if (tag == null) {
            isReceiverRequest = false
            _toastMessageId.emit(R.string.common_failed)
            cardResult.emit(false)
            return
        }
        val type = requestType
        val card = _driverCard.value
        showLoading()
        val result = try {
            withContext(Dispatchers.IO) {
                when (type) {
                    NfcVHelper.WRITE_ACTION -> {
                        NfcVHelper.writeMultipleBlock(tag, 0, card.buildDataByteArray())
                        // Read back, so a write the tag refused is not reported as done.
                        readCard(tag)?.takeIf { it == card }
                    }
                    NfcVHelper.FORMAT_ACTION -> {
                        if (NfcVHelper.formatTag(tag)) DriverCard() else null
                    }
                    else -> readCard(tag)
                }
            }
        } catch (e: DriverCard.OutOfFieldLengthException) {
            LogHelper.logDebug(javaClass, "handleCard: $e")
            null
        } catch (e: Exception) {
            SentryHelper.capture(e)
            null
        } finally {
            isReceiverRequest = false
            hideLoading()
        }
        if (result == null) {
            _toastMessageId.emit(R.string.common_failed)
            cardResult.emit(false)
            return
        }
        _toastMessageId.emit(R.string.common_ok)
        cardResult.emit(true)
        when (type) {
            NfcVHelper.READ_ACTION, NfcVHelper.FORMAT_ACTION -> _driverCard.emit(result)
            NfcVHelper.WRITE_ACTION -> if (isNewDriver) _showAskerSaveDriverDialog.emit(Unit)
        }
    }

    private fun readCard(tag: Tag): DriverCard? {
        val blocks = DriverCard.DRIVER_CARD_DATA_LENGTH / BYTES_PER_BLOCK
        val data = NfcVHelper.readMultipleBlock(tag, 0, blocks) ?: return null
        if (data.size < DriverCard.DRIVER_CARD_RESPONSE_DATA_INDEX + DriverCard.DRIVER_NAME_IDX_START + DriverCard.MAX_DRIVER_NAME_LENGTH) return null
        return DriverCard().convertDataToCard(data)
    }

    companion object {
        private const val BYTES_PER_BLOCK = 4
    }
}
