/*
 * Loads the documents of one account for the documents list and deletes one. The list is
 * published through documents; a successful delete through updateResult(true), after which the
 * screen loads the list again.
 */
package vn.pelrevex.feature.account.ui.document.documentList

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.document.Document
import vn.pelrevex.domain.usecase.AccountUseCase
import vn.pelrevex.feature.account.R

@HiltViewModel
class DocumentListViewModel @Inject constructor(
    private val useCase: AccountUseCase
) : CommonViewModel() {

    private val _documents = MutableSharedFlow<List<Document>>(replay = 1)
    val documents: SharedFlow<List<Document>> = _documents

    fun loadItemList(userId: String) {
        launch {
            useCase.fetchDocumentList(userId)
                .injectLoading()
                .catch { handleLoadItemListError(userId, it) }
                .collect { response ->
                    _documents.emit(response.result.orEmpty())
                }
        }
    }

    fun deleteDocument(documentId: String) {
        launch {
            useCase.deleteDocument(documentId)
                .injectLoading()
                .catch { handleDeleteDocumentError(documentId, it) }
                .collect {
                    _snackbarMessageId.emit(R.string.common_ok)
                    _updateResult.emit(true)
                }
        }
    }
}
