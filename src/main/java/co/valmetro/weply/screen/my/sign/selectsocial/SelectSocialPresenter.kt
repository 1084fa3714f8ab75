package co.valmetro.weply.screen.my.sign.selectsocial

import android.content.Context
import android.content.Intent
import app.base.BaseActivity2
import co.evlera.account.defines.SocialType
import co.valmetro.weply.base.BaseExceptionPresenter
import f7.SocialModel
import j6.SelectSocialView

/**
 * Lists the providers to sign in with; the chosen one goes back to the sign screen by its name
 * ("selectedSocial") with RESULT_OK. Back closes the list with no choice.
 */
class SelectSocialPresenter(activity: BaseActivity2, model: SocialModel) :
    BaseExceptionPresenter<SelectSocialView, SocialModel>(activity, model) {

    override fun handleLaunch(context: Context, intent: Intent?) {
        view.showSocialTypes(api.socialTypes)
    }

    fun selectSocial(type: SocialType) {
        setResultIntent(Intent().putExtra("selectedSocial", type.name))
        finish()
    }
}
