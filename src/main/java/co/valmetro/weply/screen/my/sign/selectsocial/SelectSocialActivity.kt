/*
 * Hosts the social sign-in selection screen, pairing a SelectSocialPresenter backed by a
 * SocialModel with a SelectSocialView, and uses the hold animation when opening and closing.
 */
package co.valmetro.weply.screen.my.sign.selectsocial

import android.os.Bundle
import co.valmetro.weply.R
import f7.SocialModel
import j6.SelectSocialView
import y1.BaseActivity
import y1.BasePresenter
import y1.BaseView

class SelectSocialActivity : BaseActivity() {

    companion object {
        const val NONE = 0
    }

    /**
     * Android applies overridePendingTransition to the most recent finish or start, so
     * super.finish() must be called before it.
     */
    override fun finish() {
        super.finish()
        // 액티비티 열고 닫힐 때 효과 없애기
        overridePendingTransition(R.anim.hold, R.anim.hold)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 액티비티 열고 닫힐 때 효과 없애기
        overridePendingTransition(R.anim.hold, R.anim.hold)

        super.onCreate(savedInstanceState)
    }

    override fun createPresenter(): BasePresenter = SelectSocialPresenter(this, SocialModel())

    override fun createView(): BaseView = SelectSocialView(this)
}
