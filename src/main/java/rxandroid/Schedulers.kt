/*
 * Names schedulers.Schedulers as rxandroid.Schedulers; its main thread comes from
 * AndroidSchedulers.
 */
package rxandroid

typealias Schedulers = schedulers.Schedulers
