/*
 * WorkerSchedulers names schedulers.Schedulers for this package, a type alias rather than a new
 * type.
 */
package workers

typealias WorkerSchedulers = schedulers.Schedulers
