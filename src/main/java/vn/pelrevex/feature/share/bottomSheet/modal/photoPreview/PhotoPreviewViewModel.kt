/*
 * State of the photo preview sheet: only the loading indicator it shares with every view model.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.photoPreview

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import vn.pelrevex.common.base.CommonViewModel

@HiltViewModel
class PhotoPreviewViewModel @Inject constructor() : CommonViewModel()
