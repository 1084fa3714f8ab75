/*
 * Bridges name-field events to the register screen: a country tap opens the country search through
 * the presenter, a validity change stores the screen's name flag and recomputes the next button,
 * and gaining focus shows the name description unless the country is Korea. Both fields are set
 * once in init and read by each callback.
 */
package shipping.register

import app.artist.shop.NameListener
import co.valmetro.weply.screen.common.shippingaddress.register.RegisterShippingPresenter
import co.valmetro.weply.screen.common.view.NameView
import java.util.Locale

class NameViewListener(presenterHolder: RegisterShippingView, nameView: NameView) : NameListener {

    private val presenterHolder: RegisterShippingView
    private val nameView: NameView

    init {
        this.presenterHolder = presenterHolder
        this.nameView = nameView
    }

    override fun onCountryClick() {
        val presenter = presenterHolder.getPresenter() as RegisterShippingPresenter
        presenter.openCountrySearch()
    }

    override fun onNameValidChanged(valid: Boolean) {
        presenterHolder.nameValid = valid
        presenterHolder.setNextButtonEnabled(presenterHolder.isFormValid(presenterHolder.countryCode))
    }

    override fun onNameFocusChanged(p0: Boolean) {
        if (p0) {
            // Locale.KOREA.country is the ISO code "KR". Losing focus never hides the description
            // again.
            if (presenterHolder.countryCode != Locale.KOREA.country) {
                nameView.setNameDescriptionVisible(true)
            }
        }
    }
}
