/*
 * Sends the add/edit document form: createNewDocument or updateDocument, each shown with the
 * loading indicator. The outcome is told through toastMessageId, and a saved document through
 * updateResult(true), which closes the sheet.
 */
package vn.pelrevex.feature.account.ui.document.detailModal

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.usecase.AccountUseCase

@HiltViewModel
class DocumentDetailViewModel @Inject constructor(
    private val useCase: AccountUseCase
) : CommonViewModel() {

    fun createNewDocument(form: DocumentFormData) {
        launch {
            useCase.createDocument(form.buildRequestBody())
                .injectLoading()
                .catch { handleCreateNewDocumentError(this, form, it) }
                .collect { emitCreateNewDocumentResponse(it) }
        }
    }

    fun updateDocument(documentId: String, form: DocumentFormData) {
        launch {
            useCase.updateDocument(documentId, form.buildRequestBody())
                .injectLoading()
                .catch { handleUpdateDocumentError(this, documentId, form, it) }
                .collect { emitUpdateDocumentResponse(it) }
        }
    }
}
