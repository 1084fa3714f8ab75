package app.cart.shipping

/** The cart list adapter's callback: the screen whose presenter the rows report to. */
interface SectionHolder
