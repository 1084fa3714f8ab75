package repository

import app.elsalin.ShopCurrencyPrefs
import io.reactivex.Single
import server.ServerConfig

/**
 * The My tab's local state: when the user last read the shop's notices and events, and whether a
 * notice or an event arrived since (kept in the app's preferences under the keys the main screen's
 * badge step reads and writes, PrefReadTask 15, 13 and 11), and the address of the shop's
 * web pages.
 */
object MyPageRepository {
    const val KEY_BADGE_READ_TIME = "125"
    const val KEY_NEW_NOTICE = "127"
    const val KEY_NEW_EVENT = "128"

    @JvmStatic
    fun badgeReadTime(): Long = ShopCurrencyPrefs.prefs?.getLong(KEY_BADGE_READ_TIME, 0L) ?: 0L

    @JvmStatic
    fun flag(key: String): Boolean = ShopCurrencyPrefs.prefs?.getBoolean(key, false) ?: false

    /** Marks the notices (or events) read now: later badges older than now no longer show as new. */
    @JvmStatic
    fun markRead(key: String): Boolean =
        ShopCurrencyPrefs.prefs?.edit()?.putLong(KEY_BADGE_READ_TIME, System.currentTimeMillis())?.putBoolean(key, false)?.commit() ?: false

    /** The web address the notice and event pages are under, as the current server setting gives it. */
    @JvmStatic
    fun getSettings(): Single<String> = Single.fromCallable { ServerConfig.getInstance().webUrl }

    /** Marks the notices read; [events] marks the events instead. */
    @JvmStatic
    fun getNotices(events: Boolean): Single<Boolean> =
        Single.fromCallable { markRead(if (events) KEY_NEW_EVENT else KEY_NEW_NOTICE) }
}
