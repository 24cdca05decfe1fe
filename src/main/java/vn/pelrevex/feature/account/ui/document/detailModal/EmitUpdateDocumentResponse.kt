package vn.pelrevex.feature.account.ui.document.detailModal

import kotlinx.coroutines.delay
import vn.pelrevex.domain.models.document.DocumentDetailResponse
import vn.pelrevex.feature.account.R

// Collector of the update request: shows the outcome and, on success, signals the update after a short pause.
internal suspend fun DocumentDetailViewModel.emitUpdateDocumentResponse(response: DocumentDetailResponse?) {
    // A missing response and a response without a result both count as failure.
    if (response == null || response.result == null) {
        _toastMessageId.emit(R.string.common_failed)
    } else {
        _toastMessageId.emit(R.string.common_ok)
        delay(500)
        _updateResult.emit(true)
    }
}
