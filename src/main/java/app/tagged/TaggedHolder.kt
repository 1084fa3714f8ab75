package app.tagged

import accessibility.ViewCommand
import android.content.ClipData
import android.content.ClipDescription
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.ContentInfo
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.room.EmptyResultSetException
import androidx.viewpager2.widget.ViewPager2
import shop.artist.select.SelectArtistHelper
import assembly.ConfigAssembler
import clock.TimeSource
import com.braintreepayments.api.l0_2
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.internal.x_2
import com.google.android.gms.common.api.n_2
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.base.zac
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.behavior.SwipeDismissBehavior
import compat.FontQuery
import compat.IndexListener
import compat.ModeListener
import converters.BytesConverter
import coordinator.ChildLayoutParams
import coreutil.ObjectsHelper
import coreutil.ValueCallback
import crash.CrashReporter
import emit.ResultEmitter
import factories.InstanceFactory
import graphics.FontStyleReader
import holders.MultiValueHolder
import inject.ValueProvider
import inputcontent.InputContentApi25
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Queue
import java.util.concurrent.Callable
import loaders.DataLoader
import loading.LoaderListener
import measurement.EventLogger
import measurement.MeasurementHub
import measurement.MeasurementRuntime
import app.pager.PagerAccessibility
import payment.PaymentFlowHandler
import pool.Buffer
import priority.EventPriority
import providers.InstanceProvider
import resources.FontEntry
import resources.ValuePair
import results.CompositeValue
import rx.SingleResultSource
import scheduling.JobFlag
import scheduling.PriorityConfig
import scheduling.PrioritySchedulerConfig
import shared.SharedHelper
import sheet.SheetDialog
import sheet.SheetInsetsCallback
import signin.SignInDataLoader
import signinclient.SignInGmsClient
import signinclient.SignInServiceProxy
import sources.SourceHandle
import tasks.EventLogTask
import viewcompat.ContentInfoAccess
import viewcompat.FitsWindowsCompat
import viewcompat.InsetsBuilderApi29
import viewcompat.InsetsBuilderApi30
import viewcompat.InsetsBuilderBase
import viewcompat.InsetsBuilderImpl
import viewcompat.InsetsCompat
import viewcompat.InsetsListener

/**
 * One holder serves many unrelated roles: tag records which role an instance plays and value holds
 * the object that role works on, so every override casts value to the type its role needs.
 * Constructors set the pair, for example a SignInHubActivity gives tag 23, a ContentInfo tag 7 and
 * an InsetsCompat tag 8, while the Int constructor takes the tag directly. Callers must invoke
 * only the methods of the role they built, because any other method's cast throws
 * ClassCastException. Of the methods, only onApplyInsets and toString read tag.
 */
