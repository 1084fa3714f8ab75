package app.shop.checkout

/** The order sheet's completion actions (run once a call ends), RxJava's Action. */
typealias ActionCallback = io.reactivex.functions.Action
