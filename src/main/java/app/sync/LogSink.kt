package app.sync

/** A step over stored events that TaskCallbacks runs (execute), e.g. handing each event context on. */
interface LogSink {
    fun execute(): Any?
}
