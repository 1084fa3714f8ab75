package shipping

/** The address book's footer row holder (fixed text only): the pick list's footer holder under the name the book's adapter uses. */
typealias ShippingFooterHolder = shop.shipping.ShippingHeaderViewHolder
