package shop

/** The holder of a category page: the adapter and its SaleCategoryView. */
typealias SaleCategoryViewHolder = app.shop2.CategoryViewHolder
