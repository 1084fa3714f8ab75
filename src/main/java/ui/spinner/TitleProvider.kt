package ui.spinner

import android.content.Context

/** An entry of a DropdownAdapter: the text its row shows. */
interface TitleProvider {
    fun getTitle(context: Context): String
}
