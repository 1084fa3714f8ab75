package app.shop

// Names the home's handlers call these classes by.

/** The presenter's results and errors by kind (notices page, terms pages ...). */
typealias ShopResponseHandler = ShopPresenterCallback
typealias PresenterResultHandler = ShopPresenterCallback
/** A banner shown in the banner list (position, banner). */
typealias BannerScrollEvent = BannerImpressionTracking
/** A tap on a category's "more" text (category name, kind). */
typealias CategoryClickEvent = ShopShortcutTracking
/** A tap on a sale (sale, category name, position). */
typealias SaleClickEvent = ProductDetailTracking
