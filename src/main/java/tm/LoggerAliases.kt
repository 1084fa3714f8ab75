package tm

// Other names of the app's log, logging.Logger2.
typealias Logger = logging.Logger2
typealias CrashReporter = logging.Logger2
