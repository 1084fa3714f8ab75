/*
 * Lets app.jobs code refer to local.FlagCallable as BooleanTask.
 */
package app.jobs

typealias BooleanTask = local.FlagCallable
