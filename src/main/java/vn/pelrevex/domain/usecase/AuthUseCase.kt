/*
 * Signs the user in and out. Sign-in reuses CommonRepository's "auth/login" call and hands back its
 * LoginResponse flow; the caller stores the token and loads the profile. Sign-out tells the server
 * to end the session and forget this device's push token; the callers clear the local session
 * (last-login auto flag, stored profile, AppState) once that flow emits, while the token is still
 * needed for the request itself. Forgot-password asks the server to e-mail a password reset to the
 * account with that address.
 */
package vn.pelrevex.domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.login.ForgotPasswordBody
import vn.pelrevex.domain.models.login.LoginResponse
import vn.pelrevex.domain.models.login.SignInBody
import vn.pelrevex.domain.models.login.SignOutBody
import vn.pelrevex.domain.repository.AuthRepository
import vn.pelrevex.domain.repository.CommonRepository

class AuthUseCase @Inject constructor(
    private val commonRepository: CommonRepository,
    private val repository: AuthRepository
) {
    fun signIn(body: SignInBody): Flow<LoginResponse> {
        return commonRepository.signIn(body)
    }

    fun signOut(body: SignOutBody): Flow<BaseAPIResponse> {
        return repository.signOut(body)
    }

    fun forgotPassword(appId: String, email: String): Flow<BaseAPIResponse> {
        return repository.forgotPassword(ForgotPasswordBody(appVersion = appId, email = email))
    }
}
