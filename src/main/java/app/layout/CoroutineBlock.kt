package app.layout

import app.async.CoroutineRunner
import kotlin.coroutines.Continuation

/** A block of work that AppHelpers.runWithCoroutine hands to a CoroutineRunner. */
class CoroutineBlock(val work: suspend CoroutineRunner.() -> Any, val continuation: Continuation<Any?>?)