open class TaggedHolder : IndexListener, ModeListener, InsetsListener, FontStyleReader, ContentInfoAccess,
    SingleResultSource, ViewCommand, InstanceProvider, BytesConverter, InstanceFactory, LoaderListener,
    x_2, EventLogger {
  companion object {
      /**
       * Volatile, so a holder written here by one thread is visible to reads from other threads.
       */
      @JvmField
      @Volatile
      var instance: TaggedHolder? = null
  }
  var tag : Int
  var value : Any? = null
  /**
   * Sign-in role: onCreateLoader and onLoadFinished cast value back to this activity.
   */
  constructor(activity : SignInHubActivity) {
      tag = 23
      value = activity
  }
  /**
   * Both values come from the caller, so which methods work depends on what value was passed.
   */
  constructor(value: Any?, tag: Int) {
      this.tag = tag
      this.value = value
  }
  constructor() {
      tag = 10
      // Picks one of two emoji2 classes depending on whether the device runs API 28 or newer.
      if (Build.VERSION.SDK_INT >= 28) {
          value = androidx.emoji2.text.e_2()
      } else {
          value = androidx.emoji2.text.d_2()
      }
  }
  /**
   * The argument becomes the tag: 8 gets an insets builder for the running API level (30 and up,
   * 29, or older), 17 a SelectArtistHelper(9), 21 an empty ArrayDeque, and any other number an
   * empty HashSet. Of these, only tag 21 gives the Queue that release needs.
   */
  constructor(i: Int) {
    tag = i
    if (i == 8) {
        val sdkInt: Int = Build.VERSION.SDK_INT
        value = if (sdkInt >= 30) {
            InsetsBuilderApi30()
        } else if (sdkInt >= 29) {
            InsetsBuilderApi29()
        } else {
            InsetsBuilderBase()
        }
    }
      else if (i == 17) {
          value = SelectArtistHelper(9)
      }
      else if (i == 21) {
          value = ArrayDeque<Any?>(0)
      } else {
          value = HashSet<Any?>()
      }
  }
  /**
   * ContentInfo role; getClip, getSource, getFlags, getWrapped and the toString prefix all rely on
   * it.
   */
  constructor(contentInfo: ContentInfo) {
      tag = 7
      value = contentInfo
  }
  /**
   * Same API-level choice as the Int constructor with 8, but the builder starts from the given
   * insets; buildInsets produces the result.
   */
  constructor(insets: InsetsCompat) {
      tag = 8
      value = if (Build.VERSION.SDK_INT >= 30) {
          InsetsBuilderApi30(insets)
      } else if (Build.VERSION.SDK_INT >= 29) {
          InsetsBuilderApi29(insets)
      } else {
          InsetsBuilderBase(insets)
      }
  }
  constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
      tag = 9
      // From API 25 the platform-backed wrapper is used; older levels keep the three values in a
      // MultiValueHolder.
      value = if (Build.VERSION.SDK_INT >= 25) {
          InputContentApi25(contentUri, description, linkUri)
      } else {
          MultiValueHolder(contentUri, description, linkUri, 5, 0)
      }
  }
  /**
   * Configures the behavior in place and stores no value, leaving it null.
   */
  constructor(behavior : SwipeDismissBehavior<*>) {
      tag = 29
      // The clamps keep each constant within 0 to 1: max(0, 0.1) is 0.1 and min(0.1, 1) stays 0.1,
      // so 0.1 and 0.6 pass unchanged.
      behavior.f = Math.min(Math.max(0.0f, 0.1f), 1.0f)
      behavior.g = Math.min(Math.max(0.0f, 0.6f), 1.0f)
      behavior.d = 0
  }

  final override fun getClip(): ClipData {
      return (value as ContentInfo).clip
  }

  /**
   * Matches convert, which always returns a ByteArrayInputStream, an InputStream.
   */
  final override fun getDataClass() : Class<*> {
      return InputStream::class.java
  }
  /**
   * Writes the callbacks held in value into a parcel from the service proxy, sends it with code 1,
   * then completes the task with null as soon as zad returns.
   */
  final override fun accept(client: Any?, taskSource: Any?) {
      val callbacks = value as com.google.android.gms.common.internal.x_2
      val gmsClient = client as SignInGmsClient
      val source = taskSource as TaskCompletionSource<Void?>
      val service: zaa = gmsClient.service as SignInServiceProxy
      val parcel = service.zaa()
      zac.zad(parcel, callbacks)
      service.zad(1, parcel)
      source.setResult(null)
  }

  final override fun perform(view: View): Boolean {
      val pager = view as ViewPager2
      val accessibility = value as PagerAccessibility
      // Targets the page before the current one, so from item 3 it asks for item 2; the move is
      // skipped when the pager's s is false.
      val item = pager.currentItem - 1
      val viewPager = accessibility.pager
      if (viewPager.s) {
          viewPager.d(item, true)
      }
      // Returns true even when the move was skipped.
      return true
  }

  final override fun logEvent(name: String?, params: Bundle?) {
      // TextUtils.isEmpty is true for null and for an empty name; such events are never scheduled,
      // only reported to the hub's error log when a hub exists.
      if (TextUtils.isEmpty(name)) {
          val hub = (value as MeasurementRuntime).hub
          if (hub != null) {
              val log = hub.log
              MeasurementHub.checkInitialized(log)
              log.error.write("_err", "AppId not known when logging event")
          }
          return
      }
      (value as MeasurementRuntime).getScheduler().runTask(EventLogTask(this, name, params))
  }

  override fun onIndexChanged(index: Int) {}

  /**
   * Emits the Callable's result; only EmptyResultSetException goes to fail, and any other
   * exception propagates out of subscribe.
   */
  @Throws(Exception::class)
  final override fun subscribe(emitter: ResultEmitter) {
      try {
          emitter.succeed((value as Callable<*>).call())
      } catch (e: EmptyResultSetException) {
          emitter.fail(e)
      }
  }

  final override fun create(): Any {
      // value must be a ValuePair whose halves are a SourceHandle and a ValueCallback.
      val pair = value as ValuePair
      return CompositeValue(pair.first as SourceHandle, pair.second as ValueCallback)
  }

  /**
   * Builds the priority scheduler config from the injected clock: three priorities get primary and
   * secondary values, with DEFAULT at 30000, HIGHEST at 1000 and VERY_LOW at 86400000 for primary,
   * and 86400000 for secondary in all three.
   */
  final override fun get() : Any {
      val clock = (value as ValueProvider).get() as TimeSource?
      val assembler = ConfigAssembler(7)

      // Delays per priority: default, highest and very low (idle only)
      val defaultPriority = EventPriority.DEFAULT
      val defaultBuilder = MultiValueHolder(21, 0)
      val defaultFlags: Set<*>? = Collections.emptySet<Any>()
      if (defaultFlags == null) {
          throw NullPointerException("Null flags")
      }
      defaultBuilder.extra = defaultFlags
      defaultBuilder.primary = 30000L
      defaultBuilder.secondary = 86400000L
      val defaultConfig: PriorityConfig = defaultBuilder.build()
      (assembler.entries as MutableMap<Any?, Any?>).put(defaultPriority, defaultConfig)

      val highestPriority = EventPriority.HIGHEST
      val highestBuilder = MultiValueHolder(21, 0)
      val highestFlags: Set<*>? = Collections.emptySet<Any>()
      if (highestFlags == null) {
          throw NullPointerException("Null flags")
      }
      highestBuilder.extra = highestFlags
      highestBuilder.primary = 1000L
      highestBuilder.secondary = 86400000L
      val highestConfig: PriorityConfig = highestBuilder.build()
      (assembler.entries as MutableMap<Any?, Any?>).put(highestPriority, highestConfig)

      val veryLowPriority = EventPriority.VERY_LOW
      val veryLowBuilder = MultiValueHolder(21, 0)
      val veryLowFlags: Set<*>? = Collections.emptySet<Any>()
      if (veryLowFlags == null) {
          throw NullPointerException("Null flags")
      }
      veryLowBuilder.extra = veryLowFlags
      veryLowBuilder.primary = 86400000L
      veryLowBuilder.secondary = 86400000L
      val idleFlagArray = arrayOf(JobFlag.DEVICE_IDLE)
      val idleFlags: Set<*>? = Collections.unmodifiableSet(HashSet(Arrays.asList(*idleFlagArray)))
      if (idleFlags == null) {
          throw NullPointerException("Null flags")
      }
      // Replaces the empty flag set assigned above, so VERY_LOW is the only priority that carries
      // DEVICE_IDLE.
      veryLowBuilder.extra = idleFlags
      val veryLowConfig: PriorityConfig = veryLowBuilder.build()
      (assembler.entries as MutableMap<Any?, Any?>).put(veryLowPriority, veryLowConfig)

      assembler.target = clock
      // target is assigned before this check, but a null clock still throws before any config is
      // returned.
      if (clock == null) {
          throw NullPointerException("missing required property: clock")
      }
      // Exactly three priorities are put above, so if EventPriority has more constants this throws
      // IllegalStateException.
      if ((assembler.entries as Map<*, *>).keys.size < EventPriority.values().size) {
          throw IllegalStateException("Not all priorities have been configured")
      }
      val entries = assembler.entries as Map<*, *>
      // The filled map goes to the config and the assembler gets a fresh one, so later puts into
      // the assembler do not reach the returned config.
      assembler.entries = HashMap<Any?, Any?>()
      val target = assembler.target as TimeSource
      return PrioritySchedulerConfig(target, entries)
  }

  final override fun getSource() : Int {
      return (value as ContentInfo).source
  }

  final override fun onLoaderReset() {}

  /**
   * Font-style role: both readers require the entry to be a FontEntry.
   */
  final override fun getWeight(entry : Any?) : Int {
      return (entry as FontEntry).weight
  }

  final override fun isItalic(entry : Any?): Boolean {
      return (entry as FontEntry).italic
  }
  final override fun onApplyInsets(insets: InsetsCompat, view: View) : InsetsCompat {
      // Tag 5 treats value as a CoordinatorLayout; every other tag treats it as a SheetDialog.
      if (tag == 5) {
          val coordinatorLayout = value as CoordinatorLayout
          val rect = coordinatorLayout.o
          // Nothing is stored or relaid out when the insets equal the stored ones.
          if (!ObjectsHelper.equal(rect, insets)) {
              coordinatorLayout.o = insets
              val z2 = insets.topInset() > 0
              coordinatorLayout.p = z2
              // The layout is drawn when the top inset is positive or a background exists, so a
              // top inset of 24 with no background still draws.
              coordinatorLayout.setWillNotDraw(if (z2 || coordinatorLayout.getBackground() != null) false else true)
              if (!insets.impl.isConsumed()) {
                  val childCount = coordinatorLayout.childCount
                  for (i2 in 0 until childCount) {
                      val childAt = coordinatorLayout.getChildAt(i2)
                      if (FitsWindowsCompat.fitsSystemWindows(childAt)) {
                          val behavior = (childAt.layoutParams as ChildLayoutParams).behavior
                          if (behavior != null) {
                              val impl = insets.impl
                              if (impl.isConsumed()) {
                                  break
                              }
                          }
                      }
                  }
              }
              // A layout pass follows every change of stored insets, so children see the new
              // values.
              coordinatorLayout.requestLayout()
          }
          return insets
      }
      // Removes the previous insets callback from the behavior's W, attaches a fresh one for these
      // insets to the window and adds it unless already present, so repeated calls keep a single
      // callback from this dialog.
      val dialog = value as SheetDialog
      val callback = dialog.insetsCallback
      if (callback != null) {
          dialog.behavior.W.remove(callback)
      }
      dialog.insetsCallback = SheetInsetsCallback(dialog.container, insets)
      dialog.insetsCallback.attachWindow(dialog.getWindow())
      val callbacks = dialog.behavior.W
      if (!callbacks.contains(dialog.insetsCallback)) {
          callbacks.add(dialog.insetsCallback)
      }
      return insets
  }

  final override fun onLoadFinished(data: Any?) {
      val signInHubActivity = value as SignInHubActivity
      // Hands i and j to setResult and finishes; the loaded data itself is not used.
      signInHubActivity.setResult(signInHubActivity.i, signInHubActivity.j)
      (value as SignInHubActivity).finish()
  }

  final override fun convert(bytes: ByteArray): Any {
      return ByteArrayInputStream(bytes)
  }

  final override fun getFlags(): Int {
      return (value as ContentInfo).flags
  }
  final override fun getWrapped(): ContentInfo = value as ContentInfo
  override fun onModeChanged(mode: Int) {}
  /**
   * Requires tag 23 construction, since value must be the SignInHubActivity.
   */
  final override fun onCreateLoader(args: Bundle?): DataLoader {
          val signInHubActivity = value as SignInHubActivity
          val clients = n_2.a
          synchronized(clients) {}
          return SignInDataLoader(signInHubActivity, clients)
  }

  /**
   * Valid only for tag 8 holders, whose builder was chosen by API level.
   */
  fun buildInsets(): InsetsCompat = (value as InsetsBuilderImpl).build()

  /**
   * Builds the emoji font query: authority and package come from the provider, and each signing
   * certificate of that package becomes one byte array. The byte arrays are wrapped in a
   * one-element list, forming a single certificate set; the declared NameNotFoundException covers
   * a package that signature lookup cannot find.
   */
  @Throws(PackageManager.NameNotFoundException::class)
  fun createFontRequest(providerInfo: ProviderInfo, packageManager: PackageManager): FontQuery {
      val authority = providerInfo.authority
      val packageName = providerInfo.packageName
      val signatures: Array<Signature> = (value as SharedHelper).getSignatures(packageManager, packageName)
      val elements = ArrayList<ByteArray>()
      for (signature in signatures) {
          elements.add(signature.toByteArray())
      }
      val wrapInList = Collections.singletonList(elements)
      return FontQuery(authority, packageName, "emojicompat-emoji-font", wrapInList)
  }
  /**
   * A null exception is ignored; when the handler's state is not active, the error is neither
   * delivered nor recorded. Otherwise the callback gets the error first, then the state is reset
   * and the crash reporter records it.
   */
  fun reportError(e: Exception?) {
      if (e != null) {
          val handler = (value as l0_2).f as PaymentFlowHandler?
          if (handler != null) {
              val state = handler.state
              if (state.active) {
                  handler.callback.onError(e)
                  state.reset()
                  CrashReporter.getInstance().record(e)
              }
          }
      }
  }
  final override fun toString(): String {
      var sb = StringBuilder()
      // Tag 7 prints the ContentInfo inside ContentInfoCompat{...}; other tags use the default
      // Object form of class name and hash.
      if (tag == 7) {
          sb.append("ContentInfoCompat{").append(value as ContentInfo).append("}")
      } else {
          sb.append(super.toString())
      }
      return sb.toString()
  }
      /**
       * Synchronized because ArrayDeque is not thread-safe; value must be a Queue, as the Int
       * constructor with 21 provides, and the buffer's fields are cleared so a pooled buffer holds
       * no references.
       */
      @Synchronized
      fun release(buffer: Buffer) {
          buffer.first = null
          buffer.second = null
          (value as Queue<Buffer>).offer(buffer) // Returns the cleared buffer to the pool.
      }
}
