package e.a.c.a

import android.util.Log

/**
 * The attribution SDK's log (io.jalvato): b writes a debug line, a an error with its cause.
 */
object c_2 {
    private const val TAG = "Jalvato"

    @JvmStatic
    fun b(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun b(message: String, t: Throwable?) {
        Log.d(TAG, message, t)
    }

    @JvmStatic
    fun a(message: String, t: Throwable?) {
        Log.e(TAG, message, t)
    }
}
