/*
 * Holds the single nextAction argument for the verify email screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "nextAction". When writing, the code checks at run
 * time which interface VerifyEmailNext implements and picks the Parcelable or Serializable form
 * from that. When reading, either form is accepted and cast back to VerifyEmailNext. On both read
 * paths a missing key gives BACK_TO_LOGIN, which matches the constructor default. A key that is
 * present but holds null throws IllegalArgumentException.
 */
package co.evlera.account.ui.scene.main.verify

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import co.evlera.account.defines.VerifyEmailNext
import java.io.Serializable

data class VerifyEmailFragmentArgs(
        val nextAction: VerifyEmailNext = VerifyEmailNext.BACK_TO_LOGIN
) : NavArgs {
    /**
     * If VerifyEmailNext implements neither interface, neither branch runs and the Bundle comes
     * back empty, so fromBundle would read it as BACK_TO_LOGIN.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(VerifyEmailNext::class.java)) {
            result.putParcelable("nextAction", this.nextAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VerifyEmailNext::class.java)) {
            result.putSerializable("nextAction", this.nextAction as Serializable)
        }
        return result
    }

    /**
     * Uses the same type check and key as toBundle, but writes into a new SavedStateHandle through
     * the indexed set operator.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(VerifyEmailNext::class.java)) {
            result["nextAction"] = this.nextAction as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(VerifyEmailNext::class.java)) {
            result["nextAction"] = this.nextAction as Serializable
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyEmailFragmentArgs {
            // The class loader is set before any value is read so that a stored Parcelable can be
            // unmarshalled with this app's classes.
            bundle.classLoader = VerifyEmailFragmentArgs::class.java.classLoader
            val __nextAction: VerifyEmailNext
            if (bundle.containsKey("nextAction")) {
                // If the key exists but VerifyEmailNext is neither Parcelable nor Serializable,
                // the read is refused and the method throws.
                if (Parcelable::class.java.isAssignableFrom(VerifyEmailNext::class.java) || Serializable::class.java.isAssignableFrom(VerifyEmailNext::class.java)) {
                    // The cast to the nullable type lets a stored null reach the
                    // IllegalArgumentException below. A stored value of another type fails the
                    // cast with ClassCastException instead.
                    __nextAction = bundle["nextAction"] as VerifyEmailNext?
                            ?: throw IllegalArgumentException("Argument \"nextAction\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(VerifyEmailNext::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __nextAction = VerifyEmailNext.BACK_TO_LOGIN
            }
            return VerifyEmailFragmentArgs(__nextAction)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VerifyEmailFragmentArgs {
            val __nextAction: VerifyEmailNext
            // contains checks only for the key, so a key mapped to null still enters this branch
            // and is rejected by the null check.
            if (savedStateHandle.contains("nextAction")) {
                if (Parcelable::class.java.isAssignableFrom(VerifyEmailNext::class.java) || Serializable::class.java.isAssignableFrom(VerifyEmailNext::class.java)) {
                    __nextAction = savedStateHandle.get<VerifyEmailNext?>("nextAction") ?: throw IllegalArgumentException("Argument \"nextAction\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(VerifyEmailNext::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __nextAction = VerifyEmailNext.BACK_TO_LOGIN
            }
            return VerifyEmailFragmentArgs(__nextAction)
        }
    }
}
