/*
 * Wires the currency selection screen: the fragment creates its presenter with a fresh
 * CurrencyViewModel and a CurrencyPage view bound to itself.
 */
package ralrovel

import app.artist.ArtistShopCallback
import app.base.BaseFragment2
import app.base.BasePresenter2
import co.valmetro.weply.screen.servicesetting.currency.CurrencyFragmentPresenter

class CurrencyFragment : BaseFragment2<CurrencyFragmentPresenter, CurrencyPage>() {
    override fun createPresenter(): BasePresenter2 {
        return CurrencyFragmentPresenter(this, CurrencyViewModel())
    }

    override fun createView(): ArtistShopCallback {
        return CurrencyPage(this)
    }

}
