/*
 * A single class that implements many callback interfaces, where the constructor argument picks
 * what apply does. Depending on the selector, apply turns a map into JSON text, returns a constant
 * or a new UPSWhiteListProperty, reads a Cursor in one of several ways, or throws a
 * SynchronizationException that wraps a timeout. The selector-16 branch runs the transport-context
 * query and hands the cursor to a fresh selector-20 instance, which builds the BackendContext
 * list. subscribe starts an account sign-out, and onActivityResult forwards the result to
 * HomeFragment logging.
 */
package app.data.mapping

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import app.account.SignOutCallback
import app.emitter.Emitter
import app.event.Callback
import app.event.Encoding
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import co.valmetro.weply.entity.UPSWhiteListProperty
import co.evlera.account.external.EvleraAccountClient
import co.evlera.account.ui.scene.main.home.HomeFragment
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import app.functions.Action
import app.functions.Attachable
import app.functions.Consumer
import app.listener.Listener
import app.operators.Function
import app.operators.Predicate
import app.priority.PriorityMapper
import app.reactive.SingleResultSource
import app.storage.EventRepository
import app.storage.StoreOperation
import app.task.Task
import app.transport.BackendContext
import org.json.JSONObject

/**
 * arg never changes after construction, so one instance always takes the same apply branch; 2–4,
 * 6–15, 24 and above, and negative values all fall to the blob-joining else branch.
 */
class PaymentMethodOrdinalMap(
    @JvmField val arg: Int
) : Attachable,
    Action,
    Function,
    Predicate,
    Consumer,
    ActivityResultCallback<Any?>,
    SingleResultSource<Any?>,
    Callback,
    StoreOperation,
    Task,
    Listener {

    override fun run() {
    }

    override fun accept(any: Any?) {
    }

    override fun subscribe(emitter: Emitter<Any?>) {
        // The subscriber's emitter is handed to the sign-out call inside a SignOutCallback rather
        // than being signalled here.
        EvleraAccountClient.signOut(
            SignOutCallback(
                emitter
            )
        )
    }

    override fun onFailure(e: Exception) {
    }

    override fun onActivityResult(result: Any?) {
        // The cast throws ClassCastException if the result is not an ActivityResult.
        HomeFragment.logWebActivityResult(result as ActivityResult)
    }

    override fun apply(input: Any): Any? {
        // Each instance runs the branch selected by its constructor argument.
        when (arg) {
            0 -> {
                // The cast to a String-keyed map is unchecked, so a map with other key types is
                // only caught later, if at all.
                return JSONObject(input as kotlin.collections.Map<String, kotlin.Any>).toString()
            }
            1 -> {
                return true
            }
            5 -> {
                return UPSWhiteListProperty()
            }
            16 -> {
                val database = input as SQLiteDatabase
                val tracer: Encoding = EventRepository.encoding
                // DISTINCT keeps one row per context even when many events point at it, and the
                // join leaves out contexts with no events; the cursor goes to a selector-20
                // instance, whose column indexes 1–3 depend on this SELECT order.
                return EventRepository.withCursor(
                    database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    ),
                    PaymentMethodOrdinalMap(
                        20
                    )
                )
            }

            17 -> {
                val e = input as Throwable
                val tracer: Encoding = EventRepository.encoding
                // The cause is kept, so callers see both the timeout message and the underlying
                // error.
                throw SynchronizationException(
                    "Timed out while trying to open db.",
                    e
                )
            }
            18 -> {
                val cursor = input as Cursor
                val tracer: Encoding = EventRepository.encoding
                // Reads only the first row's first column and yields 0 when there are no rows; for
                // example, an empty count query gives 0L, not null.
                return java.lang.Long.valueOf(
                    if (cursor.moveToNext()) cursor.getLong(
                        0
                    ) else 0L
                )
            }
            19 -> {
                val e = input as Throwable
                val tracer: Encoding = EventRepository.encoding
                throw SynchronizationException(
                    "Timed out while trying to acquire the lock.",
                    e
                )
            }
            20 -> {
                val cursor = input as Cursor
                val tracer: Encoding = EventRepository.encoding
                val contexts: ArrayList<Any?> = ArrayList<Any?>()
                // Column 0 (_id) is never read; only the backend name, priority and extras go into
                // each context.
                while (cursor.moveToNext()) {
                    val builder = BackendContext.newBuilder()
                    builder.setBackendName(
                        cursor.getString(
                            1
                        )
                    )
                    builder.setPriority(
                        PriorityMapper.fromValue(
                            cursor.getInt(
                                2
                            )
                        )
                    )
                    val extras: String? = cursor.getString(3)
                    // Extras are stored as Base64 text, so a NULL column stays null instead of
                    // being decoded; non-null text is decoded with default flags.
                    builder.extras =
                        if (extras == null) null else Base64.decode(
                            extras,
                            0
                        )
                    contexts.add(builder.build())
                }
                return contexts
            }
            21 -> {
                val cursor = input as Cursor
                val tracer: Encoding = EventRepository.encoding
                // Uses the row count without moving the cursor, so an empty result gives false.
                return java.lang.Boolean.valueOf(
                    cursor.count > 0
                )
            }
            22 -> {
                // Advances the cursor by one row and reports whether that row existed.
                return java.lang.Boolean.valueOf((input as Cursor).moveToNext())
            }
            23 -> {
                val cursor = input as Cursor
                val tracer: Encoding = EventRepository.encoding
                // Like selector 18, but yields null instead of 0 when there is no row.
                return if (cursor.moveToNext()) cursor.getLong(
                    0
                ) else null
            }
            else -> {
                // Joins the blobs of the first column of every row into one array.
                val cursor = input as Cursor
                val tracer: Encoding = EventRepository.encoding
                val chunks: ArrayList<ByteArray> = ArrayList<ByteArray>()
                var size = 0
                while (cursor.moveToNext()) {
                    val blob: ByteArray = cursor.getBlob(0)
                    chunks.add(blob)
                    size += blob.size
                }
                // The first pass totals the sizes so the array is allocated once; for blobs of 3
                // and 5 bytes, size is 8 and the second blob is copied at offset 3. With no rows,
                // the result is an empty array.
                var bytes = ByteArray(size)
                var offset = 0
                for (i in 0 until chunks.size) {
                    val chunk: ByteArray = chunks.get(i)
                    System.arraycopy(
                        chunk,
                        0,
                        bytes,
                        offset,
                        chunk.size
                    )
                    offset += chunk.size
                }
                return bytes
            }
        }
    }

}
