/*
 * Names app.async.LambdaDispatcher as DtoTask, visible only inside this module.
 */
package tasks

internal typealias DtoTask = app.async.LambdaDispatcher
