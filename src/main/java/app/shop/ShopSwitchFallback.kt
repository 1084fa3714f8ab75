package app.shop

/** What runs when the user keeps the current shop instead of the sale's: nothing more. */
class ShopSwitchFallback private constructor() : () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE = ShopSwitchFallback()
    }
}
