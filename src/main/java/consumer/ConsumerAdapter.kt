/*
 * Gives app.main.Function1Wrapper the name ConsumerAdapter within this package.
 */
package consumer

typealias ConsumerAdapter = app.main.Function1Wrapper
