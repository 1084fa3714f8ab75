package remote

/** The API call wrapper, whose kind picks the WeplyApi call (25 updateUserLanguageAndCurrency). */
internal typealias RequestLambda = app.async.LambdaDispatcher
