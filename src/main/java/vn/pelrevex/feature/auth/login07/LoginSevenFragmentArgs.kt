/*
 * Holds the navigation arguments for LoginSevenFragment and converts them to and from a Bundle or
 * SavedStateHandle under fixed keys. Both keys are optional: a missing username becomes the empty
 * string and a missing isAutoLogin becomes 0, while a username that is present but null is
 * rejected. toBundle and fromBundle round-trip the same two keys, and so do toSavedStateHandle and
 * fromSavedStateHandle.
 */
package vn.pelrevex.feature.auth.login07

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Args Class for [LoginSevenFragment].
 */
data class LoginSevenFragmentArgs(
  val selectedLastLoginUsername: String = "",
  val isAutoLogin: Int = 0
) : NavArgs {
  @Suppress("CanBeVal", "LocalVariableName")
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("selectedLastLoginUsername", this.selectedLastLoginUsername)
    __result.putInt("isAutoLogin", this.isAutoLogin)
    return __result
  }

  @Suppress("CanBeVal", "LocalVariableName")
  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result["selectedLastLoginUsername"] = this.selectedLastLoginUsername
    __result["isAutoLogin"] = this.isAutoLogin
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginSevenFragmentArgs {
      // Sets the class loader before reading, so values are unparcelled with this app's classes.
      bundle.setClassLoader(LoginSevenFragmentArgs::class.java.classLoader)
      val selectedLastLoginUsername : String?
      if (bundle.containsKey("selectedLastLoginUsername")) {
        selectedLastLoginUsername = bundle.getString("selectedLastLoginUsername")
        // A key that is present with a null value is an error, unlike a missing key, which falls
        // back to the default.
        if (selectedLastLoginUsername == null) {
          throw IllegalArgumentException("Argument \"selectedLastLoginUsername\" is marked as non-null but was passed a null value.")
        }
      } else {
        selectedLastLoginUsername = ""
      }
      val isAutoLogin : Int
      if (bundle.containsKey("isAutoLogin")) {
        // getInt cannot yield null, and it returns 0 if the stored value is not an Int.
        isAutoLogin = bundle.getInt("isAutoLogin")
      } else {
        isAutoLogin = 0
      }
      return LoginSevenFragmentArgs(selectedLastLoginUsername, isAutoLogin)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginSevenFragmentArgs {
      val selectedLastLoginUsername : String?
      if (savedStateHandle.contains("selectedLastLoginUsername")) {
        selectedLastLoginUsername = savedStateHandle["selectedLastLoginUsername"]
        if (selectedLastLoginUsername == null) {
          throw IllegalArgumentException("Argument \"selectedLastLoginUsername\" is marked as non-null but was passed a null value")
        }
      } else {
        selectedLastLoginUsername = ""
      }
      val isAutoLogin : Int?
      if (savedStateHandle.contains("isAutoLogin")) {
        // Unlike the Bundle path, a present but null isAutoLogin is rejected here, because the
        // handle stores boxed values.
        isAutoLogin = savedStateHandle["isAutoLogin"]
        if (isAutoLogin == null) {
          throw IllegalArgumentException("Argument \"isAutoLogin\" of type integer does not support null values")
        }
      } else {
        isAutoLogin = 0
      }
      return LoginSevenFragmentArgs(selectedLastLoginUsername, isAutoLogin)
    }
  }
}
