package widget

/** The text watcher merged for several forms' fields (kind 2: a raffle subjective row), as the subjective row names it. */
typealias ManualEditTextWatcher = app.watcher.ManualEditTextWatcher
