package ni

import io.reactivex.SingleEmitter

/** The emitter an EmitterSubscriber reports to: c gives the one result. */
class c_2(private val emitter: SingleEmitter<Any?>) {
    fun c(value: Any?) = emitter.onSuccess(value!!)
}
