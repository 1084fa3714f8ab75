package ui

/** The order screens' click dispatcher (target, kind) under the name the list adapter uses. */
typealias ViewClickListener = app.order.click.ClickDispatcher
