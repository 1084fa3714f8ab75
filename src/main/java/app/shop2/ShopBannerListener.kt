package app.shop2

typealias ShopBannerListener = app.shop.ShopAdapterBinding
