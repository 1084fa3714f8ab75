package app.cash

/** The cash history's presenter type under the name its fragment is typed with. */
typealias NXCashView = cash.NXCashView
