package app.request

import app.elsalin.ShopCurrencyPrefs
import co.valmetro.weply.repository.remote.dto.request.UserNotificationDto
import co.valmetro.weply.repository.remote.dto.request.UserNotificationsDto
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Kind 5: keeps one artist's notification settings in the app's preferences under "1", where the
 * notification list reads them (PrefReadTask 4); the artist's stored entry is replaced, the other
 * artists' kept. This is the save of analytics2.StorageTask 5, a merged class that does not build here.
 */
class SubscribeParam(val input: Any, val kind: Int) : SingleOnSubscribe<Boolean> {
    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        val dto = input as UserNotificationDto
        val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(UserNotificationsDto::class.java)
        val stored = ShopCurrencyPrefs.prefs?.getString("1", null)?.let {
            // A stored value that fails to parse counts as empty.
            try { adapter.fromJson(it)?.settings } catch (e: Exception) { null }
        } ?: emptyList()
        val settings = stored.filter { it.artistId != dto.artistId } + dto
        ShopCurrencyPrefs.prefsEditor?.putString("1", adapter.toJson(UserNotificationsDto(settings)))?.commit()
        emitter.onSuccess(true)
    }
}
