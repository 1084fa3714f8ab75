package tl

// Other names of the app's log, logging.Logger2.
typealias AppLogger = logging.Logger2
