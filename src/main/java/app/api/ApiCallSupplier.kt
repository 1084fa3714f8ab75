package app.api

/** The calls that take one string (kind 6: the reward of a QR code's hash), as the QR screen names them. */
typealias ApiCallSupplier = tasks.UrlTask
