package ralrovel

/** The zip step of the currency page: the stored per-shop currencies completed with each shop's default. */
val CurrencyPairFactory get() = ShopCurrencyDefaultsMerger.defaultsMerger
