package signscreen

/** The sign screen's view under the package name SignActivity imports it from. */
typealias SignView = sign.SignView
