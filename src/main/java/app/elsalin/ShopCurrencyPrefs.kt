package app.elsalin

import android.content.SharedPreferences
import app.download.ShopType
import org.json.JSONObject

object ShopCurrencyPrefs {

	var prefs: SharedPreferences? = null
	var prefsEditor: SharedPreferences.Editor? = null

	private const val KEY_CURRENCY_INFO = "136"

	fun getCurrencyCode(shopType: ShopType): String {
		return try {
			// Missing prefs, unparsable JSON or no entry for this shop all return an empty string.
			val jsonString = prefs?.getString(KEY_CURRENCY_INFO, "") ?: ""
			val obj = JSONObject(jsonString)
			obj.getString(shopType.name)
		} catch (e: Exception) {
			""
		}
	}

	fun saveCurrencyCode(shopType: ShopType, currencyCode: String) {
		// Every shop type shares one JSON object stored under this one key, keyed by
		// ShopType.name, so a save keeps the other shops' codes; the first save starts an empty one.
		val jsonString = prefs?.getString(KEY_CURRENCY_INFO, "{}") ?: "{}"
		val obj = JSONObject(jsonString)
		obj.put(shopType.name, currencyCode)
		val text = obj.toString()
		commitString(prefsEditor, KEY_CURRENCY_INFO, text)
	}

	fun commitString(editor: SharedPreferences.Editor?, key: String, value: String) {
		// Does nothing when the editor is null; commit() writes synchronously and its result is
		// ignored.
		editor?.putString(key, value)?.commit()
	}

}
