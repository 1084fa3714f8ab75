/*
 * Action run with a presenter and a mode, ignoring its argument. Mode 0 marks the presenter
 * initialized and reloads data. Any other mode releases the presenter's lock, then fills the More
 * screen's shop, language and currency rows with the current global settings from `AppConfig`.
 */
package more

import callbacks.Action
import co.valmetro.weply.screen.more.MoreFragmentPresenter
import app.config.AppConfig
import currency.CurrencyInfo
import databinding.FragmentMoreDataBinding
import strings.StringFormatter

class MoreFragmentConsumer(private val presenter: MoreFragmentPresenter, private val mode: Int) : Action {
    override fun accept(value: Any?) {
        when (mode) {
            0 -> {
                presenter.initialized = true
                presenter.loadData(true)
            }

            else -> {
                // The lock is released before the view is updated, so a failure while building the
                // labels still leaves the menu unlocked.
                presenter.releaseLock()
                val fragmentView = presenter.fragment.fragmentView as MoreView
                val selectedLanguage = AppConfig.language
                val selectedCurrency = AppConfig.currencyType
                val selectedArtist = AppConfig.artist
                val selectedArtistShop = AppConfig.artistShop
                // Joins the artist's short name and the shop name with " · " in between; for
                // example, "AB" and "Main" become "AB · Main".
                val s = StringFormatter.join(selectedArtist.shortName, " \u00b7 ", selectedArtistShop.name)
                (fragmentView.binding as FragmentMoreDataBinding).artistShopView.descriptionText = s
                (fragmentView.binding as FragmentMoreDataBinding).languageView.descriptionText =
                    selectedLanguage.getDisplayName(
                        fragmentView.context2, selectedLanguage.code
                    )
                (fragmentView.binding as FragmentMoreDataBinding).currencyView.descriptionText =
                    (selectedCurrency.info as CurrencyInfo).getDisplayName()
            }
        }
    }
}
