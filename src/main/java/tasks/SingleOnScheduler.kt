/*
 * Another name for SingleSubscribeOn, which moves a Single onto a scheduler.
 */
package tasks

typealias SingleOnScheduler = tasks.SingleSubscribeOn
