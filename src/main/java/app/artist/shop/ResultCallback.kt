package app.artist.shop

/** What a product row (ProductView) hands its taps to: the row that holds it (app.orderdetail.ResultWrapper). */
interface ResultCallback
