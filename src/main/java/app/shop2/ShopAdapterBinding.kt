package app.shop2

/** The home's banner list hands clicks on a banner to this (ShopAdapterBinder). */
interface ShopAdapterBinding
