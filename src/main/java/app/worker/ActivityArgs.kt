package app.worker

import androidx.work.Logger

/**
 * A merged class: the companion objects of several screens (`ActivityArgs(kind, 0)`, with the
 * intent factories of those screens) and the static helpers that the work constraint classes log
 * through.
 */
class ActivityArgs(@JvmField val kind: Int) {

    /**
     * The form a screen's companion object is built with; the second argument is unused.
     */
    constructor(kind: Int, marker: Int) : this(kind)

    companion object {
        /**
         * The log tag for a work class: its name with the library's prefix.
         */
        @JvmStatic
        fun createTag(name: String): String = Logger.tagWithPrefix(name)

        @JvmStatic
        fun get(): Logger = Logger.get()
    }
}
