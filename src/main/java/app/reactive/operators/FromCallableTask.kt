/*
 * Gives tasks.DeferredSingle a second name, FromCallableTask; both mean one type.
 */
package app.reactive.operators

typealias FromCallableTask = tasks.DeferredSingle
