package app.orderdetail

/** An order detail product row's listener: the items view, the item and its index (ItemPositionCallback). */
interface ItemPositionListener

/** An order detail gift row's listener: the items view and the item (ItemViewCallback). */
interface ItemViewListener

/** The membership row's listener: the gift item, the items view and the membership item (ItemActionPair). */
interface ItemActionListener
