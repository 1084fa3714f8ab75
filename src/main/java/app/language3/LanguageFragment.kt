/*
 * Language-setting fragment that builds a LanguageFragmentPresenter over itself and a new
 * LanguageSettingsHost, plus a LanguageView wrapping itself.
 */
package app.language3

import app.artist.ArtistShopCallback
import app.base.BaseFragment2
import app.base.BasePresenter2
import co.valmetro.weply.screen.servicesetting.language.LanguageFragmentPresenter

class LanguageFragment : BaseFragment2<LanguageFragmentPresenter, LanguageView>() {

  override fun createPresenter(): BasePresenter2 {
    return LanguageFragmentPresenter(this, LanguageSettingsHost())
  }

  override fun createView(): ArtistShopCallback {
    return LanguageView(this)
  }
}
