/*
 * View model of the download management screen. The two tabs load their own lists, so this one
 * only carries the shared error, loading and snackbar outputs of CommonViewModel.
 */
package vn.pelrevex.feature.camera.ui.downloadVideo.management

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import vn.pelrevex.common.base.CommonViewModel

@HiltViewModel
class DownloadVideoViewModel @Inject constructor() : CommonViewModel()
