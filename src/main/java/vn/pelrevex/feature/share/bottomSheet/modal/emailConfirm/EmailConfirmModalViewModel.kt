/*
 * View model of the e-mail confirm sheet: only the loading state the sheet shows; the code goes
 * back to the login screen, which sends it.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.emailConfirm

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import vn.pelrevex.common.base.BaseViewModel

@HiltViewModel
class EmailConfirmModalViewModel @Inject constructor() : BaseViewModel()
