package app.checkout

/** The checkout's billing address section: its change (or add) control was tapped. */
interface BillingListener {
    fun onClickChangeAddress()
}

/** The billing address view's listener under the name the view gives it. */
typealias BillingAddressListener = BillingListener
