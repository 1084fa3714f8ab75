package shop

/** A banner of the shop home was tapped. */
typealias BannerClickAction = app.shop.BannerClickTracking
