package vn.pelrevex.feature.account.ui.document.detailModal

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.document.DocumentDetailResponse
import vn.pelrevex.feature.account.R

// Catch handler of the update request: lets handleAPIException retry the call, and reports a duplicate name on HTTP 400.
internal suspend fun DocumentDetailViewModel.handleUpdateDocumentError(
    collector: FlowCollector<DocumentDetailResponse>,
    documentId: String,
    form: DocumentFormData,
    e: Throwable
) {
    // A Throwable that is not an Exception is passed as null. The block repeats the update with
    // the same id and form.
    val code = handleAPIException(e as? Exception) {
        updateDocument(documentId, form)
    }
    // HTTP 400 is reported as a duplicate name; other codes give no toast here.
    if (code == 400) {
        _toastMessageId.emit(R.string.error_name_already_exist)
    }
}
