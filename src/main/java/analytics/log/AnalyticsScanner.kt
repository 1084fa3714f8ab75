/*
 * Packs three unrelated roles into one class. The constructor picks the role and records it in
 * kind, and the shared fields change meaning per role as their own comments list. In role 1 the
 * instance is an Analytics listener: logAppExceptionEvent logs an event, then blocks until onEvent
 * sees the matching "_ae" callback or the timeout passes. Role 2 only builds a session id at
 * construction. Role 3 reads code points first from an optional pending token string, then from
 * the main text at the ParsePosition, and saveState and restoreState let a caller back up.
 */
package analytics.log

import app.dialog.Symbols
import android.os.Bundle
import android.util.Log
import de.Logger2
import ge.CrashlyticsLogger
import he.AnalyticsCallback
import he.AnalyticsListener
import java.text.ParsePosition
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kh.CharProps
import kh.SavedState
import kh.Unescaper
import ld.TimeProvider
import oc.CodePointUtils

/**
 * Serves one of three roles chosen by [kind]:
 * 1 - logs an app exception event to Analytics and waits for its callback,
 * 2 - holds a generated session id,
 * 3 - walks the code points of a string from a [ParsePosition].
 */
class AnalyticsScanner : AnalyticsListener, AnalyticsCallback {

    /**
     * Set once by the constructor to 1, 2 or 3. Only toString checks it, so callers must use the
     * methods that match the role or the unchecked casts fail.
     */
    @JvmField
    var kind: Int

    /** Lock (kind 1), UUID generator (kind 2) or parse position (kind 3). */
    @JvmField
    val source: Any

    /** Callback received (kind 1) or last token was an escape (kind 3). */
    @JvmField
    var flag: Boolean = false

    /** Event logger (kind 1), session id (kind 2) or parsed text (kind 3). */
    @JvmField
    val input: Any

    /** Timeout (kind 1), -1 (kind 2) or offset into [sourceString] (kind 3). */
    @JvmField
    var tokenIndex: Int = 0

    /** Time unit (kind 1), time provider (kind 2) or the token String (kind 3). */
    @JvmField
    var sourceString: Any? = null

    /** Latch waiting for the Analytics callback (kind 1). */
    @JvmField
    var latch: Any? = null

    /**
     * Role 2. source must be assigned before generateSessionId runs, because that call reads the
     * generator from source. tokenIndex is left at -1.
     */
    constructor(flag: Boolean, timeProvider: TimeProvider, uuidGenerator: () -> UUID) {
        kind = 2
        this.flag = flag
        sourceString = timeProvider
        source = uuidGenerator
        input = generateSessionId()
        tokenIndex = -1
    }

    /**
     * Defaults the generator to random UUIDs.
     */
    constructor(flag: Boolean, timeProvider: TimeProvider) : this(flag, timeProvider, { UUID.randomUUID() })

    /**
     * Role 1. The fresh Any() serves only as the lock for logAppExceptionEvent. The wait lasts 500
     * units of timeUnit, for example 500 ms with MILLISECONDS.
     */
    constructor(logger: Logger2, timeUnit: TimeUnit) {
        kind = 1
        source = Any()
        flag = false
        input = logger
        tokenIndex = 500
        sourceString = timeUnit
    }

    /**
     * Role 3. Rejects a null text or a start index past its end. An index equal to the length is
     * allowed and starts at end of input, and with no pending token, reads begin from the main
     * text.
     */
    constructor(text: String?, pos: ParsePosition) {
        kind = 3
        if (text == null || pos.index > text.length) {
            throw IllegalArgumentException()
        }
        input = text
        latch = null
        source = pos
        sourceString = null
    }

    /**
     * Moves inc chars within the pending token if there is one, dropping the token once the offset
     * lands exactly on its end. Otherwise it moves the ParsePosition, clamped to the text: with
     * text "ab" at index 2, advance(1) leaves it at 2.
     */
    fun advance(inc: Int) {
        val text = sourceString as String?
        if (text != null) {
            tokenIndex += inc
            if (tokenIndex == text.length) {
                sourceString = null
            }
        } else {
            val pos = source as ParsePosition
            pos.index += inc
            if (pos.index > (input as String).length) pos.index = (input as String).length
        }
    }

    /**
     * Reads without moving. It returns the code point at the token offset while a token is
     * pending, otherwise the one at the ParsePosition, or -1 at end of the main text.
     */
    fun peek(): Int {
        val text = sourceString as String?
        if (text != null) {
            return CodePointUtils.codePointAt(tokenIndex, text)
        }
        val index = (source as ParsePosition).index
        return if (index < (input as String).length) CodePointUtils.codePointAt(index, input as String) else -1
    }

    /**
     * Strips the four dashes from the 36-char UUID form and lowercases with Locale.ROOT, so the id
     * is 32 hex digits whatever the device locale.
     */
    fun generateSessionId(): String {
        val uuid = ((source as Function0<*>).invoke() as UUID).toString()
        return uuid.replace("-", "").lowercase(Locale.ROOT)
    }

