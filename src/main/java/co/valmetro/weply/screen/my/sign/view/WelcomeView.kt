/*
 * A welcome panel that inflates its data-bound layout into itself and forwards taps on the
 * social-login icons, the sign-in button and the sign-up icon to an optional listener.
 */
package co.valmetro.weply.screen.my.sign.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import co.valmetro.weply.R

import k2.ViewpagerSignWelcomeBinding

import t7.SocialType

class WelcomeView : FrameLayout {
    /**
     * Callbacks for the panel's taps; social taps name the provider with a SocialType value.
     */
    interface Listener {
        fun onSignInClick()
        fun onSignUpClick()
        fun onSocialClick(type: SocialType)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    val binding: ViewpagerSignWelcomeBinding
    /**
     * Each click handler reads this at click time, so it can be set or replaced after
     * construction; while it is null, taps do nothing.
     */
    var listener : Listener? = null

    constructor(context: Context) : super(context) {
        // The inflated layout is attached to this FrameLayout, and the binding must be assigned in
        // every constructor because it is a val.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.viewpager_sign_welcome_data, this, true, null)
        binding.ivAppleLogin.setOnClickListener {
            listener?.onSocialClick(SocialType.APPLE)
        }
        binding.ivGoogleLogin.setOnClickListener {
            listener?.onSocialClick(SocialType.GOOGLE)
        }
        binding.ivKakaoLogin.setOnClickListener {
            listener?.onSocialClick(SocialType.KAKAO_TALK)
        }
        binding.btnSignIn.setOnClickListener {
            listener?.onSignInClick()
        }
        binding.ivSignUp.setOnClickListener {
            listener?.onSignUpClick()
        }
    }

    /**
     * Used when inflating from XML; it repeats the first constructor's setup, so any change to a
     * click handler must be made in both.
     */
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.viewpager_sign_welcome_data, this, true, null)
        binding.ivAppleLogin.setOnClickListener {
            listener?.onSocialClick(SocialType.APPLE)
        }
        binding.ivGoogleLogin.setOnClickListener {
            listener?.onSocialClick(SocialType.GOOGLE)
        }
        binding.ivKakaoLogin.setOnClickListener {
            listener?.onSocialClick(SocialType.KAKAO_TALK)
        }
        binding.btnSignIn.setOnClickListener {
            listener?.onSignInClick()
        }
        binding.ivSignUp.setOnClickListener {
            listener?.onSignUpClick()
        }
    }

    fun setDescription(description: String) {
        binding.tvDescription.text = description
    }
}
