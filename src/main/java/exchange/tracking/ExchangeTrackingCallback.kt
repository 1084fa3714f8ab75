/*
 * A function object that receives the tracking presenter's result. Kind 0 treats the argument as a
 * Tracking and fills the screen: it saves the tracking URL on the presenter, sets the delivery
 * status, and adds a pickup-location card when an address exists. It then fills in the courier,
 * tracking number and shipping cost, and releases the presenter's lock. Any other kind treats the
 * argument as a Throwable and passes it to handleError. The URL saved here is what
 * ExchangeTrackingClickListener later opens in the browser.
 */
package exchange.tracking

import android.view.View
import android.widget.LinearLayout
import app.config.AppConfig
import co.valmetro.weply.R
import co.valmetro.weply.entity.Tracking
import co.valmetro.weply.screen.common.view.CardInformationView
import co.valmetro.weply.screen.my.return_exchange.tracking.exchange.ExchangeDeliveryTrackingPresenter
import kotlin.Pair

class ExchangeTrackingCallback(val presenter: ExchangeDeliveryTrackingPresenter, val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Throws ClassCastException if the argument is not a Tracking; after this line p1
                // is smart-cast for the rest of the branch.
                p1 as Tracking
                // The presenter's trackingNumber field gets the URL, not the number; the click
                // listener opens whatever is stored here.
                presenter.trackingNumber = p1.trackingUrl
                (presenter.activity.bindingView as ExchangeDeliveryTrackingView3).apply {
                    val binding = binding as app.databinding.ExchangeDeliveryTrackingBinding
                    val evleraLanguage = AppConfig.language

                    binding.deliveryTrackingView.setDeliveryStatus(p1.trackingStatus)
                    // The pickup-location card is built only when the tracking has a return
                    // shipping address.
                    p1.returnShippingAddress?.let {
                        var tinViewItem: Pair<String, String>? = null
                        it.tin?.let { item ->
                            val title = item.abbreviation
                            val value = item.code

                            // The TIN row is kept only when both abbreviation and code are
                            // non-blank; otherwise tinViewItem stays null and the row is left out.
                            if (!title.isNullOrBlank() && !value.isNullOrBlank()) {
                                tinViewItem = Pair(title, value)
                            }
                        }
                        // A new card is appended on each successful call, so a second delivery of
                        // the result adds a second card.
                        val exchangeTrackingCard = CardInformationView(activity.hostContext)
                        exchangeTrackingCard.apply {
                            setTitle(context.getString(R.string.t_pick_up_location_for_exchanges))

                            val informationList: MutableList<Pair<String, String>> = mutableListOf()
                            // Row order is: picked-up-by name in the current app language, the
                            // optional TIN, the address, then the phone number.
                            informationList.add(
                                Pair(
                                    context.getString(R.string.t_picked_up_by),
                                    it.getName(evleraLanguage)
                                )
                            )
                            tinViewItem?.let {
                                informationList.add(it)
                            }
                            informationList.add(
                                Pair(
                                    context.getString(R.string.t_address_information),
                                    it.address.formattedText
                                )
                            )
                            informationList.add(
                                Pair(
                                    context.getString(R.string.t_phone_number_information),
                                    it.phoneNumber.formattedText
                                )
                            )
                            setInformationList(informationList)

                        }

                        // The card spans the layout's width and is only as tall as its rows.
                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        binding.layout.addView(exchangeTrackingCard, params)
                    }
                    binding.apply {
                        secondTextView.text = p1.courierName
                        // A blank tracking number hides the link and shows the to-be-confirmed
                        // text. Otherwise the number is shown, and the link is visible only when
                        // the URL is non-blank as well.
                        if (p1.trackingNumber.isNullOrBlank()) {
                            trackingOfDeliveryTextView.visibility = View.GONE
                            firstTextView.text = getString(R.string.t_to_be_confirmed)
                        } else {
                            trackingOfDeliveryTextView.visibility =
                                if (p1.trackingUrl.isNullOrBlank()) View.GONE else View.VISIBLE
                            firstTextView.text = p1.trackingNumber
                        }
                        if (p1.freeShipping) {
                            thirdTextView.text = getString(R.string.t_free)
                        } else {
                            thirdTextView.text = p1.currencyType.format(p1.shippingCost, true)
                        }
                    }
                }
                // releaseLock is called only on this success path; the else branch does not call
                // it.
                presenter.releaseLock()
            }
            else -> {
                // Throws ClassCastException if the argument is not a Throwable.
                presenter.handleError(p1 as Throwable)
            }
        }
    }

}
