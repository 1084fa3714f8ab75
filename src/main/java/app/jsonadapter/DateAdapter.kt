package app.jsonadapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Reads and writes dates in the server's text form, e.g. "2024-05-02T10:00:00.000Z" (UTC). */
class DateAdapter {
    private fun format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }

    @ToJson
    fun toJson(date: Date): String = format().format(date)

    @FromJson
    fun fromJson(text: String): Date = format().parse(text)!!
}
