package app.text

/** The text watcher merged for several forms' fields (kind 1: a raffle name row), as the name row names it. */
typealias ManualEditTextWatcher = app.watcher.ManualEditTextWatcher
