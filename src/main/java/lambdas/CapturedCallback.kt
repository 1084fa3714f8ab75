package lambdas

/** The callback that carries its kind, target and argument (ShopCallbackFunction), as the raffle survey names it. */
typealias CapturedCallback = app.shop.callbacks.ShopCallbackFunction
