/*
 * The navigation actions that leave AuthFragment for one of the login screens, each carrying the
 * isAutoLogin flag under the same key that the login screens' arguments read.
 */
package vn.pelrevex.feature.auth.auth

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.pelrevex.feature.auth.R

/**
 * Builds the navigation actions that leave AuthFragment for each login screen. The constructor is
 * private, so only the companion factories are used. Each factory wraps its own action id and the
 * isAutoLogin flag in a ShowLogin, with the flag defaulting to 0. The flag travels under the
 * "isAutoLogin" key, the one AuthFragmentArgs reads back.
 */
class AuthFragmentDirections private constructor() {
  /**
   * As a data class, two directions are equal exactly when both the action id and the flag match.
   */
  private data class ShowLogin(
    override val actionId: Int,
    val isAutoLogin: Int = 0
  ) : NavDirections {
    /**
     * A fresh Bundle is built on each read, so changing a returned Bundle does not change the
     * direction.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("isAutoLogin", this.isAutoLogin)
        return result
      }
  }

  companion object {
    /**
     * All eight factories differ only in the action id they pass.
     */
    fun showLoginTwo(isAutoLogin: Int = 0): NavDirections = ShowLogin(R.id.showLoginTwo, isAutoLogin)

    fun showLoginThree(isAutoLogin: Int = 0): NavDirections = ShowLogin(R.id.showLoginThree, isAutoLogin)

    fun showLoginFour(isAutoLogin: Int = 0): NavDirections = ShowLogin(R.id.showLoginFour, isAutoLogin)

    fun showLoginFive(isAutoLogin: Int = 0): NavDirections = ShowLogin(R.id.showLoginFive, isAutoLogin)

    fun showLoginFiveBackground(isAutoLogin: Int = 0): NavDirections =
      ShowLogin(R.id.showLoginFiveBackground, isAutoLogin)

    fun showLoginSeven(isAutoLogin: Int = 0): NavDirections = ShowLogin(R.id.showLoginSeven, isAutoLogin)

    fun showLoginZ18(isAutoLogin: Int = 0): NavDirections = ShowLogin(R.id.showLoginZ18, isAutoLogin)

    fun showLoginZ24(isAutoLogin: Int = 0): NavDirections = ShowLogin(R.id.showLoginZ24, isAutoLogin)
  }
}
