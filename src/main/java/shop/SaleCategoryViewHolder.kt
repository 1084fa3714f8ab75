package shop

/** A category page's holder under the name the item adapter reads it by. */
typealias SaleCategoryViewHolder = app.shop2.CategoryViewHolder
