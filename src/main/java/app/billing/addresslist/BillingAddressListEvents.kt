package app.billing.addresslist

/** The billing address book's edit tracking block (no event: the book has no tracking screen). */
object BillingAddressListEvents {
    @JvmField
    val EDIT_CLICK: () -> Unit = {}
}
