/*
 * View model of the full-screen IMEI sign-in (LoginScanImeiFragment, which the tree does not hold):
 * posts the app id and a scanned IMEI (auth/login/imei) and publishes the account found for it on
 * loginModel, or null after a failure (SignInWithImeiErrorHandler).
 */
package vn.pelrevex.feature.auth.scanCode

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import okhttp3.MultipartBody
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.login.LoginImeiModel

@HiltViewModel
class LoginScanImeiViewModel @Inject constructor() : CommonViewModel() {

    internal val _loginModel = MutableSharedFlow<LoginImeiModel?>()
    val loginModel: Flow<LoginImeiModel?> = _loginModel

    fun signInWithImei(appId: String, imei: String) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("appId", appId)
            .addFormDataPart("imei", imei)
            .build()
        launch {
            commonUseCase.signInWithImei(body)
                .injectLoading()
                .catch { e -> SignInWithImeiErrorHandler(this@LoginScanImeiViewModel, appId, imei)(this, e) }
                .collect { _loginModel.emit(it.result) }
        }
    }
}
