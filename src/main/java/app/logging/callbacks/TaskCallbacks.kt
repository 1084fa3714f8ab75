/*
 * Adapts one object to many callback interfaces. Each override casts target to the type its caller
 * expects and, where it has more than one behaviour, branches on kind. apply either groups cursor
 * rows into a map or encodes a session event into bytes. perform drives a side-sheet state change,
 * deferring it while a layout is pending. then(Task) handles a crash-report enqueue result,
 * releases a latch, or turns a messaging response bundle into a string or an IOException. The
 * class keeps no mutable state of its own: every effect lands on target, so a mismatched kind and
 * target fails at the first cast.
 */
package app.logging.callbacks

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.messaging.o_2
import app.runnables.ErrorScrollRunnable
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import app.events.EventRecord
import app.events.EventRepository
import app.events.EventRowMapper
import app.sync.LogSink
import app.components.ComponentListener
import app.components.ComponentProvider
import app.contexts.EventContext
import app.reports.CrashReportResult
import app.reports.ExecutorHolder
import app.crash.CrashlyticsLogger
import app.crash.CrashlyticsNativeHolder
import app.crash.NativeComponent
import app.viewcompat.ViewCompatCache
import app.viewcompat.ViewCompatUtils
import app.viewcallbacks.ViewCallback
import app.viewcallbacks.ViewHandler
import app.reporting.DialogBuilder
import app.data.mapping.DbCursorFunction
import shop.artist.select.SelectArtistFragment
import shop.artist.select.ShopListAnimatorListener
import app.databinding.RecyclerButtonBaseBinding
import app.transport.PayloadTransformer
import app.tasks.TaskSource
import app.sessions.SessionEvent
import app.sessions.SessionEventLogger
import app.sessions.SessionEvents
import java.io.IOException
import java.util.HashSet
import java.util.concurrent.CountDownLatch

