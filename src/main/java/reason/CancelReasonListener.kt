package reason

/** What the cancel screen's reason box tells its screen: the view that hands the reason taps on (app.order.click.CancelReasonHandler). */
interface CancelReasonListener
