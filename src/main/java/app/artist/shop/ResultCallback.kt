package app.artist.shop

/** What a product row (ProductView) hands its taps to: the row that holds it (app.orderdetail.ResultWrapper). */
/** What a product row (ProductView) hands its clicks to: the row it sits in. */
interface ResultCallback
