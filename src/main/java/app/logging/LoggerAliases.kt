package app.logging

// Other names of the app's log, logging.Logger2.
typealias DebugLog = logging.Logger2
typealias Logger2 = logging.Logger2
