/*
 * Logging helpers that share the tag wev_account: e, d and i write only while isShowLog is true,
 * and json formats its text before passing it to x.
 */
package co.evlera.account.util

import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser

object Logx {

    /**
     * Off by default, so e, d and i print nothing until this is set to true.
     */
    var isShowLog: Boolean = false

    /**
     * Null is ignored and blank text goes to x unchanged; otherwise the text is parsed and
     * pretty-printed, and any parse failure passes the original text to x instead.
     */
    fun json(message: String?, jsonTitle: String = "JSON") {
        try {
            if (message == null) return

            if (message.isBlank()) {
                x(message)
            } else {
                val builder: GsonBuilder = GsonBuilder().setPrettyPrinting()
                val gson = builder.create()

                val je: JsonElement = JsonParser.parseString(message)
                val res: String = gson.toJson(je)
                // The title sits on its own line, and the formatted JSON sits between two fixed
                // separator rows.
                x(
                    jsonTitle + "\n\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\n" +
                            res +
                            "\n\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af"
                )
            }
        } catch (e: Exception) {
            x(message)
        }
    }

    fun e(throwable: Throwable?) {
        // Logs the throwable with an empty message.
        e("", throwable)
    }

    fun e(msg: String?, throwable: Throwable? = null) {
        if (isShowLog) {
            Log.e("wev_account", msg, throwable)
        }
    }

    fun d(message: String?) {
        if (isShowLog) {
            // Null becomes an empty string before it reaches Log.
            Log.d("wev_account", message ?: "")
        }
    }

    fun i(message: String?) {
        if (isShowLog) {
            Log.i("wev_account", message ?: "")
        }
    }

    /**
     * Written whatever isShowLog says.
     */
    fun logRelease(message: String?) {
        Log.i("wev_account", message ?: "")
    }

    fun xi(message: String?) {

    }

    fun x(message: String?) {

    }
}
