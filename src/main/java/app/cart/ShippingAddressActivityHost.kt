package app.cart

/** The delivery tracking screen's view as its presenter and click listener name it (DeliveryTrackingView). */
interface ShippingAddressActivityHost : CartHandler

/** The presenter's name for the same view type. */
typealias Handler = ShippingAddressActivityHost

/** The tracking activity's and the copy click's name for the screen's view. */
typealias DeliveryTrackingView2 = DeliveryTrackingView
