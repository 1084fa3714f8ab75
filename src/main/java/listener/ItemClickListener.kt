package listener

/** A row's click by kind (kind 9: a notice of the shop home), app.ui.click.ClickDispatcher. */
typealias ItemClickListener = app.ui.click.ClickDispatcher
