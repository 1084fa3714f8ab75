package logsink

// Other names of the app's log, logging.Logger2.
typealias LogTree = logging.Logger2
