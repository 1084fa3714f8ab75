package app.ui.click

/** The merged click listener under the name the currency page uses (kind 7: a currency row). */
typealias ItemClickDispatcher = ClickDispatcher
