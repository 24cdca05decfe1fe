/*
 * Loads the distributor for the contact-supplier screen and publishes it as a state flow. Errors,
 * or a response with no result, emit a general-error snackbar message id and leave the state
 * unchanged.
 */
package vn.pelrevex.android.ui.account.contactSupplier.contactSupplier

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.android.R
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.user.Distributor
import vn.pelrevex.domain.usecase.AccountUseCase

@HiltViewModel
class ContactSupplierViewModel @Inject constructor(
    private val accountUseCase: AccountUseCase,
) : CommonViewModel() {

    /**
     * Null until the first successful load; observers read it through the read-only distributor
     * flow.
     */
    private val _distributor = MutableStateFlow<Distributor?>(null)
    val distributor: StateFlow<Distributor?> = _distributor

    fun getDistributor() {
        launch {
            injectLoading(accountUseCase.getDistributor(""))
                .catch { _snackbarMessageId.emit(R.string.error_general) }
                .collect {
                    // A null response or a null result counts as failure, so the previously loaded
                    // distributor, if any, stays in place.
                    it?.result?.let { distributor ->
                        _distributor.value = distributor
                    } ?: run {
                        _snackbarMessageId.emit(R.string.error_general)
                    }
                }
        }
    }
}
