/*
 * A saved sign-in: user name, password (empty when not remembered), whether the password is kept,
 * whether the entry comes from the old shared-preferences list, and whether it signs in on start.
 * isRemember and isAutoLogin name the two flags as the login screens read them.
 */
package vn.pelrevex.domain.models.login

data class Login(
    val username: String = "",
    var password: String = "",
    val isPasswordSaved: Boolean = true,
    val isOldFormat: Boolean = false,
    var autoLogin: Boolean = true
) {
    /**
     * Builds an entry from the login form's flags; the entry is never of the old format.
     */
    constructor(
        username: String,
        password: String,
        isRemember: Boolean,
        isAutoLogin: Boolean
    ) : this(username, password, isRemember, false, isAutoLogin)

    val isRemember: Boolean
        get() = isPasswordSaved

    val isAutoLogin: Boolean
        get() = autoLogin
}
