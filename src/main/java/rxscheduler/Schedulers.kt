/*
 * Names schedulers.Schedulers as rxscheduler.Schedulers, the app object, not RxJava's class.
 */
package rxscheduler

typealias Schedulers = schedulers.Schedulers
