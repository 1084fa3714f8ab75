package app.reactive

import app.emitters.EventEmitter

/** Work that reports its one result to an emitter when a Single subscribes (tasks.a_2). */
interface EmitterSubscriber {
    fun subscribe(emitter: EventEmitter)
}