    /**
     * Does nothing unless a wait is in progress, since latch is non-null only inside
     * logAppExceptionEvent. Any event name but "_ae" is ignored.
     */
    override fun onEvent(bundle: Bundle?, name: String?) {
        val l = latch as CountDownLatch? ?: return
        if ("_ae" == name) {
            l.countDown()
        }
    }

    override fun logAppExceptionEvent(bundle: Bundle?) {
        // Locking on source lets only one caller wait at a time, so a second call cannot replace a
        // latch another thread is waiting on.
        synchronized(source) {
            val logger = CrashlyticsLogger.instance
            logger.debug("Logging event _ae to Firebase Analytics with params $bundle")
            // The latch is created before logEvent, so a callback arriving during or right after
            // logEvent still finds it and counts it down.
            latch = CountDownLatch(1)
            flag = false

            (input as Logger2).logEvent(bundle)
            logger.debug("Awaiting app exception callback from Analytics...")
            try {
                val awaitSuccessful =
                    (latch as CountDownLatch).await(tokenIndex.toLong(), sourceString as TimeUnit)
                // flag becomes true only when the callback came in time. On timeout or interrupt
                // it stays false.
                if (awaitSuccessful) {
                    flag = true
                    logger.debug("App exception callback received from Analytics listener.")
                } else {
                    logger.warn(
                        "Timeout exceeded while awaiting app exception callback from Analytics listener.",
                        null
                    )
                }
            } catch (e: InterruptedException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Interrupted while awaiting " +
                            "app exception callback from Analytics listener.", null
                )
            }
            // Reset the latch
            latch = null
        }
    }

    /**
     * Captures the pending token, its offset and the ParsePosition index into state, or into a new
     * SavedState(0) when none is given, so restoreState can rewind the scanner.
     */
    fun saveState(state: SavedState?): SavedState {
        val result: SavedState = state ?: SavedState(0)
        result.text = sourceString as String?
        result.offset = tokenIndex
        result.index = (source as ParsePosition).index
        return result
    }

    /**
     * Like advance, but strict. A negative n, running past the token's end, or running past the
     * main text's end all throw instead of clamping. In the main text the index is moved before
     * the check.
     */
    fun skip(n: Int) {
        if (n < 0) {
            throw IllegalArgumentException()
        }
        val text = sourceString as String?
        if (text != null) {
            tokenIndex += n
            if (tokenIndex > text.length) throw IllegalArgumentException()
            if (tokenIndex == (sourceString as String).length) {
                sourceString = null
            }
        } else {
            val pos = source as ParsePosition
            val i: Int = pos.index + n
            pos.index = i
            if (i > (input as String).length) throw IllegalArgumentException()
        }
    }

    /**
     * Returns the next code point. Flag bits: 1 handles variable references,
     * 2 resolves backslash escapes, 4 skips white space.
     */
    fun nextToken(flags: Int): Int {
        var c: Int
        flag = false
        do {
            c = peek()
            // A code point of 65536 or more takes two chars (a surrogate pair), so the step is 2.
            // At end of text, -1 steps 1 and is clamped.
            advance(if (c < 65536) 1 else 2)
            // Reaches Symbols.checkTable only for a '$' when bit 1 is set and no token remains
            // pending after the step, which includes a '$' that was a token's last char.
            if (c == '$'.code && (sourceString as String?) == null && flags and 1 != 0) {
                Symbols.checkTable(latch)
            }
        } while (flags and 4 != 0 && CharProps.isWhiteSpace(c))
        // Resolves an escape only when bit 2 is set. The backslash is already consumed, so
        // unescapeAt starts just after it in whichever buffer is active.
        if (c == '\\'.code && flags and 2 != 0) {
            val buffer: String = (sourceString as String?) ?: (input as String)
            val start = if ((sourceString as String?) != null) tokenIndex else (source as ParsePosition).index
            // Upper bits hold the code point, the low byte the escape length
            val ppc: Int = Unescaper.unescapeAt(start, buffer.length, buffer)
            if (ppc < 0) throw IllegalArgumentException("Invalid escape")
            // For example, ppc 0x4102 skips 2 chars and returns 0x41. flag then tells the caller
            // that this code point came from an escape.
            skip(ppc and 0xFF)
            flag = true
            c = ppc shr 8
        }
        return c
    }

    /**
     * Sets all three positions from a state made by saveState, which clears the token when none
     * was pending then.
     */
    fun restoreState(k: SavedState) {
        sourceString = k.text
        (source as ParsePosition).index = k.index
        tokenIndex = k.offset
    }

    override fun toString(): String {
        return when (kind) {
            // Shows the read position with "|": "abc" at index 1 gives "a|bc". A pending token is
            // not shown.
            3 -> {
                val index = (source as ParsePosition).index
                (input as String).substring(0, index) + "|" + (input as String).substring(index)
            }
            else -> super.toString()
        }
    }

}
