/*
 * View model of the downloaded-file detail sheet. The sheet is filled from the file it is given,
 * so this one only carries the toast and loading outputs of CommonViewModel.
 */
package vn.pelrevex.feature.camera.ui.downloadVideo.fileDetail

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import vn.pelrevex.common.base.CommonViewModel

@HiltViewModel
class DownloadFileDetailViewModel @Inject constructor() : CommonViewModel()
