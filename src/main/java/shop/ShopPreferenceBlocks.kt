package shop

/** What runs once the user has changed the artist and shop: [callback] gets the link's address (none for a sale's tap). */
class ShopPreferenceChangeBlock(val callback: (Any?) -> Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        callback(value)
    }
}

/** What runs when the user keeps the current artist and shop. */
class ShopPreferenceCloseBlock(val callback: () -> Any?) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
