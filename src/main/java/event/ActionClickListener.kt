package event

/** The list rows' click dispatcher (kind, row, item) under the name the list adapter uses. */
typealias ActionClickListener = app.ui.click.ClickDispatcher
