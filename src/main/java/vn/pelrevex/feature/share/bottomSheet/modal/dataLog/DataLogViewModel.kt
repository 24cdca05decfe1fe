/*
 * View model of the data-log point sheet: looks up the point's address (getAddress, published on
 * geocodeAddress) and reports loading and messages, all from CommonViewModel.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.dataLog

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import vn.pelrevex.common.base.CommonViewModel

@HiltViewModel
class DataLogViewModel @Inject constructor() : CommonViewModel()
