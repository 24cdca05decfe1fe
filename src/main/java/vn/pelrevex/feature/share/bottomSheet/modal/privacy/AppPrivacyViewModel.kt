/*
 * Adds nothing; the sheet uses only flows inherited from CommonViewModel.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.privacy

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import vn.pelrevex.common.base.CommonViewModel

@HiltViewModel
class AppPrivacyViewModel @Inject constructor() : CommonViewModel()
