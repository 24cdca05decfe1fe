package vn.pelrevex.data.service

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.login.ForgotPasswordBody
import vn.pelrevex.domain.models.login.SignOutBody

/**
 * Session calls beside sign-in, which CommonApiService already declares as "auth/login". The path
 * is relative like that one, so it resolves under the base URL's path.
 */
interface AuthApiService {
    /**
     * Ends the session the Authorization header names and drops the push token in the body from
     * the user's devices.
     */
    @Headers("Content-Type:application/json")
    @POST("auth/logout")
    suspend fun signOut(
        @Body body: SignOutBody
    ): BaseAPIResponse

    /**
     * Asks the platform to e-mail a password reset to the account with this address.
     */
    @Headers("Content-Type:application/json")
    @POST("auth/forgot-password")
    suspend fun forgotPassword(
        @Body body: ForgotPasswordBody
    ): BaseAPIResponse
}
