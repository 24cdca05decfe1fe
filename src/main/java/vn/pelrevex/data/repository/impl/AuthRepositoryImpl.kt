package vn.pelrevex.data.repository.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import vn.pelrevex.data.service.AuthApiService
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.login.ForgotPasswordBody
import vn.pelrevex.domain.models.login.SignOutBody
import vn.pelrevex.domain.repository.AuthRepository

/**
 * Cold flow: the request runs when the flow is collected and emits the one reply; errors reach the
 * collector uncaught.
 */
class AuthRepositoryImpl(
    private val apiService: AuthApiService
) : AuthRepository {

    override fun signOut(body: SignOutBody): Flow<BaseAPIResponse> = flow {
        emit(apiService.signOut(body))
    }

    override fun forgotPassword(body: ForgotPasswordBody): Flow<BaseAPIResponse> = flow {
        emit(apiService.forgotPassword(body))
    }
}
