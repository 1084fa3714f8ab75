package ui.spinner

import android.content.Context

/** An item of a drop-down list: the text its row shows. */
interface TitleProvider {
    fun getTitle(context: Context): String
}
