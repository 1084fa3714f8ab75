/*
 * Gives app.config.ConsumerAdapter the name ConsumerAdapter in the app.shop package.
 */
package app.shop

typealias ConsumerAdapter = app.config.ConsumerAdapter
