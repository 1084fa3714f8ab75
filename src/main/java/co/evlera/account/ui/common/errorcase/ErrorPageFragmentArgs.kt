/*
 * Holds the error page's single required message argument and moves it to and from a Bundle or a
 * SavedStateHandle under the key "message". Both readers throw IllegalArgumentException when the
 * key is missing or its value is null, so every instance they return has a non-null message.
 */
package co.evlera.account.ui.common.errorcase

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ErrorPageFragmentArgs(
  val message: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("message", this.message)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("message", this.message)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ErrorPageFragmentArgs {
      // Sets the class loader before any value is read, so the bundle is unparceled with this
      // class's loader.
      bundle.setClassLoader(ErrorPageFragmentArgs::class.java.classLoader)
      val __message : String?
      if (bundle.containsKey("message")) {
        __message = bundle.getString("message")
        // A key that is present but holds null fails here, for example after putString("message",
        // null).
        if (__message == null) {
          throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so an absent key cannot be filled in and must fail.
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      return ErrorPageFragmentArgs(__message)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ErrorPageFragmentArgs {
      val __message : String?
      if (savedStateHandle.contains("message")) {
        // The typed get reads the stored value as a String.
        __message = savedStateHandle["message"]
        if (__message == null) {
          throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      return ErrorPageFragmentArgs(__message)
    }
  }
}
