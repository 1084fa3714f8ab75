package tasks

/** A task handed on to another executor, run as given. */
class WrappedRunnable(private val task: Runnable) : Runnable {
    override fun run() = task.run()
}
