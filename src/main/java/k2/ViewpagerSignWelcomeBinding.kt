package k2

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import co.valmetro.evlera.widget.SolidButton
import co.valmetro.weply.R

/**
 * Binding of viewpager_sign_welcome_data, the sign screen's welcome page: the social sign-in
 * buttons, the sign-in and sign-up buttons and the description. It binds no variables.
 */
class ViewpagerSignWelcomeBinding(root: View) : ViewDataBinding(0, root, null) {
    val ivAppleLogin: AppCompatImageView = root.findViewById(R.id.ivAppleLogin)
    val ivGoogleLogin: AppCompatImageView = root.findViewById(R.id.ivGoogleLogin)
    val ivKakaoLogin: AppCompatImageView = root.findViewById(R.id.ivKakaoLogin)
    val btnSignIn: SolidButton = root.findViewById(R.id.btnSignIn)
    val ivSignUp: AppCompatImageView = root.findViewById(R.id.ivSignUp)
    val tvDescription: AppCompatTextView = root.findViewById(R.id.tvDescription)

    init {
        root.tag = null
        root.setTag(R.id.dataBinding, this)
    }

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}
}
