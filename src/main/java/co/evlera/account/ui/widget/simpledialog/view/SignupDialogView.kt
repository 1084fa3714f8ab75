/*
 * A constraint-layout view inflates its signup layout into itself, underlines the signup text and
 * forwards taps on it, via the shared click extension, to a listener set from outside.
 */
package co.evlera.account.ui.widget.simpledialog.view

import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import co.evlera.account.databinding.WaViewSignupDialogBinding
import co.evlera.account.extension.setOnClick

internal class SignupDialogView @JvmOverloads constructor(activity: ComponentActivity, attrs: AttributeSet? = null) :
    ConstraintLayout(activity, attrs) {

    init {
        val binding = WaViewSignupDialogBinding.inflate(LayoutInflater.from(context), this)

        binding.signUpTextview.apply {
            paint.apply {
                isUnderlineText = true
            }

            setOnClick(activity) {
                signupClickListener?.onSignupClick()
            }
        }
    }

    /**
     * This initializer runs after the init block, but the click lambda reads the field only at tap
     * time, so a listener set through the setter is the one called.
     */
    private var signupClickListener: OnSignupClickListener? = null

    fun setSignupClickListener(listener: OnSignupClickListener) {
        this.signupClickListener = listener
    }

    fun interface OnSignupClickListener {
        fun onSignupClick()
    }
}
