package app.artist

import android.util.Log

/**
 * Runs tracking blocks so that a failure inside one never reaches the screen that sent it. The
 * type also serves as a marker for classes that send such blocks.
 */
interface SafeRunner {

    companion object {
        private const val TAG = "SafeRunner"

        /**
         * Runs the block once; any exception it throws is logged and dropped.
         */
        @JvmStatic
        fun tryBlock(block: () -> Any?) {
            try {
                block()
            } catch (e: Exception) {
                Log.w(TAG, e)
            }
        }
    }
}