// Shared callback for several listener interfaces; kind selects the behaviour and target is the receiver.
class TaskCallbacks(private val target: Any?, private val kind: Int) : LogSink, EventRowMapper, ViewCallback, ComponentListener,
    Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, PayloadTransformer, SingleOnSubscribe<Any?>, ViewHandler {
    /**
     * Kind 3 reads the remaining cursor rows into target, keyed by column 0, with columns 1 and 2
     * forming an EventRecord. Any other kind encodes a session event.
     */
    override fun apply(t: Any?): Any? {
        when (kind) {
            3 -> {
                target as MutableMap<Long, MutableSet<EventRecord>>
                t as Cursor
                val eventRepository = EventRepository.encoding
                // moveToNext continues from the cursor's current position, so rows already passed
                // before this call are skipped, and the cursor is not closed here.
                while (t.moveToNext()) {
                    // getOrPut creates a set the first time a key appears. For example, rows
                    // (5,a,b) and (5,c,d) give one entry, 5 -> {(a,b),(c,d)}.
                    target.getOrPut(t.getLong(0), { HashSet() }).add(EventRecord(t.getString(1), t.getString(2)))
                }
                // The result lives in the target map, so null is returned.
                return null
            }
            else -> {
                target as SessionEventLogger
                t as SessionEvent
                // The encoded string is logged at debug level and returned as UTF-8 bytes.
                val event = SessionEvents.SESSION_EVENT_ENCODER.encode(t)
                Log.d("EventGDTLogger", "Session Event: $event")
                return event.toByteArray(Charsets.UTF_8)
            }
        }
    }

    /**
     * Kinds 1 and 2 throw before anything else runs, so those two states cannot be requested
     * through this path.
     */
    override fun perform(view: View?): Boolean {
        target as SideSheetBehavior<*>
        when (kind) {
            1 -> throw IllegalArgumentException("STATE_" + "DRAGGING" + " should not be set externally.")
            2 -> throw IllegalArgumentException("STATE_" + "SETTLING" + " should not be set externally.")
        }

        // With a live view reference the change goes through ErrorScrollRunnable. Without one,
        // target.r(kind) is called directly.
        if (target.o?.get() != null) {
            val child = target.o?.get() as View
            val parent: ViewParent? = child.parent
            val runnable = ErrorScrollRunnable(kind, 4, target)
            // Defer until the pending layout pass if the view is attached
            if (parent != null && parent.isLayoutRequested) {
                val cache = ViewCompatCache.viewMap
                // The runnable is posted only when the parent has a layout pending and the child
                // is attached. In every other case it runs synchronously within this call.
                if (ViewCompatUtils.isAttached(child)) {
                    child.post(runnable)
                    return true
                }
            }
            runnable.run()
        } else {
            target.r(kind)
        }
        // Returns true on every path that does not throw.
        return true
    }

    /**
     * Each EventContext from the repository query is handed to the handler with 1 and false, in
     * query order. Null is returned because only the side effects matter.
     */
    override fun execute(): Any? {
        target as DialogWrapper
        for (eventContext in (target.repository as EventRepository).query(DbCursorFunction(16)) as Iterable<EventContext>) {
            (target.handler as EventHandler).handle(eventContext, 1, false)
        }
        return null
    }

    /**
     * Fades the divider from alpha 0 to 1 while sliding the root layout up from its own height to
     * 0, both over 300 ms with the same interpolator.
     */
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        target as SelectArtistFragment
        val animator = ObjectAnimator.ofFloat((target.binding as RecyclerButtonBaseBinding).dividerView, View.ALPHA, 0f, 1f)
        animator.apply { duration = 300 }.apply { interpolator = AccelerateDecelerateInterpolator() }

        // The start offset is read from the current height; before the first layout it is 0, and
        // no slide is visible.
        val animator1 = ObjectAnimator.ofFloat(
            (target.binding as RecyclerButtonBaseBinding).rootLayout,
            View.TRANSLATION_Y, (target.binding as RecyclerButtonBaseBinding).rootLayout.height.toFloat(), 0f
        )
        animator1.apply { duration = 300 }.apply { interpolator = AccelerateDecelerateInterpolator() }

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animator, animator1)
        // The emitter is never signalled in this method. It is passed to ShopListAnimatorListener
        // along with the set and kind.
        animatorSet.addListener(ShopListAnimatorListener(animatorSet, target, emitter, kind))
        animatorSet.start()
    }

    override fun onAvailable(provider: ComponentProvider) {
        target as CrashlyticsNativeHolder
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for that
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        target.nativeComponent.set(provider.get() as NativeComponent)
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            6 -> {
                target as DialogBuilder
                var success = false
                if (task.isSuccessful) {
                    val crashReportResult = task.result as CrashReportResult
                    CrashlyticsLogger.instance.logDebug("Crashlytics report successfully enqueued to DataTransport: " + crashReportResult.reportId)
                    val reportFile = crashReportResult.file
                    // The report file is deleted only after a successful enqueue. A failed delete
                    // is logged as a warning but still counts as success.
                    if (reportFile.delete()) {
                        CrashlyticsLogger.instance.logDebug("Deleted report file: " + reportFile.path)
                    } else {
                        CrashlyticsLogger.instance.logWarning("Crashlytics could not delete report file: " + reportFile.path, null)
                    }
                    success = true
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
                }

                // Returns true exactly when the task succeeded, whether or not the file was
                // deleted.
                return success
            }
            7 -> {
                target as CountDownLatch
                val executor = ExecutorHolder.executor
                // Counts the latch down once, whatever the task outcome; the task's result is
                // ignored.
                target.countDown()
                return null
            }
            else -> {
                target as o_2
                // getResult rethrows a task failure that is an IOException. A null bundle is
                // reported as SERVICE_NOT_AVAILABLE.
                val bundle = task.getResult(IOException::class.java) as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")

                // Keys are checked in order: registration_id, unregistered, then error. For
                // example, a bundle holding both registration_id and error returns the
                // registration id.
                return if (bundle.getString("registration_id") != null) {
                    bundle.getString("registration_id")
                } else if (bundle.getString("unregistered") != null) {
                    bundle.getString("unregistered")
                } else {
                    val string = bundle.getString("error")
                    // RST maps to INSTANCE_ID_RESET; any other error text becomes the exception
                    // message itself.
                    if ("RST" == string) {
                        throw IOException("INSTANCE_ID_RESET")
                    }

                    if (string != null) {
                        throw IOException(string)
                    }

                    // A bundle with none of the three keys is logged with a fresh Throwable, which
                    // supplies the stack trace.
                    Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
            }
        }
    }

    /**
     * Wraps target, cast to TaskSource, in an already completed task. The incoming value is
     * ignored.
     */
    override fun then(t: Any?): Task<Any?> {
        return Tasks.forResult<Any?>(target as TaskSource)
    }
}
