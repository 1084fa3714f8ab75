package widget

/** A notice row of the shop home: the shop's banner view in its notice form (widget type 1). */
typealias OptionView = app.shop2.ShopBannerView
