/*
 * Shows the choice of sign-in providers. initView sets the layout and finds its container, then
 * showSocialTypes adds one full-width button per provider, labelled by type. A tap passes that
 * type to the screen's SelectSocialPresenter.
 */
package j6

import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import app.base.ActivityViewBase
import app.base.BaseActivity2
import co.evlera.account.defines.SocialType
import co.valmetro.weply.R
import co.valmetro.weply.screen.my.sign.selectsocial.SelectSocialPresenter

/** The list of providers to sign in with: one button each. */
class SelectSocialView(activity: BaseActivity2) : ActivityViewBase(activity) {
    /**
     * Set in initView; calling showSocialTypes before that throws.
     */
    lateinit var socialLayout: LinearLayout

    override fun initView(context: Context) {
        activity.setContentView(R.layout.activity_select_social)
        socialLayout = activity.findViewById(R.id.selectSocialLayout)
    }

    fun showSocialTypes(types: List<SocialType>) {
        // Buttons are appended, so a second call adds a second set below the first.
        for (type in types) {
            socialLayout.addView(Button(activity).apply {
                // Any type other than Twitter or Google gets the Apple label.
                text = activity.hostContext.getString(when (type) {
                    SocialType.TWITTER -> R.string.sign_twitter
                    SocialType.GOOGLE -> R.string.sign_google
                    else -> R.string.sign_apple
                })
                // The presenter is read and cast when the button is tapped, not when it is built.
                setOnClickListener { (getPresenter() as SelectSocialPresenter).selectSocial(type) }
            }, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
