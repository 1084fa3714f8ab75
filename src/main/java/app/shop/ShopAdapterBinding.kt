package app.shop

/** The home's banner list hands clicks on a banner to this (ShopAdapterBinder). */
interface ShopAdapterBinding
