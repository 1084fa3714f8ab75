/*
 * Builds NavDirections for the global navigation actions. The companion's factories return either
 * an ActionOnlyNavDirections carrying only an action id, or one of the two data classes. Those
 * classes pair a fixed action id with a Bundle, under the string keys that the destination
 * receives as its argument names.
 */
package co.evlera.account

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.evlera.account.defines.VerifyEmailNext
import java.io.Serializable

class WaNavigationMainDirections {
    companion object {
        /**
         * This default and the constructor's default are separate, so change both together.
         */
        fun actionGlobalVerifyEmailFragment(nextAction: VerifyEmailNext = VerifyEmailNext.BACK_TO_LOGIN): NavDirections = ActionGlobalVerifyEmailFragment(nextAction)

        fun actionGlobalErrorKidsSnsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_errorKidsSnsFragment)

        fun actionGlobalErrorNoKidsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_errorNoKidsFragment)

        fun actionGlobalErrorPageFragment(message: String): NavDirections = ActionGlobalErrorPageFragment(message)

        fun actionGlobalAgreementFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_agreementFragment)
    }

    data class ActionGlobalVerifyEmailFragment(
        val nextAction: VerifyEmailNext = VerifyEmailNext.BACK_TO_LOGIN,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_global_verifyEmailFragment

        /**
         * Creates a new Bundle on every read, so edits to one returned bundle never reach the
         * next.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Checks Parcelable first, then Serializable. If VerifyEmailNext were neither, the
                // bundle would come back without a nextAction entry.
                if (Parcelable::class.java.isAssignableFrom(VerifyEmailNext::class.java)) {
                    result.putParcelable("nextAction", this.nextAction as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VerifyEmailNext::class.java)) {
                    result.putSerializable("nextAction", this.nextAction as Serializable)
                }

                return result
            }
    }

    /**
     * The only direction here whose argument the caller must supply.
     */
    data class ActionGlobalErrorPageFragment(
        val message: String,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_global_errorPageFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("message", this.message)
                return result
            }
    }
}
