/*
 * Runs many small, unrelated tasks through one Runnable type. Each instance carries an integer
 * kind and two untyped arguments, and run() casts first and second to the types that kind expects
 * before doing the matching action. Callers must pair each kind with arguments of the right types,
 * because a mismatch shows up only as a ClassCastException inside run(). Several kinds pass their
 * outcome onward, to a SerialExecutor, a TaskCompletionSource, a CountDownLatch, a provider slot
 * or an Activity result. So the thread that runs an instance decides where those effects happen.
 */
package app.dispatch

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.YuvImage
import android.os.Build
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.i_2
import androidx.fragment.app.strictmode.Violation
import androidx.fragment.app.y1_2
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.evlera.account.ui.base.BaseFragment
import co.evlera.account.ui.scene.main.home.HomeFragment
import co.evlera.account.ui.widget.PasswordValidationView
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.`DefaultInAppMessageViewWrapper$open$2`
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.p_2
import com.google.firebase.perf.metrics.AppStartTrace
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import barcode.MetadataType
import app.billing.register.RegisterBillingAddressView
import components.PendingProvider
import components.ProviderSlot
import delegates.LazyValue
import app.event.Priority
import executors.ResultHolder
import executors.ThreadConfig
import font.TypefaceCallback
import future.StateMachine
import inject.ComponentProvider
import logging.ApiErrorParser
import messaging.MessagingHandler
import os.AsyncHandlers
import app.core.PaymentActivity
import perf.SharedPrefsHolder
import proto.PerfSession
import proto.TraceProto
import proto.TraceProtoBuilder
import records.BillingOwner
import records.PairHolder
import scanner.CaptureManager
import scanner.ResultCallback
import scroll.ListScroller
import sender.ForcedSenderJob
import shipping.register.RegisterShippingView
import app.tasks.MultiModeHandler
import tracker.TableObserver
import transport.TransportFactoryHost
import transport.TransportRuntime
import viewbinding.ButtonBarBinding
import shop.detail.callbacks.AnimationDismissListener
import shop.detail.callbacks.ShopDetailView

