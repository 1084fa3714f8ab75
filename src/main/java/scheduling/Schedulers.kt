/*
 * Makes schedulers.Schedulers available as Schedulers in the scheduling package.
 */
package scheduling

typealias Schedulers = schedulers.Schedulers
