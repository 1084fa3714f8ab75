/*
 * Makes schedulers.Schedulers available under the name UiSchedulers in this package.
 */
package schedulers

typealias UiSchedulers = schedulers.Schedulers
