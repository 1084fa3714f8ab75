/*
 * Runs one of several queued actions chosen by kind, with target and payload cast to the types
 * that action needs. The small branches deliver a success value to a listener, or resume a
 * continuation on a dispatcher, on a handler, or with an exception. Kind 4 starts a select
 * clause's block as a new coroutine. Kind 5 collects sensor probe reports and sends them with a
 * report request. The second constructor only reorders the arguments.
 */
package tasks

import coroutines.core.Resumable
import jj.ContextBlock
import jj.EmptyContextBlock
import jj.Interceptors
import kj.SuspendBlock
import app.dispatch2.ResumableContinuation
import app.dispatch2.ResumableHandle
import app.dispatch2.TaskDispatcher
import ml.HandlerHolder
import org.json.JSONObject
import root.detect.PolicyStore
import root.detect.ProbeConfig
import root.detect.RootProbeScheduler
import tl.AppLogger
import ul.ReportRequest
import kotlin.coroutines.EmptyCoroutineContext

class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
): java.lang.Runnable {

    /**
     * Same fields as the primary constructor, with payload first and kind last.
     */
    constructor(payload: Any?, target: Any?, kind: Int) : this(kind, target, payload)

    override fun run() {
        when (kind) {
            // Kind 0 hands payload to the holder's listener as the success value.
            0 -> {
                (target as SuccessListenerHolder).listener.onSuccess(payload)
            }
            1 -> {
                throw NullPointerException()
            }
            2 -> {
                // Kind 2 holds the continuation in target and kind 3 holds it in payload. Both
                // resume with Unit.
                val continuation = target as ResumableHandle
                val dispatcher = payload as TaskDispatcher
                (continuation as ResumableContinuation).resumeOn(dispatcher, Unit)
            }
            3 -> {
                val continuation = payload as ResumableHandle
                val handler = target as HandlerHolder
                (continuation as ResumableContinuation).resumeOn(handler, Unit)
            }
            4 -> {
                val selectInstance = payload as kotlinx.coroutines.selects.c_2
                // Nothing runs unless selectInstance.C() returns true.
                if (selectInstance.C()) {
                    val block = target as Function1<*, *>
                    try {
                        // Create the coroutine for the block, then dispatch it
                        val created: Resumable = if (block is SuspendBlock) {
                            block.create(selectInstance)
                        } else {
                            val context = selectInstance.e.context
                            if (context === EmptyCoroutineContext) {
                                EmptyContextBlock(block, selectInstance)
                            } else {
                                ContextBlock(selectInstance, context, block)
                            }
                        }
                        val intercepted: Resumable = Interceptors.intercept(created)
                        kotlinx.coroutines.internal.a_2.c(intercepted, Unit, null)
                    } catch (e: Throwable) {
                        selectInstance.resumeWith(Result.failure(e))
                        throw e
                    }
                }
            }
            5 -> {
                val scheduler = target as RootProbeScheduler
                val sensors = payload as JSONObject

                // Each probe's report is added only if the probe exists and its key is true in
                // sensors. A missing key counts as false.
                if (scheduler.acProbe != null && sensors.optBoolean("ac", false)) {
                    scheduler.results.put(scheduler.acProbe.report())
                }

                if (scheduler.gyProbe != null && sensors.optBoolean("gy", false)) {
                    scheduler.results.put(scheduler.gyProbe.report())
                }

                if (scheduler.mgProbe != null && sensors.optBoolean("mg", false)) {
                    scheduler.results.put(scheduler.mgProbe.report())
                }

                try {
                    val config = ProbeConfig.getInstance()
                    val profiler = config.profiler
                    val whitelist = config.whitelist
                    // The policy store is built once and kept on the shared config.
                    if (config.policyStore == null) {
                        config.policyStore = PolicyStore(profiler, whitelist)
                    }

                    val policy = config.policyStore.policies.optJSONObject("s")

                    var staged = false
                    if (policy != null) {
                        // A report is staged only when policy "s" exists with "r" below 0. A
                        // missing "r" reads as 0, which is not staged.
                        val policyVersion = policy.optInt("r", 0)
                        staged = policyVersion < 0
                    }

                    // Staged reports are built by d_2.e. Otherwise the body is just pairing_id and
                    // the results array.
                    val attestationData: JSONObject = if (staged) {
                        com.bumptech.glide.d_2.e(scheduler.pairingId, scheduler.results)
                    } else {
                        JSONObject().apply {
                            put("pairing_id", scheduler.pairingId)
                            put("s", scheduler.results)
                        }
                    }

                    val httpCall = ReportRequest(4, attestationData, staged, scheduler.listener, scheduler.options)
                    // Sends now when the request's config is enabled, and otherwise defers through
                    // schedule.
                    if (httpCall.config.enabled) {
                        httpCall.start()
                    } else {
                        httpCall.schedule()
                    }
                } catch (exception: java.lang.Exception) {
                    // Failures while building or sending are only logged. Reports already added to
                    // results stay there.
                    AppLogger.log(
                        RootProbeScheduler::class.java, exception
                    )
                }
            }
            else -> {
                // Every remaining kind treats target as the error and payload as the continuation,
                // which is resumed with that failure through its interceptor.
                val exception = target as java.lang.Exception
                val continuation: Resumable = Interceptors.intercept(payload as Resumable)
                continuation.resumeWith(Result.failure(exception))
            }
        }
    }
}
