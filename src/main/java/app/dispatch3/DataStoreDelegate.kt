/*
 * Property delegate that gives a Context one store per delegate instance, built on the first read
 * and reused afterwards. Creation uses double-checked locking: the volatile field is read without
 * the lock, then checked again inside it. The store is built from the application context, the
 * preferences file named fileName, the list that produceMigrations returns and scope.
 */
package app.dispatch3

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

internal class DataStoreDelegate(
    private val fileName: String,
    private val produceMigrations: (Context) -> List<Any?>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, z0.d_2> {

    @Volatile
    private var cachedStore: z0.d_2? = null
    private val lock = Any()

    override fun getValue(
        thisRef: Context,
        property: KProperty<*>
    ): z0.d_2 {
        // The store is built once, on first access, under the lock.
        return cachedStore ?: synchronized(lock) {
            // Another thread may have built the store while this one waited for the lock.
            if (cachedStore == null) {
                val applicationContext = thisRef.applicationContext
                val migrations = produceMigrations(applicationContext)
                val produceFile = { applicationContext.preferencesDataStoreFile(fileName) }
                cachedStore = z0.d_2(
                    w0.k0_2(
                        z0.e_2(produceFile, 0),
                        listOf(w0.c_2(migrations, null)),
                        ql.n_2(),
                        scope
                    )
                )
            }
            cachedStore!!
        }
    }
}