// Runs one of several small tasks, chosen by [kind], on [first] and [second].
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    /**
     * Fixes kind to 7, so the executor becomes first and the command second, which matches the
     * casts in that branch.
     */
    constructor(executor: SerialExecutor, command: Runnable) : this(7, executor, command)

    /**
     * No branch returns a value, so every result leaves through a side effect or a thrown
     * exception.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val executor = first as SerialExecutor
                val command = second as Runnable
                try {
                    command.run()
                } finally {
                    // scheduleNext sits in finally, so the executor is told to advance even when
                    // the command throws; the exception still propagates afterwards.
                    executor.scheduleNext()
                }
            }
            1 -> {
                val callback = first as TypefaceCallback
                val tf = second as Typeface
                callback.onFontReady(tf)
            }
            2 -> {
                val transitionInfo = first as i_2
                val operation = second as y1_2
                transitionInfo.a()
                // Level 2 is Log.VERBOSE, so the message is built only when verbose logging is on
                // for the FragmentManager tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation $operation has completed")
                }
            }
            4 -> {
                val message = first as String
                val violation = second as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $message", violation)
                // Rethrowing after the log entry makes the violation propagate out of run()
                // instead of only being recorded.
                throw violation
            }
            5 -> {
                val installer = first as ProfileInstallerInitializer
                val appContext = second as Context
                // API 28 and later get an async main-looper Handler from AsyncHandlers, and older
                // releases get a plain Handler on the main looper.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    AsyncHandlers.createAsync(Looper.getMainLooper())
                } else {
                    android.os.Handler(Looper.getMainLooper())
                }
                val random = Random()
                // maxOf(1000, 1) is 1000, so rand lies in 0..999 and the post is delayed between
                // 5000 and 5999 ms; for example, rand 250 gives 5250 ms.
                val rand = random.nextInt(maxOf(1000, 1))
                handler.postDelayed(ContextRunnable(appContext, 1), (5000 + rand).toLong())
            }
            6 -> {
                val observer = first as TableObserver
                val tables = second as Array<String>
                // Copies the table names, then always ends in a NullPointerException.
                tables.copyOf(tables.size)
                throw NullPointerException()
            }
            7 -> {
                // Does the same as kind 0 but is reached through the secondary constructor; the
                // two arguments are read in the other order with the same effect.
                val command = second as Runnable
                val executor = first as SerialExecutor
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            8 -> {
                val fragment = first as RegisterBillingAddressView
                val rcvRegisterBillingAddress = second as EditText
                // Gets the input method service through the fragment's host context; flag 1 is
                // InputMethodManager.SHOW_IMPLICIT, which asks for the soft keyboard on the given
                // field.
                val imm = fragment.activity.hostContext.getSystemService("input_method") as android.view.inputmethod.InputMethodManager
                imm.showSoftInput(rcvRegisterBillingAddress, 1)
            }
            9 -> {
                val fragment = first as RegisterShippingView
                val rcvRegisterShipping = second as EditText
                // Same keyboard request as kind 8, for the shipping form's field.
                val imm = fragment.activity.hostContext.getSystemService("input_method") as android.view.inputmethod.InputMethodManager
                imm.showSoftInput(rcvRegisterShipping, 1)
            }
            10 -> {
                val binding = first as ButtonBarBinding
                val fragment = second as ShopDetailView
                // Fades the root view from fully opaque to transparent over 500 ms; the root must
                // really be a ConstraintLayout, or the cast fails before anything animates.
                val animator = ObjectAnimator.ofFloat(
                    binding.rootView as ConstraintLayout,
                    View.ALPHA,
                    1.0f,
                    0.0f
                ).apply {
                    duration = 500L
                    interpolator = AccelerateDecelerateInterpolator()
                    // The listener is given the fragment so that it can react to the animator's
                    // lifecycle events.
                    addListener(AnimationDismissListener(fragment))
                }
                animator.start()
            }
            11 -> {
                val recyclerView = first as RecyclerView
                val smoothScroller = second as LazyValue<*>
                // Nothing happens when no layout manager is attached; otherwise the lazy value is
                // read only now, at run time, and must be a ListScroller.
                recyclerView.layoutManager?.let { layoutManager ->
                    layoutManager.startSmoothScroll(smoothScroller.value as ListScroller)
                }
            }
            12 -> {
                val activity = first as PaymentActivity
                val resultJsonString = second as String
                // Hands the JSON string back under the resultJsonString extra; setResult comes
                // before finish so the result is in place when the activity closes.
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("resultJsonString", resultJsonString))
                activity.finish()
            }
            13 -> {
                val view = first as View
                val viewPager = second as ViewPager2
                // Measures the view at exactly the pager's width with unbounded height, so
                // measuredHeight becomes the height the content asks for.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(viewPager.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val viewPagerRect = viewPager.height

                // Layout params are rewritten only when the heights differ; for example, a pager
                // 400 px tall with content measuring 620 gets height 620, while equal heights skip
                // the update.
                if (viewPagerRect != view.measuredHeight) {
                    viewPager.apply {
                        this.layoutParams = this.layoutParams?.apply {
                            this.height = view.measuredHeight
                        }
                    }
                }
            }
            14 -> {
                val fragment = first as BaseFragment
                val message = second as String
                BaseFragment.showToastOnUi(fragment, message)
            }
            15 -> {
                val fragment = first as HomeFragment
                val setupPasswordView = second as PasswordValidationView
                HomeFragment.focusPasswordAfterScroll(fragment, setupPasswordView)
            }
            16 -> {
                val viewWrapper = first as DefaultInAppMessageViewWrapper
                val viewParent = second as ViewGroup
                `DefaultInAppMessageViewWrapper$open$2`.a(viewWrapper, viewParent)
            }
            17 -> {
                val service = first as JobInfoSchedulerService
                val params = second as JobParameters
                // Passing false tells JobScheduler that this job does not need to be rescheduled.
                service.jobFinished(params, false)
            }
            18 -> {
                val slot = first as ProviderSlot
                val provider = second as ComponentProvider
                // A slot accepts a provider only once; any stored provider other than the EMPTY
                // sentinel raises the exception, and this check runs before the lock is taken.
                if (slot.provider !== ProviderSlot.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Under the lock, the waiting handler is taken out and cleared while the provider
                // is stored, so later readers see the provider and no handler. The handler is then
                // called outside the lock, and !! requires that one was registered before this
                // runs.
                val stashed = synchronized(slot) {
                    val callback = slot.handler
                    slot.handler = null
                    slot.provider = provider
                    callback
                }
                stashed!!.onProviderReady(provider)
            }
            19 -> {
                val pending = first as PendingProvider
                val provider = second as ComponentProvider
                // While values is null, providers are queued unresolved; once values exists, each
                // provider is resolved at once with get() and its result is stored instead. The
                // lock keeps this choice consistent with code that fills values.
                synchronized(pending) {
                    if (pending.values == null) {
                        pending.providers.add(provider)
                    } else {
                        pending.values!!.add(provider.get())
                    }
                }
            }
            21 -> {
                val config = first as ThreadConfig
                val callback = second as Runnable
                // The priority, and any non-null StrictMode policy, are applied to the current
                // thread before the callback runs, so the callback executes under that
                // configuration; a null policy leaves the existing one in place.
                android.os.Process.setThreadPriority(config.threadPriority)
                val policy = config.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                callback.run()
            }
            22 -> {
                val callable = first as Callable<Any?>
                val emitter = second as MultiModeHandler
                try {
                    // A null result is swapped for StateMachine.NULL, because null in the holder
                    // is the unset marker that the compare-and-set below expects.
                    val v = callable.call()
                    var stateMachine = emitter.payload as ResultHolder
                    var nextState = v
                    if (v == null) {
                        nextState = StateMachine.NULL
                    }
                    // The compare-and-set from null succeeds only if nothing has completed the
                    // holder first; if it fails, the earlier value stays and complete() is
                    // skipped.
                    if (StateMachine.ATOMIC_HELPER.casValue(stateMachine, null, nextState)) {
                        StateMachine.complete(stateMachine)
                    }
                } catch (e: Exception) {
                    // Any Exception from call() goes to the emitter's setException instead of
                    // escaping run().
                    emitter.setException(e)
                }
            }
            23 -> {
                val job = first as ForcedSenderJob
                val latch = second as CountDownLatch
                try {
                    val it = job.transport
                    val priority = Priority.HIGHEST
                    // Only a TransportFactoryHost is uploaded: its event context is rebuilt at
                    // HIGHEST priority and passed to the runtime uploader with the argument 1.
                    if (it is TransportFactoryHost) {
                        val eventInternal = it.contextBuilder.withPriority(priority)
                        TransportRuntime.getInstance().uploader.upload(eventInternal, 1)
                    } else {
                        val tag = ApiErrorParser.createTag("ForcedSender")
                        // Level 5 is Log.WARN; any other transport type gets only this warning and
                        // no upload.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format(
                                "Expected instance of `TransportImpl`, got `%s`.",
                                it
                            ))
                        }
                    }
                } catch (e: SQLException) {
                }
                // countDown runs after the try on both the upload path and the SQLException path,
                // so a thread waiting on the latch is released either way.
                latch.countDown()
            }
            24 -> {
                val handler = first as MessagingHandler
                val intent = second as Intent
                MessagingHandler.handleIntent(intent)
            }
            25 -> {
                val job = first as p_2
                val completionSource = second as TaskCompletionSource<Any?>
                // Whatever job.b() returns, or the exception it throws, settles the
                // TaskCompletionSource, so listeners on its Task see exactly one outcome.
                try {
                    val taskResult = job.b()
                    completionSource.setResult(taskResult)
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            }
            26 -> {
                val holder = first as SharedPrefsHolder
                val context = second as Context?
                if (holder.sharedPreferences == null && context != null) {
                    holder.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            27 -> {
                val trace = first as AppStartTrace
                val builder = second as TraceProtoBuilder
                // The builder's output is cast to TraceProto and passed on together with the
                // FOREGROUND_BACKGROUND session value.
                val built = builder.g() as TraceProto
                val perfSession = PerfSession.FOREGROUND_BACKGROUND
                trace.c.d(built, perfSession)
            }
            28 -> {
                val owner = first as BillingOwner
                val pair = second as PairHolder
                // Unpacks the pair so that the owner receives its two halves as separate
                // arguments.
                owner.process(pair.first, pair.second)
            }
            else -> {
                // Every kind without its own branch arrives here, with a MultiModeHandler whose
                // payload is a CaptureManager plus a ResultCallback. It packs the scan result into
                // the activity's result Intent and then ends the capture.
                val emitter = first as MultiModeHandler
                val callback = second as ResultCallback
                val scanResult = emitter.payload as CaptureManager
                val storeBitmap = scanResult.storeImage
                val context = scanResult.activity
                var imagePath: String? = null
                // The frame is saved only when the capture manager asks for stored images;
                // otherwise imagePath stays null and no path extra is added.
                if (storeBitmap) {
                    val yuvImage = callback.sourceData
                    val sourceData = yuvImage.image
                    val width = sourceData.width
                    val height = sourceData.height
                    val rect = Rect(0, 0, width, height)
                    // Compresses the full YUV frame to JPEG at quality 90 and then decodes it with
                    // inSampleSize 2, which halves each dimension; a 1280x720 frame becomes
                    // roughly 640x360.
                    val outputStream = YuvImage(sourceData.data, yuvImage.imageFormat, width, height, null)
                    val baos = ByteArrayOutputStream()
                    outputStream.compressToJpeg(rect, 90, baos)
                    val rawImage = baos.toByteArray()
                    val options = BitmapFactory.Options()
                    options.inSampleSize = 2
                    var bitmap = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.size, options)
                    val rotationDegrees = yuvImage.rotation
                    // A nonzero rotation produces a rotated copy; for example, 90 degrees turns a
                    // 640x360 bitmap into 360x640.
                    if (rotationDegrees != 0) {
                        val rotationMatrix = Matrix()
                        rotationMatrix.postRotate(rotationDegrees.toFloat())
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, rotationMatrix, false)
                    }
                    try {
                        // Writes the image at JPEG quality 100 to a uniquely named temp file in
                        // the cache directory; on IOException only a warning is logged and
                        // imagePath stays null.
                        val out = File.createTempFile("barcodeimage", ".jpg", context.cacheDir)
                        val fos = FileOutputStream(out)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.close()
                        imagePath = out.absolutePath
                    } catch (e: IOException) {
                        Log.w("i", "Unable to create temporary file and store bitmap! $e")
                    }
                }
                
                // The extras use the SCAN intent's keys; each optional field is added only when
                // present, so receivers must treat the optional keys as possibly absent.
                val intent = Intent("com.google.zxing.client.android.SCAN").apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                    putExtra("SCAN_RESULT", callback.result.text)
                    putExtra("SCAN_RESULT_FORMAT", callback.result.format.toString())
                    val rawBytes = callback.result.rawBytes
                    // Raw bytes are attached only when they are non-null and non-empty.
                    if (rawBytes != null && rawBytes.isNotEmpty()) {
                        putExtra("SCAN_RESULT_BYTES", rawBytes)
                    }
                    val meta = callback.result.metadata
                    if (meta != null) {
                        if (meta.containsKey(MetadataType.UPC_EAN_EXTENSION)) {
                            val upcString = meta[MetadataType.UPC_EAN_EXTENSION].toString()
                            putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", upcString)
                        }
                        val orientation = meta[MetadataType.ORIENTATION] as Number?
                        if (orientation != null) {
                            putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
                        }
                        val ecLevel = meta[MetadataType.ERROR_CORRECTION_LEVEL] as String?
                        if (ecLevel != null) {
                            putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel)
                        }
                        val byteSegments = meta[MetadataType.BYTE_SEGMENTS] as Iterable<ByteArray>?
                        if (byteSegments != null) {
                            // Each byte segment gets its own indexed key,
                            // SCAN_RESULT_BYTE_SEGMENTS_0, then _1 and so on, in iteration order.
                            var i = 0
                            for (byteSegment in byteSegments) {
                                putExtra("SCAN_RESULT_BYTE_SEGMENTS_$i", byteSegment)
                                i++
                            }
                        }
                    }
                    if (imagePath != null) {
                        putExtra("SCAN_RESULT_IMAGE_PATH", imagePath)
                    }
                }
                // The result is placed on the capture activity before finishCapture runs.
                context.setResult(Activity.RESULT_OK, intent)
                scanResult.finishCapture()
            }
        }
    }
}
