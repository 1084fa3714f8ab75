package signscreen

/** The sign screen's calls under the package name SignActivity imports them from. */
typealias SignDomain = sign.SignDomain
