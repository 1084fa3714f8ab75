package calls

/** The gateway calls by kind (LambdaDispatcher; 21 creates a billing address) under the name the billing form uses. */
internal typealias RequestCallable = app.async.LambdaDispatcher
