package coroutines.core

import kotlin.coroutines.CoroutineContext

/**
 * Continuation for interacting with **suspending** functions.
 */
interface Continuation2<in T> {
    public val context: CoroutineContext

    /**
     * Resumes the suspended call with either a success value or a failure.
     */
    public fun resumeWith(result: Result<T>)
}
