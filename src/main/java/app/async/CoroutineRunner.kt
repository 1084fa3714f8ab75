package app.async

import app.layout.CoroutineBlock

/** Runs a block of work in its own coroutine scope. */
interface CoroutineRunner {
    suspend fun runBlock(block: CoroutineBlock): Any?
}
