package app.item

/** What a return item row tells of a click: the row's holder and its adapter (ItemBinding). */
interface ItemBinder
