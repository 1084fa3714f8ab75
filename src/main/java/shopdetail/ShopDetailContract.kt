package shopdetail

/** The product detail presenter's footer: its right button's tap, with the button's text. */
interface ShopDetailContract {
    fun onFooterClick(buttonText: String?)

    companion object {
        /** The form the click handlers call it in; [flags] is the caller's default mask. */
        @JvmStatic
        fun onFooterClick(contract: ShopDetailContract, buttonText: String?, flags: Int) = contract.onFooterClick(buttonText)
    }
}
