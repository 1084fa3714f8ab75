package app.my.mynx.cash

/** The cash history presenter's steps under the name its footer's click uses. */
typealias NXCashLambda = app.cash.NXCashPresenterAction
