/*
 * View model of the document type picker: the values are fixed, so it only carries the loading state the
 * sheet shows.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.documentTypePicker

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import vn.pelrevex.common.base.CommonViewModel

@HiltViewModel
class DocumentTypePickerViewModel @Inject constructor() : CommonViewModel()
