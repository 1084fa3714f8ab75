package logging

import android.util.Log

/**
 * The app's log: its call sites keep only the level (their messages were taken out), so each
 * call writes the level's name and whatever arguments are left to the Android log. The other
 * logger names of the code (Logger, LogTree, AppLogger, ErrorLogger, AppLog, DebugLog,
 * CrashReporter.logger ...) are this one; tree, logger and DEFAULT give the same log.
 */
object Logger2 {
    private const val TAG = "Weply"

    @JvmStatic val tree: Logger2 get() = this
    @JvmStatic val logger: Logger2 get() = this
    @JvmField val DEFAULT: Logger2 = this

    private fun write(priority: Int, args: Array<out Any?>) {
        Log.println(priority, TAG, args.joinToString(" ") { if (it is Array<*>) it.joinToString(" ") else it.toString() })
    }

    @JvmStatic fun log(vararg args: Any?) = write(Log.DEBUG, args)
    @JvmStatic fun d(vararg args: Any?) = write(Log.DEBUG, args)
    @JvmStatic fun debug(vararg args: Any?) = write(Log.DEBUG, args)
    @JvmStatic fun h(vararg args: Any?) = write(Log.DEBUG, args)
    @JvmStatic fun logMessage(vararg args: Any?) = write(Log.DEBUG, args)
    @JvmStatic fun logEmpty(vararg args: Any?) = write(Log.DEBUG, args)
    @JvmStatic fun logInfo(vararg args: Any?) = write(Log.INFO, args)
    @JvmStatic fun warn(vararg args: Any?) = write(Log.WARN, args)
    @JvmStatic fun logFailure(vararg args: Any?) = write(Log.WARN, args)
    @JvmStatic fun e(vararg args: Any?) = write(Log.ERROR, args)
    @JvmStatic fun error(vararg args: Any?) = write(Log.ERROR, args)
    @JvmStatic fun logError(vararg args: Any?) = write(Log.ERROR, args)
    @JvmStatic fun logException(vararg args: Any?) = write(Log.ERROR, args)
    @JvmStatic fun report(vararg args: Any?) = write(Log.ERROR, args)
    @JvmStatic fun reportError(vararg args: Any?) = write(Log.ERROR, args)
}
