package watcher

/** The text watcher merged for several forms' fields (kind 5: an NX survey subjective row), as the subjective row names it. */
typealias ManualEditTextWatcher = app.watcher.ManualEditTextWatcher
