/*
 * Click handler for the thank-you screen that picks its action from the code given by
 * ThankYouActivity2. Each branch reads the ThankYouPresenter from the activity. Code 0 goes back,
 * and code 1 opens the pickup-reservation web page. Any other code goes back and then runs an
 * OrderDetailEvent for the current order.
 */
package thankyou

import android.view.View
import app.artist.SafeRunner
import app.billing.register.WebIntents
import app.order.detail.OrderDetailEvent
import app.webview.WebActivityKey
import co.valmetro.weply.R
import co.valmetro.weply.screen.shop.thankyou.ThankYouPresenter

class ThankYouClickListener(val activity: ThankYouActivity2, val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                (activity.presenter as ThankYouPresenter).onBackPressed()
            }

            1 -> {
                val orderPresenter = activity.presenter as ThankYouPresenter
                val orderDetail = orderPresenter.orderDetail
                // The tap is ignored while order details are not loaded, when there is no pickup
                // URL, or while the presenter is locked.
                if (orderDetail != null) {
                    val orderDetailUrl = orderDetail.pickupReserveUrl
                    if (orderDetailUrl != null && !orderPresenter.isLocked()) {
                        // Opens a web screen titled with the manage-pickup-schedule string, using
                        // the CLOSE key.
                        orderPresenter.startActivity(
                            WebIntents.createIntent(
                                orderPresenter.activity.getHostContext(),
                                orderPresenter.getStringRes(R.string.t_manage_pickup_schedule) as String,
                                orderDetailUrl as String,
                                WebActivityKey.CLOSE,
                            )
                        )
                    }
                }
            }

            else -> {
                // This branch handles code 2 from confirmTextView, as well as any other unknown
                // code.
                val presenter = activity.presenter as ThankYouPresenter
                presenter.onBackPressed()

                presenter.orderDetail.let { orderDetail ->
                    if (orderDetail != null) {
                        // The event is built with code 2 and passed to SafeRunner.tryBlock;
                        // nothing runs when orderDetail is null.
                        SafeRunner.tryBlock(OrderDetailEvent(orderDetail, 2))
                    }
                }
            }
        }
    }


}
