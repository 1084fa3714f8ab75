/*
 * Handles two buttons on the country search screen, chosen by kind. A kind of 0 goes back through
 * the presenter, and any other value confirms the current choice. Confirming hides the keyboard,
 * puts the selected country into the result intent as a parcel and finishes the activity.
 */
package app.searchcountry

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.databinding.SearchBaseBinding
import co.valmetro.weply.entity.parcel.ShippingCountryParcel
import co.valmetro.weply.screen.common.searchcountry.SearchCountryPresenter

class CountryClickListener(
    val screen: SearchCountryScreen,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val presenter = screen.presenter as SearchCountryPresenter
                presenter.onBackPressed()
            }
            else -> {
                val imm =
                    screen.activity.hostContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    (screen.binding as SearchBaseBinding).searchEditText.windowToken, 0
                )
                // With no selection, or while the presenter reports it is locked, nothing is
                // returned, but the keyboard has already been hidden.
                val selectedCountry = screen.adapter.selectedCountry ?: return
                val presenter = screen.presenter as SearchCountryPresenter
                if (presenter.isLocked()) return
                val resultIntent = Intent().putExtra(
                    "shippingCountry",
                    ShippingCountryParcel(selectedCountry)
                )
                presenter.setResultIntent(resultIntent)
                presenter.finishActivity()
            }
        }
    }
}
