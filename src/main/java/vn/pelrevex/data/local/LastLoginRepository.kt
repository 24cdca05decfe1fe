/*
 * Saved sign-ins kept in the Room database, handed out as Login models. A saved entry keeps the
 * password only when it was remembered, and its sign-in time orders the list.
 */
package vn.pelrevex.data.local

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import vn.pelrevex.data.database.entity.LastLogin
import vn.pelrevex.data.database.entity.LastLoginDao
import vn.pelrevex.domain.models.login.Login

class LastLoginRepository @Inject constructor(
    private val lastLoginDao: LastLoginDao
) {
    /**
     * Newest sign-in first; emits again whenever the table changes.
     */
    fun getLastLogins(): Flow<List<Login>> {
        return lastLoginDao.getLastLogins().map { list -> list.map { it.toLogin() } }
    }

    suspend fun getLastLoginByUsername(username: String): Login? {
        return lastLoginDao.getLastLoginByUsername(username)?.toLogin()
    }

    /**
     * Saves the sign-in as the newest one, replacing an entry with the same user name.
     */
    suspend fun saveLastLogin(login: Login) {
        lastLoginDao.insertLastLogin(
            LastLogin(
                username = login.username,
                password = if (login.isPasswordSaved) login.password else "",
                remember = login.isPasswordSaved,
                autoLogin = login.autoLogin
            )
        )
    }

    suspend fun updateAutoLogin(username: String, autoLogin: Boolean) {
        lastLoginDao.updateAutoLogin(username, autoLogin)
    }

    suspend fun deleteLastLogin(username: String) {
        lastLoginDao.deleteLastLogin(username)
    }

    private fun LastLogin.toLogin(): Login = Login(
        username = username,
        password = password,
        isPasswordSaved = remember,
        isOldFormat = false,
        autoLogin = autoLogin
    )
}
