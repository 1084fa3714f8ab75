package app.shop2

/** The shop home's category page (shop.SaleCategoryView). */
typealias ShopCategoryView = shop.SaleCategoryView
