/*
 * View model of the report menu. The menu is a fixed list built by the screen, so this model only
 * carries the shared error and loading flows the screen observes.
 */
package vn.pelrevex.feature.account.ui.reportMenu

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import vn.pelrevex.common.base.CommonViewModel

@HiltViewModel
class ReportMenuViewModel @Inject constructor() : CommonViewModel()
