package logging

// Other names of the app's log, logging.Logger2.
typealias Logger = logging.Logger2
typealias LogTree = logging.Logger2
typealias ErrorLogger = logging.Logger2
typealias AppLog = logging.Logger2
typealias LogHolder = logging.Logger2
typealias CrashReporter = logging.Logger2
typealias AppLogger = logging.Logger2
