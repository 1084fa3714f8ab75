package app.orderfilter

/** What the order filter's presenter sees of its view. */
interface OrderFilterViewContract : app.artist.ActivityFactory
