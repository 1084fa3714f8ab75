/*
 * Reads one stored setting or environment URL chosen by opcode and wraps it in a Single; most
 * opcodes read a fixed key of ShopCurrencyPrefs.prefs and fall back to a default when prefs is
 * null or the key is absent. Values written elsewhere come back here: "101" through opcode 1,
 * "103" and "135" through 5 and 6, "138" through 14 and "131" through 10. Opcodes 8, 12 and any
 * unmatched opcode read URLs from ServerConfig instead.
 */
package app.async.jobs

import app.jsonadapter.DateAdapter
import com.squareup.moshi.Moshi.Builder as JsonBuilder
import network.ServerConfig
import app.elsalin.ShopCurrencyPrefs
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.repository.remote.dto.response.CompaniesDto
import co.valmetro.weply.repository.remote.dto.response.UserNotificationsDto
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Single
import org.json.JSONObject
import java.util.concurrent.Callable

// opcode에 따라 저장된 설정값을 읽어 결과로 감싸 돌려준다
class PrefReadTask(val opcode: Int) : Callable<Any> {
    override fun call(): Any? {
        return when (opcode) {
            0 -> {
                // A missing key yields "", which JSONObject rejects; the catch turns that and any
                // malformed JSON into an empty JSONObject.
                Single.just(try {
                    JSONObject(ShopCurrencyPrefs.prefs?.getString("136", "") ?: "")
                } catch (e: Exception) {
                    JSONObject()
                })
            }
            1 -> {
                Single.just(ShopCurrencyPrefs.prefs?.getString("101", "") ?: "")
            }
            2 -> {
                Single.just(ShopCurrencyPrefs.prefs?.getBoolean("133", false) ?: false)
            }
            3 -> {
                Single.just(ShopCurrencyPrefs.prefs?.getInt("137", 0) ?: 0)
            }
            4 -> {
                // Reads the opt-ins kept under "1" in the app's preferences. An absent string, a
                // parse exception, or a null DTO or list all end as an empty list.
                var optIns = ShopCurrencyPrefs.prefs?.getString("1", null)
                Single.just(optIns?.let {
                    try {
                        val builder = JsonBuilder().add(KotlinJsonAdapterFactory())
                        builder.add(DateAdapter())
                        (builder.build().adapter(UserNotificationsDto::class.java).fromJson(it) as UserNotificationsDto?)?.getUseNotifications()
                    } catch (e: Exception) {
                        ArrayList<Any>()
                    }
                } ?: ArrayList<Any>())
            }
            5 -> {
                Single.just(Artist.toArtist(ShopCurrencyPrefs.prefs?.getString("103", null)))
            }
            6 -> {
                Single.just(ArtistShop.toArtistShop(ShopCurrencyPrefs.prefs?.getString("135", null)))
            }
            7 -> {
                Single.just(ShopCurrencyPrefs.prefs?.getBoolean("141", false) ?: false)
            }
            8 -> {
                Single.just(ServerConfig.resolveEnvironment().maintenanceUrl)
            }
            9 -> {
                Single.just(try {
                    // The string under "147" must be JSON whose "default" field names a
                    // PaymentMethod constant; a missing key, bad JSON or unknown name makes
                    // JSONObject, getString or valueOf throw, and the result is
                    // PaymentMethod.NONE.
                    PaymentMethod.valueOf(JSONObject(ShopCurrencyPrefs.prefs?.getString("147", null) ?: "").getString("default")!!)
                } catch (e: Exception) {
                    PaymentMethod.NONE
                })
            }
            10 -> {
                Single.just(ShopCurrencyPrefs.prefs?.getString("131", "") ?: "")
            }
            11 -> {
                Single.just(ShopCurrencyPrefs.prefs?.getBoolean("128", false) ?: false)
            }
            12 -> {
                Single.just(ServerConfig.resolveEnvironment().webUrl)
            }
            13 -> {
                Single.just(ShopCurrencyPrefs.prefs?.getBoolean("127", false) ?: false)
            }
            14 -> {
                var companies = ShopCurrencyPrefs.prefs?.getString("138", null)
                // Unlike opcode 4, parse errors here are not caught and propagate from call; a
                // null or blank string, a null DTO and a null or empty list all give an empty
                // ArrayList.
                if (companies != null && !companies.isBlank()) {
                    val builder = JsonBuilder().add(KotlinJsonAdapterFactory())
                    builder.add(DateAdapter())
                    val companyList = (builder.build().adapter(CompaniesDto::class.java).fromJson(companies) as CompaniesDto?)?.getCompanyList()
                    if (!companyList.isNullOrEmpty()) Single.just(companyList) else Single.just(ArrayList<Any>())
                }
                else Single.just(ArrayList<Any>())
            }
            15 -> {
                Single.just(ShopCurrencyPrefs.prefs?.getLong("125", 0L) ?: 0L)
            }
            16 -> {
                // This flag defaults to true when unset or when prefs is null, unlike the other
                // Boolean reads.
                Single.just(ShopCurrencyPrefs.prefs?.getBoolean("134", true) ?: true)
            }
            else -> {
                // Any opcode above 16 or below 0 returns the share URL.
                Single.just(ServerConfig.resolveEnvironment().shareUrl)
            }
        }

    }
}
