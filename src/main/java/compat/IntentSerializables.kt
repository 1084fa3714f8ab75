package compat

import android.content.Intent
import app.language2.EvleraLanguage
import java.io.Serializable

/** Serializable extras read with their class, as Android 13 and later ask. */
object IntentSerializables {
    /** The "languageCode" extra: the app's language the screen was opened with. */
    @JvmStatic
    fun getLanguageCode(intent: Intent): Serializable? = intent.getSerializableExtra("languageCode", EvleraLanguage::class.java)
}
