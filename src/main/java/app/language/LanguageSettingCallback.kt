/*
 * Callback steps for the language settings presenter, chosen by caseIndex. Case 0 fills the
 * screen's layout with one row per language and releases the lock. Case 1 turns a Boolean into a
 * Single, saving the user's configuration when logged in. Every other index hands a Throwable to
 * the error handler. Only case 1 returns something other than Unit.
 */
package app.language

import app.artist.ArtistShopSessionBase
import app.config.AppConfig
import app.databinding.ToolbarButtonBinding
import app.language2.EvleraLanguage
import app.language4.LanguageSettingView
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.screen.more.language.LanguageSettingPresenter

class LanguageSettingCallback(
    private val presenter: LanguageSettingPresenter,
    private val caseIndex:Int
    ) : Function1<Any?, Any> {

    override operator fun invoke(p1: Any?): Any {
        when(caseIndex) {
            0 -> {
                val languageList = p1 as List<EvleraLanguage>
                val screen = presenter.getBindingView() as LanguageSettingScreen
                val selected = presenter.language
                // Rows are appended to what the layout already holds; nothing is cleared first.
                languageList.forEach { lang ->
                    (screen.getBinding() as ToolbarButtonBinding).linearLayout.addView(
                        LanguageSettingView(screen.activity.hostContext).apply {
                            tag = lang
                            setEvleraLanguage(lang)
                            // A row starts selected only when its language equals the presenter's
                            // current one.
                            isSelected = selected == lang
                            setOnClickListener(LanguageClickListener(screen, 1))
                        }
                    )
                }
                presenter.releaseLock()
            }
            1 -> {
                val isEvleraLoggedIn = p1 as Boolean
                // When signed out, the Boolean is passed straight through; when signed in, the
                // currency, language, artist and shop from AppConfig are sent instead.
                val single = if (!presenter.isLoggedIn()) {
                    io.reactivex.Single.just(isEvleraLoggedIn)
                } else {
                    (presenter.domainInterface as ArtistShopSessionBase).updateUserConfiguration(
                        AppConfig.currency,
                        AppConfig.language,
                        AppConfig.artist,
                        AppConfig.artistShop
                    )
                }
                return single
            }
            2 -> {
                val e = p1 as Throwable
                BaseExceptionPresenter.handleError(presenter, e, false, 6)
            }
            else->{
                val e = p1 as Throwable
                BaseExceptionPresenter.handleError(presenter, e, false, 6)
            }
        }
        return Unit
    }
}
