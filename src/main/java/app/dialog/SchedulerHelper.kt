/*
 * Lets code in app.dialog refer to rx.SingleSchedulers as SchedulerHelper.
 */
package app.dialog

typealias SchedulerHelper = rx.SingleSchedulers
