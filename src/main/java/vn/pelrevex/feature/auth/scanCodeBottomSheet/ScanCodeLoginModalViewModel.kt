/*
 * Signs in by a scanned device code: posts the app id and the IMEI (auth/login/imei) and publishes
 * the account the server finds for it (user name and default password) on loginModel, or null
 * after a failure, which SignInWithImeiErrorHandler turns into a message.
 */
package vn.pelrevex.feature.auth.scanCodeBottomSheet

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import okhttp3.MultipartBody
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.login.LoginImeiModel

@HiltViewModel
class ScanCodeLoginModalViewModel @Inject constructor() : CommonViewModel() {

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
                .catch { e -> SignInWithImeiErrorHandler(this@ScanCodeLoginModalViewModel, appId, imei)(this, e) }
                .collect { _loginModel.emit(it.result) }
        }
    }
}
