/*
 * Declares the session call that CommonRepository lacks: signing out on the server, and
 * asking for a password reset.
 */
package vn.pelrevex.domain.repository

import kotlinx.coroutines.flow.Flow

import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.login.ForgotPasswordBody
import vn.pelrevex.domain.models.login.SignOutBody

interface AuthRepository {
    fun signOut(body: SignOutBody): Flow<BaseAPIResponse>

    fun forgotPassword(body: ForgotPasswordBody): Flow<BaseAPIResponse>
}
