/*
 * Acts as one callback object shared by cart, event store, shop tab, dialog, analytics and remote
 * config code. Three untyped slots (targetObject, args, targetMethod) hold whatever each caller
 * passes, and each override casts them to the types it expects. apply and then branch on the
 * callerClass code, while the other overrides ignore it. In the event store path, execute builds a
 * code-7 instance that writes an event row, its payload chunks and its metadata inside a store
 * transaction, then schedules an upload. Other apply codes read events and drop counts back from
 * cursors into StoredEvent lists and a MetricsReport; slot objects of the wrong type end in a
 * ClassCastException.
 */
package app.cart.actions

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import builders.EventBuilder
import callbacks.CursorFunction
import clock.TimeSource
import co.valmetro.base.BasePresenter
import co.valmetro.weply.R
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.entity.ShippingGroup
import co.valmetro.weply.entity.parcel.ArtistParcel
import co.valmetro.weply.entity.parcel.ArtistShopParcel
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import co.valmetro.weply.screen.main.MainPresenter
import co.valmetro.weply.screen.shop.list.ShopTabPresenter
import app.event.Encoding
import com.braintreepayments.api.AnalyticsUploadWorker
import com.braintreepayments.api.AnalyticsWriteToDbWorker
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.IInAppMessageViewWrapper
import com.braze.ui.inappmessage.listeners.IWebViewClientStateListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import app.common.AppHelpers
import configs.MetadataParser
import configs.RemoteConfigListener
import core.FlatMapSingleObserver
import core.LogUtils
import core.SingleSubscribeAction
import dialogs.DialogOptions
import dispatch.EventScheduler
import emitters.SingleResultEmitter
import eventstore.DatabaseFunction
import eventstore.LocalEventStore
import eventstore.StoreConfig
import eventstore.StoreCursorCallback
import eventstore.StoredEvent
import functions.ValueConsumer
import functions.ValueMapper
import guard.GuardedBlock
import holders.ClientMetricsSnapshot
import installations.InstallationToken
import jobs.CallableTask
import metrics.ClientHealthMetrics
import metrics.GlobalLogState
import metrics.LogEventBatch
import metrics.LogEventDrop
import metrics.LogEventDropReason
import metrics.MetricsReport
import metrics.WindowLimit
import priorities.PriorityCodes
import remoteconfig.PostAction
import remoteconfig.PostActionCallback
import app.logging.callbacks.DroppedEvent
import scheduling.UploadScheduler
import screens.ActivityScreen
import text.StringHelpers
import transport.EncodedPayload
import transport.LogEvent
import transport.LogSink
import ui.TitledScreen
import app.main.DialogCancelEmitter
import app.main.DialogResultEmitter
import app.main.UpdateType
import app.shop.checkout.BillKeyCardUpdater
import widgets.AppDialog
import work.OneTimeRequestBuilder
import workdata.WorkDataBuilder
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher

