/*
 * Makes MainThreadScheduler another name for schedulers.Schedulers; both denote one type.
 */
package app.uischedulers

typealias MainThreadScheduler = schedulers.Schedulers
