package app.crash

// Other names of the app's log, logging.Logger2.
typealias CrashReporter = logging.Logger2
