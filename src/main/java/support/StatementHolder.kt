/*
 * Keeps per-instance state whose meaning depends on the constructor. With a RoomDatabase, inUse is
 * an AtomicBoolean and statementLazy compiles sqlString once. With a Context, inUse becomes an
 * ArrayMap of menu wrappers on the first wrap. Each acquire must be paired with a release so the
 * shared statement can be handed out again.
 */
package support

import android.content.Context
import android.view.MenuItem
import database.config.SupportStatement
import menu.SupportMenuItem
import collection.ArrayMap
import collection.SqlStatement
import room.RoomDatabase
import java.util.EventListener
import java.util.concurrent.atomic.AtomicBoolean

abstract class StatementHolder
{
	@JvmField var inUse: Any? = null
	@JvmField var database: Any? = null
	@JvmField var statementLazy: Any? = null

	constructor(database: RoomDatabase) {
		this.database = database
		inUse = AtomicBoolean(false)
		// The statement is compiled on first access only, after the thread and transaction checks.
		statementLazy = lazy {
			database.assertNotMainThread()
			database.assertNotSuspendingTransaction()
			database.openHelper.writableDatabase.compileStatement(sqlString())
		}
	}

	constructor(context: Context) {
		this.database = context;
	}

	// Only kind 3 sets database, to a plain object. Every other field stays null.
	constructor(kind: Int) {
		if (kind == 3) {
			database = Any()
		}
	}

	abstract fun sqlString(): String

	// Only the compareAndSet winner gets the shared statement. Callers arriving while it is held
	// get a freshly compiled statement, which release ignores. This needs the RoomDatabase
	// constructor, or the casts throw.
	fun acquire(): SupportStatement {
		(database as RoomDatabase).assertNotMainThread()
		return if ((inUse as AtomicBoolean).compareAndSet(false, true)) {
			(statementLazy as Lazy<SupportStatement>).value
		} else {
			val sql = sqlString()
			val roomDatabase = database as RoomDatabase
			roomDatabase.assertNotMainThread()
			roomDatabase.assertNotSuspendingTransaction()
			roomDatabase.openHelper.writableDatabase.compileStatement(sql)
		}
	}

	fun release(statement: SupportStatement) {
		// Reading value here compiles the shared statement if nobody has acquired it yet.
		if (statement === (statementLazy as Lazy<*>).value) {
			(inUse as AtomicBoolean).set(false)
		}
	}

	// Copies colGetSize entries into array, or into a new array of the same element type if array
	// is too short. For example, size 2 into an array of length 4 fills indexes 0 and 1 and sets
	// index 2 to null.
	fun toArray(offset: Int, array: Array<Any?>): Array<Any?>
	{
		colGetSize().let { size ->
			val arrayCopy: Array<Any?> =
				when {
					array.size < size -> java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
					else -> array
				}
			(0 until size).forEachIndexed { i, _ ->
				arrayCopy[i] = colGetEntry(i, offset)
			}

			if (arrayCopy.size > size) arrayCopy[size] = null

			return arrayCopy
		}
	}

	abstract fun colGetSize(): Int

	abstract fun colGetEntry(i: Int, offset: Int): Any?

	abstract fun colIndexOf(k: Any?): Int

	abstract fun colIndexOfKey(k: Any?): Int

	abstract fun colGetMap(): SqlStatement?

	abstract fun colPut(k: Any?, v: Any?)

	abstract fun colRemoveAt(i: Int)

	abstract fun colSetValue(i: Int, v: Any?): Any?

	abstract fun clear()

	abstract fun registerObserver(observer: EventListener?)

	fun wrap(item: MenuItem): MenuItem
	{
		// Wrappers are cached per item, so the same support item always gets the same wrapper.
		// Other items pass through unchanged.
		if (item is SupportMenuItem) {
			if (inUse == null) {
				inUse = ArrayMap<SupportMenuItem, MenuItem?>()
			}
			var wrappedItem = (inUse as ArrayMap<SupportMenuItem, MenuItem?>).getOrDefault(item, null)
			if (wrappedItem == null) {
				wrappedItem = MenuItemWrapper(database as Context?, item)
				(inUse as ArrayMap<SupportMenuItem, MenuItem?>).put(item, wrappedItem)
			}
			return wrappedItem
		}
		return item
	}

	companion object {
		@JvmStatic
		fun SetEquals(set: Set<*>, o: Any?): Boolean
		{
			val internalEquals =
				{
					set.size == (o as Set<*>).size && set.containsAll(o)
				}

			if (set === o) return true
			return if (o is Set<*>) {
				// containsAll may throw for sets that reject null or foreign types, and either
				// exception counts as unequal.
				try {
					internalEquals()
				} catch (unused: NullPointerException) {
					false
				} catch (unused: ClassCastException) {
					false
				}
			} else false
		}

		@JvmStatic
		fun retainAllFromMap(collection: Collection<*>, map: MutableMap<*, *>): Boolean
		{
			// Drops every map key missing from collection. Returns true only when something was
			// removed.
			val oldSize = map.size
			val iterator = map.keys.iterator()
			while (iterator.hasNext()) {
				if (!collection.contains(iterator.next())) {
					iterator.remove()
				}
			}
			return oldSize != map.size
		}
	}
}
