package thankyou

import app.artist.ActivityDialogHelper
import order.OrderInformationListener

/** The order-complete screen's answer to its order information row: its [owner] screen, whose presenter saves the voucher. */
class ThankYouCallback(val owner: ActivityDialogHelper) : OrderInformationListener
