package shop.detail.option

import shopdetailoption.OptionViewContract

/** The option picker's view side (ShopDetailOptionView2). */
interface ShopDetailOptionViewInterface : OptionViewContract
