/*
 * Gives schedulers.Schedulers the name BackgroundSchedulers in the app.schedulers package.
 */
package app.schedulers

typealias BackgroundSchedulers = schedulers.Schedulers
