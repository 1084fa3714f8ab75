package api

/** The payment calls of the order sheet (kind 0 cash, 1 free, 2 KakaoPay, 3 checkout URL, 4 PayPal one-click, 5 PayPal order). */
typealias CheckoutCall = app.data.mapping.CheckoutRequest
