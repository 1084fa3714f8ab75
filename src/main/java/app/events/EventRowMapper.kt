package app.events

/** Maps what it is given (a cursor of event rows, an event) to a value (TaskCallbacks.apply). */
interface EventRowMapper {
    fun apply(t: Any?): Any?
}