// One class shared by several callbacks; callerClass selects which behaviour runs.
class ConfirmChangeListener : ValueMapper, SingleSubscribeAction, ValueConsumer, com.braintreepayments.api.t_2,
    IWebViewClientStateListener, GuardedBlock, DatabaseFunction, Continuation<Any?, Any?> {

    /**
     * Selects the branch in apply and then; accept, subscribe, execute, b and c run the same code
     * whatever its value.
     */
    val callerClass: Int
    /**
     * Holds a presenter, store, scheduler, listener or action depending on the branch, and each
     * branch casts it to its own type.
     */
    val targetObject: Any?
    val targetMethod: Any?
    val args: Any?

    constructor(
        targetObject: Any?,
        args: Any?,
        targetMethod: Any?,
        callerClass: Int
    ) {
        // The parameter order (targetObject, args, targetMethod, callerClass) differs from the
        // field order, so execute's ConfirmChangeListener(store, event, context, 7) puts the
        // LogEvent in args and the LogSink in targetMethod, matching the casts in branch 7.
        this.callerClass = callerClass
        this.targetObject = targetObject
        this.args = args
        this.targetMethod = targetMethod
    }

    /**
     * Fixes callerClass at 1 so apply takes the single-sale path, with the sale in args and the
     * emitter in targetMethod.
     */
    constructor(sale: ShippingGroup.Sale, presenter: CartFragmentPresenter, emitter: FlatMapSingleObserver<Any>) {
        this.callerClass = 1
        this.targetObject = presenter
        this.targetMethod = emitter
        this.args = sale
    }

    /**
     * The parameter is a SQLiteDatabase for codes 7 and 8 and a Cursor for 9 and the default
     * branch; codes 0 and 1 ignore it.
     */
    override fun apply(sqLiteDatabase: Any?): Any? {
        when (callerClass) {
            0 -> {
                var cartFragmentPresenter = targetObject as CartFragmentPresenter
                val shippingGroupSale = args as List<ShippingGroup.Sale>
                val emitter = targetMethod as FlatMapSingleObserver<Any>
                // loadAccount runs before any sale is removed, in both cart branches.
                cartFragmentPresenter.loadAccount()
                // For each input sale only the first list entry with the same optionHashKey is
                // removed. If the list holds two entries with key K and the input has one sale K,
                // one entry stays, and input sales with no match change nothing.
                for (sale in shippingGroupSale) {
                    val sales = cartFragmentPresenter.currentSaleList
                    sales.firstOrNull { it.optionHashKey == sale.optionHashKey }?.also {
                        sales.remove(it)
                    }
                }
                // The result of apply is whatever emitter.delay returns; the list has already been
                // changed by then.
                return emitter.delay(TimeUnit.MILLISECONDS)
            }
            1 -> {
                val cartFragmentPresenter = targetObject as CartFragmentPresenter
                var emitter = targetMethod as FlatMapSingleObserver<Any>
                val transportContext = args as ShippingGroup.Sale
                // Same removal as code 0, but for one sale instead of a list.
                cartFragmentPresenter.loadAccount()
                val sale = cartFragmentPresenter.currentSaleList
                sale.firstOrNull { it.optionHashKey == transportContext.optionHashKey }?.also {
                    sale.remove(it)
                }
                return emitter.delay(TimeUnit.MILLISECONDS)
            }
            // Returns the new events row id, or -1 when the database has already reached
            // maxStorageBytes and the event is dropped.
            7 -> {
                val store = targetObject as LocalEventStore
                val event = args as LogEvent
                val sink = targetMethod as LogSink
                val db = sqLiteDatabase as SQLiteDatabase
                return db.let {
                    // The database size is page_count × page_size. For example, 2560 pages of 4096
                    // bytes come to 10,485,760 bytes, and any limit at or below that drops the
                    // event.
                    val pageCount = store.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
                    val pageSize = store.database().compileStatement("PRAGMA page_size").simpleQueryForLong()
                    val config = store.config
                    if (pageSize * pageCount >= config.maxStorageBytes) {
                        // Records a CACHE_FULL drop with count 1 for this transport name, and no
                        // event row is written.
                        store.inTransaction(DroppedEvent(event.transportName, 1L, LogEventDropReason.CACHE_FULL))
                        return@let -1L
                    }
                    // Reuses the existing transport context row when one exists; otherwise it
                    // inserts one with next_request_ms 0 and uses the row id that insert returns.
                    val contextId = LocalEventStore.getContextId(db, sink) ?: run {
                        val contentValues = ContentValues()
                        contentValues.put("backend_name", sink.backendName)
                        contentValues.put("priority", PriorityCodes.toCode(sink.priority))
                        contentValues.put("next_request_ms", 0)
                        // The extras column is filled only when extras are non-null, stored as
                        // Base64 text.
                        sink.extras?.also {
                            contentValues.put("extras", Base64.encodeToString(it, 0))
                        }
                        db.insert("transport_contexts", null, contentValues)
                    }
                    val bytes = event.payload.bytes
                    val length = bytes.size
                    // A payload exactly equal to the limit still counts as inline, because the
                    // test is <=.
                    val limit = config.maxBlobBytes
                    // Payloads larger than the limit are split into event_payloads rows.
                    val isInline = length <= limit
                    val contentValues = ContentValues()
                    contentValues.put("context_id", contextId)
                    contentValues.put("transport_name", event.transportName)
                    contentValues.put("timestamp_ms", event.eventMillis)
                    contentValues.put("uptime_ms", event.uptimeMillis)
                    contentValues.put("payload_encoding", event.payload.encoding.name)
                    contentValues.put("code", event.code)
                    contentValues.put("num_attempts", 0)
                    contentValues.put("inline", isInline)
                    // A non-inline event keeps an empty payload column; its bytes live only in
                    // event_payloads.
                    contentValues.put("payload", if (isInline) bytes else ByteArray(0))
                    // This row id ties the payload chunks and the metadata rows to the event.
                    val eventId = db.insert("events", null, contentValues)
                    if (!isInline) {
                        // Worked example: 2500 bytes with a limit of 1000 gives ceil(2.5) = 3
                        // chunks, covering [0,1000), [1000,2000) and [2000,2500). Sequence numbers
                        // start at 1, and code 9 reads the chunks back ordered by sequence_num.
                        val chunkCount = Math.ceil(bytes.size.toDouble() / limit).toInt()
                        for (sequenceNumber in 1..chunkCount) {
                            val chunk = bytes.copyOfRange( (sequenceNumber - 1) * limit, minOf(sequenceNumber * limit, bytes.size))
                            val chunkValues = ContentValues()
                            chunkValues.put("event_id", eventId)
                            chunkValues.put("sequence_num", sequenceNumber)
                            chunkValues.put("bytes", chunk)
                            db.insert("event_payloads", null, chunkValues)
                        }
                    }
                    // Writes one event_metadata row per entry, so an empty map adds no rows.
                    for ((key, value) in Collections.unmodifiableMap(event.metadata as Map<String, String>)) {
                        val metaValues = ContentValues()
                        metaValues.put("event_id", eventId)
                        metaValues.put("name", key)
                        metaValues.put("value", value)
                        db.insert("event_metadata", null, metaValues)
                    }
                    return@let eventId
                }
            }
            // Runs the given statement first, then hands the query cursor to StoreCursorCallback,
            // and only then deletes events with 16 or more attempts. The callback therefore still
            // sees those rows.
            8 -> {
                val store = targetObject as LocalEventStore
                val statement = args as String
                val query = targetMethod as String
                val db = sqLiteDatabase as SQLiteDatabase
                db.compileStatement(statement).execute()
                LocalEventStore.withCursor(db.rawQuery(query, null), StoreCursorCallback(store, 2))
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                return null
            }
            // Expects cursor columns in this order: 0 id, 1 transport_name, 2 timestamp, 3 uptime,
            // 4 encoding, 5 inline payload, 6 code, 7 inline flag. Each row becomes a StoredEvent
            // appended to the args list.
            9 -> {
                val store = targetObject as LocalEventStore
                val emitter = args as MutableList<StoredEvent>
                val sink = targetMethod as LogSink
                val T = sqLiteDatabase as Cursor
                do {
                    if (!T.moveToNext()) break
                    val eventId = T.getLong(0)
                    // Any non-zero value in column 7 marks the payload as stored inline.
                    val isInline = T.getInt(7) != 0
                    val builder = EventBuilder(3)
                    builder.metadata = HashMap<String, String>()
                    // A null transport name throws and stops the loop, so rows after it are not
                    // read.
                    val transportName = T.getString(1) ?: throw NullPointerException("Null transportName")
                    builder.transportName = transportName
                    builder.eventMillis = T.getLong(2)
                    builder.uptimeMillis = T.getLong(3)
                    // Inline payloads come straight from column 5. Otherwise the chunks are
                    // queried from event_payloads in sequence_num order and joined into one
                    // ByteArray. A null encoding falls back to DEFAULT_ENCODING either way.
                    if (isInline) {
                        builder.setEncodedPayload(EncodedPayload(
                            T.getString(4)?.let { Encoding(it) } ?: LocalEventStore.DEFAULT_ENCODING,
                            T.getBlob(5)
                        ))
                    } else {
                        builder.setEncodedPayload(EncodedPayload(
                            T.getString(4)?.let { Encoding(it) } ?: LocalEventStore.DEFAULT_ENCODING,
                            LocalEventStore.withCursor(
                                store.database().query(
                                    "event_payloads",
                                    arrayOf("bytes"),
                                    "event_id = ?",
                                    arrayOf(eventId.toString()),
                                    null,
                                    null,
                                    "sequence_num"
                                ),
                                CursorFunction(24)
                            ) as ByteArray
                        ))
                    }
                    // The code is set only when the column is not SQL NULL, so the builder keeps
                    // its default otherwise.
                    if (!T.isNull(6)) {
                        builder.code = T.getInt(6)
                    }
                    val event = builder.build()
                    // Every event from this cursor is paired with the same sink taken from
                    // targetMethod.
                    emitter.add(StoredEvent(eventId, sink, event))
                } while (true)
                return null
            }
            else -> {
                // Reads rows of (transport name, drop reason code, drop count), groups them by
                // transport into the args map, and builds a MetricsReport that also covers the
                // last upload time, storage use and namespace.
                val store = targetObject as LocalEventStore
                val callback: MutableMap<String, MutableList<LogEventDrop>> = args as MutableMap<String, MutableList<LogEventDrop>>
                val emitter: ClientMetricsSnapshot = targetMethod as ClientMetricsSnapshot
                val T: Cursor = sqLiteDatabase as Cursor
                do {
                    if (!T.moveToNext()) break
                    val transport_name = T.getString(0)
                    val drop_code = T.getInt(1)
                    // Codes 0 to 6 map directly to reasons. Any other code, such as 9, is logged
                    // as a warning and counted as REASON_UNKNOWN.
                    val dropReason = when (drop_code) {
                        0 -> LogEventDropReason.REASON_UNKNOWN
                        1 -> LogEventDropReason.MESSAGE_TOO_OLD
                        2 -> LogEventDropReason.CACHE_FULL
                        3 -> LogEventDropReason.PAYLOAD_TOO_BIG
                        4 -> LogEventDropReason.MAX_RETRIES_REACHED
                        5 -> LogEventDropReason.INVALID_PAYLOD
                        6 -> LogEventDropReason.SERVER_ERROR
                        else -> {
                            LogUtils.warn(drop_code, "SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN")
                            LogEventDropReason.REASON_UNKNOWN
                        }
                    }
                    val drop_count = T.getLong(2)
                    // getOrPut makes two rows for the same transport append to one shared list.
                    val list = callback.getOrPut(transport_name) { mutableListOf() }
                    list.add(LogEventDrop(drop_count, dropReason))
                } while (true)
                // Adds one LogEventBatch per transport to the snapshot's sourceMetrics, in the
                // map's iteration order.
                for ((key, eventDrops) in callback) {
                    val logEventDropped = LogEventBatch(key, Collections.unmodifiableList(eventDrops))
                    (emitter.sourceMetrics as MutableList<Any?>).add(logEventDropped)
                }
                // The stored last_metrics_upload_ms is paired with this current clock time in
                // GlobalLogState.
                val now = (store.clock as TimeSource).currentTime()
                val database = store.database()
                // The transaction is marked successful only after the cursor is read and closed,
                // and endTransaction always runs in the finally block.
                database.beginTransaction()
                val globalLogEventState: GlobalLogState = try {
                    val cursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", arrayOf<String>())
                    val state = try {
                        // The return value of moveToNext is not checked before reading column 0.
                        cursor.moveToNext()
                        val lastUpload = cursor.getLong(0)
                        GlobalLogState(lastUpload, now)
                    } finally {
                        cursor.close()
                    }
                    database.setTransactionSuccessful()
                    state
                } finally {
                    database.endTransaction()
                }
                emitter.timeWindow = globalLogEventState
                val storageMetrics = com.braintreepayments.api.n_2(20)
                // Storage in use is computed the same way as in code 7, from page_count ×
                // page_size.
                val pageCount = store.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val pageSize = store.database().compileStatement("PRAGMA page_size").simpleQueryForLong()
                // The reported maximum comes from StoreConfig.DEFAULT, not from store.config as in
                // code 7.
                val max = StoreConfig.DEFAULT.maxStorageBytes
                storageMetrics.c = WindowLimit(pageSize * pageCount, max)
                emitter.globalMetrics = ClientHealthMetrics(storageMetrics.c as WindowLimit)
                emitter.appNamespace = store.namespaceProvider.get() as String
                // Builds the report from the values just stored in the snapshot, with the batch
                // list wrapped as unmodifiable.
                return MetricsReport(
                    emitter.timeWindow as GlobalLogState,
                    Collections.unmodifiableList(emitter.sourceMetrics as List<LogEventBatch>),
                    emitter.globalMetrics as ClientHealthMetrics,
                    emitter.appNamespace as String
                )
            }
        }
    }

    /**
     * Does nothing unless configuration is non-null and its g flag is set; the exception argument
     * is never read.
     */
    override fun b(configuration: com.braintreepayments.api.r_2?, exception: Exception?) {
        val post = targetObject as com.braintreepayments.api.h_2
        val eventName = args as String
        val authorization = targetMethod as com.braintreepayments.api.e_2

        if (configuration != null && configuration.g) {
            val writer = post.e
            val timestamp = System.currentTimeMillis()
            writer.e = configuration.e

            // The event name gets the "android." prefix, so "card.tokenize" becomes
            // "android.card.tokenize".
            val ga4AnalyticsName = StringHelpers.concat("android.", eventName)

            val writeDataBuilder = WorkDataBuilder(15)
            writeDataBuilder.putValue("authorization", authorization.a)
            writeDataBuilder.putValue("eventName", ga4AnalyticsName)
            (writeDataBuilder.values as MutableMap<String, Any?>).put("timestamp", timestamp)
            val writeToDbWorkerData = writeDataBuilder.build()

            val writeToDbWorker = OneTimeRequestBuilder(AnalyticsWriteToDbWorker::class.java)
            writeToDbWorker.spec.input = writeToDbWorkerData
            val writeRequest = writeToDbWorker.build()
            val workHelper = writer.c
            // Both requests use fixed unique-work names, so repeated calls enqueue under the same
            // two names; the write request is enqueued before the upload request.
            workHelper.enqueueUniqueWork("writeAnalyticsToDb", 4, Collections.singletonList(writeRequest))

            val uploadDataBuilder = WorkDataBuilder(15)
            uploadDataBuilder.putValue("authorization", authorization.a)
            uploadDataBuilder.putValue("configuration", configuration.m)
            uploadDataBuilder.putValue("sessionId", post.c)
            uploadDataBuilder.putValue("integration", post.b)
            val uploadWorkerData = uploadDataBuilder.build()

            val uploadWorker = OneTimeRequestBuilder(AnalyticsUploadWorker::class.java)
            // The upload runs 30 seconds (30,000 ms) after it is enqueued.
            uploadWorker.spec.initialDelay = TimeUnit.SECONDS.toMillis(30L)
            val remainingMillis = Long.MAX_VALUE - System.currentTimeMillis()
            val spec = uploadWorker.spec
            // Throws only when the current epoch milliseconds come within the initial delay of
            // Long.MAX_VALUE, which a 30,000 ms delay does not reach at present times.
            if (remainingMillis <= spec.initialDelay) {
                throw IllegalArgumentException("The given initial delay is too large and will cause an overflow!")
            }
            // The upload request carries the authorization, configuration, session and integration
            // values, but not the event name or timestamp.
            spec.input = uploadWorkerData
            val uploadRequest = uploadWorker.build()
            workHelper.enqueueUniqueWork("uploadAnalytics", 2, Collections.singletonList(uploadRequest))
        }
    }

    override fun c() {
        // Passes the three slots, cast to the view wrapper, the manager and the Activity, to the
        // static c.
        BrazeInAppMessageManager.c(targetObject as IInAppMessageViewWrapper, args as BrazeInAppMessageManager, targetMethod as Activity)
    }

    /**
     * The t0 argument is ignored; the artist and shop come from the slots.
     */
    override fun accept(t0: Any?) {
        val presenter = targetObject as ShopTabPresenter
        val artist = args as Artist
        val shop = targetMethod as ArtistShop
        // Example title: shortName "A" and shop name "B" give "A · B".
        val title = artist.shortName + " · " + shop.name
        (presenter.host.currentView() as TitledScreen).setTitle(title)
        val intent = Intent()
            .putExtra("artist", ArtistParcel(artist))
            .putExtra("artistShop", ArtistShopParcel(shop))
        // The intent carries both the artist and the shop as parcels.
        presenter.deliverIntent(intent)
        // Resets paging to offset 0, position 0 and endReached false before refresh(true), so the
        // list reloads from its start.
        presenter.listState().offset.update(0L)
        presenter.listState().setPosition(0L)
        presenter.listState().endReached = false
        presenter.tabSelected = true
        presenter.refresh(true)
    }

    /**
     * Stores the event through a code-7 instance and then schedules an upload for its sink.
     */
    override fun execute(): Any? {
        val holder = targetObject as EventScheduler
        val context = args as LogSink
        val event = targetMethod as LogEvent
        val store = holder.eventStore as LocalEventStore

        val tag = LogUtils.makeTag("SQLiteEventStore")
        // The debug message is formatted only when that log level is enabled for the tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format("Storing event with priority=%s, name=%s for destination %s", context.priority, event.transportName, context.backendName))
        }
        // The row id is cast to Long and discarded. The upload is scheduled even when the id is -1
        // because the store was full.
        store.inTransaction(ConfirmChangeListener(store, event, context, 7)) as Long
        (holder.uploadScheduler as UploadScheduler).schedule(context, 1, false)
        return null
    }

    /**
     * Branches on the UpdateType ordinal, so reordering that enum changes which dialog appears.
     * Any ordinal other than 1 or 2 emits false at once.
     */
    override fun subscribe(emitter: SingleResultEmitter) {
        val caller = targetObject as UpdateType
        val presenter: BasePresenter = args as MainPresenter
        val message = targetMethod as String
        when (caller.ordinal) {
            1 -> {
                val view = presenter.host.currentView()
                val positive = presenter.getString(R.string.t_ok)
                val positiveListener = DialogResultEmitter(emitter, 0)
                val cancelListener = DialogCancelEmitter(emitter, 0)
                val screen = view as ActivityScreen
                val activity = screen.activity
                // When the activity is finishing, no dialog is shown and this branch emits
                // nothing.
                if (!activity.isFinishing) {
                    // Dismisses any current dialog first, because the new one replaces it in
                    // screen.dialog.
                    screen.dismissDialog()
                    val options = DialogOptions(activity)
                    options.title = null
                    options.message = message
                    options.positiveText = positive
                    options.positiveListener = positiveListener
                    options.cancelListener = cancelListener
                    options.negativeListener = null
                    // With both cancel flags false, back and outside taps do not dismiss the
                    // dialog, so the OK button is the way to answer it.
                    options.cancelable = false
                    options.cancelableOnTouchOutside = false
                    val dialog = AppDialog(options)
                    screen.dialog = dialog
                    dialog.show()
                }
            }
            2 -> {
                // The OK and No buttons get result emitters 1 and 2 and cancelling gets cancel
                // emitter 1, which keeps the two answers apart.
                AppHelpers.showDialog(
                    presenter.host.currentView(),
                    null,
                    message,
                    presenter.getString(R.string.t_ok),
                    DialogResultEmitter(emitter, 1),
                    presenter.getString(R.string.t_no),
                    DialogResultEmitter(emitter, 2),
                    DialogCancelEmitter(emitter, 1),
                    null,
                    true,
                    129
                )
            }
            else -> {
                emitter.onSuccess(false)
            }
        }
    }

    /**
     * Code 11 decides whether fetched config metadata needs to be stored; any other code opens the
     * realtime config HTTP connection.
     */
    override fun then(task: Task<Any?>): Any? {
        when (callerClass) {
            11 -> {
                val post = targetObject as PostAction
                val fetchTask = targetMethod as Task<MetadataParser>
                val metadataTask = args as Task<MetadataParser>

                // Continues only when the metadata task succeeded with a non-null result;
                // otherwise the chain ends with false.
                if (metadataTask.isSuccessful && metadataTask.result != null) {
                    val metadata = metadataTask.result as MetadataParser
                    if (fetchTask.isSuccessful) {
                        val current = fetchTask.result
                        // Equal fetch times mean the fetched metadata matches the current one, so
                        // it returns false without writing. A failed or null fetch result does not
                        // stop the write.
                        if (current != null && metadata.fetchTime.equals(current.fetchTime)) {
                            return Tasks.forResult(false)
                        }
                    }
                    val cache = post.configCache
                    // Runs the cache put on the cache's executor, then BillKeyCardUpdater only if
                    // the put succeeds, then PostActionCallback on the action's executor.
                    val putTask = CallableTask(8, cache, metadata)
                    val executor: Executor = cache.executor
                    val activated = Tasks.call(executor, putTask)
                        .onSuccessTask(executor, BillKeyCardUpdater(cache, true, metadata))
                    return activated.continueWith(post.executor, PostActionCallback(post))
                }
                return Tasks.forResult(false)
            }
            else -> {
                val listener = targetObject as RemoteConfigListener
                val tokenTask = args as Task<InstallationToken>
                val installationIdTask = targetMethod as Task<String>

                // The token is checked before the installation ID, and each failure wraps that
                // task's own exception.
                if (!tokenTask.isSuccessful) {
                    return Tasks.forException<Any>(FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", tokenTask.exception))
                }
                if (!installationIdTask.isSuccessful) {
                    return Tasks.forException<Any>(FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", installationIdTask.exception))
                }

                val urlConnection: HttpURLConnection = try {
                    var url: URL? = null
                    try {
                        val projectName: String = listener.namespace
                        val firebaseApp = listener.app
                        firebaseApp.ensureActive()
                        val applicationId = firebaseApp.options.applicationId
                        val expected: Matcher = RemoteConfigListener.APP_ID_PATTERN.matcher(applicationId)
                        // The project ID is group 1 of APP_ID_PATTERN. When the app ID does not
                        // match, it is null, and String.format writes it as "null" in the URL.
                        val projectId: String? = if (expected.matches()) expected.group(1) else null
                        url = URL(String.format("https://firebaseremoteconfigrealtime.googleapis.com/v1/projects/%s/namespaces/%s:streamFetchInvalidations", projectId, projectName))
                    } catch (exception: MalformedURLException) {
                        Log.e("FirebaseRemoteConfig", "URL is malformed")
                    }
                    // An IOException from opening the connection is turned into a failed task
                    // below.
                    val connection = url!!.openConnection() as HttpURLConnection
                    val token = tokenTask.result.token
                    // The connection is configured with the installation ID and the auth token
                    // before it is returned.
                    listener.configureConnection(connection, installationIdTask.result, token)
                    connection
                } catch (exception: IOException) {
                    return Tasks.forException<Any>(FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", exception))
                }
                // On success the configured HttpURLConnection is the task's result.
                return Tasks.forResult(urlConnection)
            }
        }
    }
}
