package app.shop.callbacks

/** The address lookup by URL under the name the Japan ZIP search uses (kind 2). */
typealias ZipValidationCallable = tasks.UrlTask
