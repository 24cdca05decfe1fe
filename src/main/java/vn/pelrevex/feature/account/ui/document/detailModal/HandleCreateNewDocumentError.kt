package vn.pelrevex.feature.account.ui.document.detailModal

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.document.DocumentDetailResponse
import vn.pelrevex.feature.account.R

// Catch handler of the create request: lets handleAPIException retry the call, and reports a duplicate name on HTTP 400.
internal suspend fun DocumentDetailViewModel.handleCreateNewDocumentError(
    collector: FlowCollector<DocumentDetailResponse>,
    form: DocumentFormData,
    e: Throwable
) {
    // A Throwable that is not an Exception is passed as null. The block is the retry of the same
    // create call.
    val code = handleAPIException(e as? Exception) {
        createNewDocument(form)
    }
    // Only HTTP 400 produces a toast here; other codes are left to handleAPIException.
    if (code == 400) {
        _toastMessageId.emit(R.string.error_name_already_exist)
    }
}
