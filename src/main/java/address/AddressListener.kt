package address

/** What an address box of a return or exchange request tells when its change link is tapped. */
interface AddressListener {
    fun onClickAddressChange()
}
