/*
 * Makes ShopBannerListener another name for app.shop2.ShopAdapterBinding; both denote one
 * interface.
 */
package app.shop2

typealias ShopBannerListener = app.shop2.ShopAdapterBinding
