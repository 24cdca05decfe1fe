/*
 * Stub server routes for signing in (password, two-factor code, scanned IMEI), asking for a
 * password reset, and the signed-in user's profile.
 */
package stubs.server

import com.google.gson.JsonObject

/** Two-factor codes sent to users and not used yet, by user id. Printed where the platform would email them. */
private val pendingCodes = HashMap<Int, String>()

/** The code a two-factor user was last sent (for tests, which cannot read the mail). */
fun Store.twoFactorCode(username: String): String? = userByName(username)?.int("id")?.let { pendingCodes[it] }

fun authRoutes(r: Routes, store: Store) {
    // The app posts "auth/login" relative to its base URL; the platform serves it under /api.
    for (prefix in listOf("", "/api")) {
        r.post("$prefix/auth/login", open = true) { call -> signIn(call, store) }
        r.post("$prefix/auth/login/imei", open = true) { call -> signInWithImei(call, store) }
        r.post("$prefix/auth/forgot-password", open = true) { call -> forgotPassword(call, store) }
    }

    r.get("/api/users/profile") { call ->
        ok(store.publicUser(call.me), "USER__GET_PROFILE_SUCCESSFULLY")
    }
}

/**
 * SignInBody: emailUser + passwordUser, verifyCode for a two-factor account. Answers the token and
 * the user, or a 4xx envelope whose messageCode LoginErrorCode reads.
 */
private fun signIn(call: Call, store: Store): Reply {
    val username = call.param("emailUser")?.trim().orEmpty()
    val password = call.param("passwordUser").orEmpty()
    if (username.isEmpty() || password.isEmpty())
        throw ApiError(400, "AUTH__USERNAME_OR_PASSWORD_EMPTY", "Username and password are required")
    val user = store.userByName(username)
    if (user == null || user.str("password") != password)
        throw ApiError(401, "AUTH__WRONG_USERNAME_OR_PASSWORD", "Wrong username or password")
    if (user.bool("locked") == true) throw ApiError(403, "AUTH__USER_LOCKED", "This account is locked")

    if (user.bool("twoFactor") == true) {
        val id = user.int("id")!!
        val code = call.param("verifyCode")?.trim().orEmpty()
        val sent = pendingCodes[id]
        if (code.isEmpty() || sent == null) {
            val newCode = (100000 + java.security.SecureRandom().nextInt(900000)).toString()
            pendingCodes[id] = newCode
            println("Two-factor code for ${user.str("username")} (${user.str("email")}): $newCode")
            throw ApiError(403, "AUTH__WAITING_2FA_CODE", "A confirmation code was sent to ${user.str("email")}")
        }
        if (code != sent) throw ApiError(403, "AUTH__WRONG_2FA_CODE", "Wrong confirmation code")
        pendingCodes.remove(id)
    }

    call.param("deviceToken")?.takeIf { it.isNotBlank() }?.let { user.addProperty("deviceToken", it) }
    val token = store.newToken(user)
    val result = JsonObject().apply {
        addProperty("token", token)
        add("user", store.publicUser(user))
    }
    return ok(result, "AUTH__LOGIN_SUCCESSFULLY")
}

/**
 * Sign-in by a scanned IMEI: the device's owner account and its default password, which the app
 * then signs in with. 400 without an IMEI, 404 for an unknown one.
 */
private fun signInWithImei(call: Call, store: Store): Reply {
    val imei = call.param("imei")?.trim().orEmpty()
    if (imei.isEmpty() || !imei.all(Char::isLetterOrDigit)) throw ApiError(400, "DEVICE__IMEI_NOT_VALID", "IMEI is not valid")
    val device = store.list("devices").firstOrNull { it.str("imei") == imei }
        ?: throw ApiError(404, "DEVICE__NOT_FOUND", "No device with IMEI $imei")
    val owner = store.user(device.int("userId")) ?: throw ApiError(404, "USER__NOT_FOUND", "The device has no account")
    // Only an account still on its default password can be signed into from the device label.
    val passDefault = if (owner.bool("defaultPassword") == true) owner.str("password") else null
    val result = JsonObject().apply {
        addProperty("userName", owner.str("username"))
        addProperty("passDefault", passDefault)
        addProperty("imei", imei)
    }
    return ok(result, "AUTH__LOGIN_IMEI_SUCCESSFULLY")
}

/**
 * Forgot password: the account with this e-mail gets a one-time reset link, printed where the
 * platform would mail it. 400 for an address that is not one, 404 when no account has it.
 */
private fun forgotPassword(call: Call, store: Store): Reply {
    val email = call.param("email")?.trim().orEmpty()
    if (!email.matches(Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$"))) throw ApiError(400, "USER__EMAIL_NOT_VALID", "E-mail $email is not valid")
    val user = store.list("users").firstOrNull { it.str("email").equals(email, ignoreCase = true) }
        ?: throw ApiError(404, "USER__NOT_FOUND", "No account with e-mail $email")
    val token = ByteArray(16).also(java.security.SecureRandom()::nextBytes).joinToString("") { "%02x".format(it) }
    println("Password reset link for ${user.str("username")} ($email): /reset-password?token=$token")
    return ok(null, "AUTH__FORGOT_PASSWORD_EMAIL_SENT")
}
