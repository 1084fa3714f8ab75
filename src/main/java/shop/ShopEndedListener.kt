package shop

typealias ShopEndedListener = app.shop.ShopBinding
