package app.billing.address

/**
 * The billing address book's tracking blocks, run through SafeRunner. The book has no tracking
 * screen of its own (analytics2.TrackingScreen lists none), so they send no event.
 */
object BillingAddressListBlocks {
    @JvmField
    val resumeBlock: () -> Unit = {}
}

/** The add button's tracking block of the billing address book (no event, as above). */
object AddBillingAddressBlock : () -> Unit {
    override fun invoke() {}
}
