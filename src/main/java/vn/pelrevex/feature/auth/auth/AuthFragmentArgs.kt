/*
 * Holds the navigation argument of AuthFragment, isAutoLogin, and converts it to and from a Bundle
 * or SavedStateHandle under a fixed key. The key is optional: a missing isAutoLogin becomes 0.
 */
package vn.pelrevex.feature.auth.auth

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Args Class for [AuthFragment].
 */
data class AuthFragmentArgs(
  val isAutoLogin: Int = 0
) : NavArgs {
  @Suppress("CanBeVal", "LocalVariableName")
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putInt("isAutoLogin", this.isAutoLogin)
    return __result
  }

  @Suppress("CanBeVal", "LocalVariableName")
  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result["isAutoLogin"] = this.isAutoLogin
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AuthFragmentArgs {
      bundle.setClassLoader(AuthFragmentArgs::class.java.classLoader)
      val isAutoLogin : Int
      if (bundle.containsKey("isAutoLogin")) {
        isAutoLogin = bundle.getInt("isAutoLogin")
      } else {
        isAutoLogin = 0
      }
      return AuthFragmentArgs(isAutoLogin)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthFragmentArgs {
      val isAutoLogin : Int?
      if (savedStateHandle.contains("isAutoLogin")) {
        isAutoLogin = savedStateHandle["isAutoLogin"]
        if (isAutoLogin == null) {
          throw IllegalArgumentException("Argument \"isAutoLogin\" of type integer does not support null values")
        }
      } else {
        isAutoLogin = 0
      }
      return AuthFragmentArgs(isAutoLogin)
    }
  }
}
