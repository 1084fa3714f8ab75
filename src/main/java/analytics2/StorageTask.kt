/*
 * Runs one storage or lookup job, chosen by taskId, when call is invoked, and casts input to the
 * type that job needs, so a mismatched input throws ClassCastException. Tasks 1 to 3, 6 and 7
 * write values under fixed keys through ShopCurrencyPrefs.prefsEditor. Tasks 5 and 8 share key "1"
 * in AppHelpers preferences: task 5 merges one artist's notification settings into the stored
 * list, and task 8 overwrites the whole list. Task 10 saves a changed key/value group to a file,
 * and the fallback case reads a metadata file back. When a preference editor is null nothing is
 * written, but the task still returns its usual result.
 */
package analytics2

import adapters.DateAdapter
import ads.AdInfoClient
import android.content.Context
import android.util.Log
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.entity.ShippingCompanyInformation
import co.valmetro.weply.repository.remote.dto.request.UserNotificationDto
import co.valmetro.weply.repository.remote.dto.response.UserNotificationsDto
import co.valmetro.weply.screen.my.mynx.subrewards.NXSubRewardsPresenter
import collections.CollectionUtils
import com.squareup.moshi.y_2
import app.common.AppHelpers
import components.ComponentProvider
import ei.p_2
import functions.FunctionAdapter
import io.IoUtils
import java.io.BufferedWriter
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import app.async.jobs.CurrencyParser
import json.JsonBuilder
import keyvalue.KeyValueFileStore
import keyvalue.KeyValueMap
import metadata.MetadataFile
import metadata.MetadataParser
import app.download.ShopType
import org.json.JSONException
import org.json.JSONObject
import schedulers.MainSchedulerHolder
import app.services.AnalyticsServices
import session.DialogBuilder
import app.elsalin.ShopCurrencyPrefs
import userdata.EventGroup
import io.reactivex.internal.operators.single.SingleMap

/**
 * taskId picks the job; any value outside 0 to 11 falls through to the metadata-file read.
 */
class StorageTask(
    val input: Any?,
    val taskId: Int,
) : Callable<Any> {
    override fun call(): Any? = when (taskId) {
        0 -> p_2.e(AdInfoClient.getInfo(input as Context).id)
        1 -> {
            // Stores the Artist JSON under "103", where AppsFlyerTracker reads it back when an
            // event has no label artist id.
            ShopCurrencyPrefs.prefsEditor?.putString(
                "103", Artist.toJsonString(input as Artist)
            )?.commit()
            p_2.e(true)
        }
        2 -> {
            ShopCurrencyPrefs.prefsEditor?.putString(
                "135",
                ArtistShop.toJsonString(input as ArtistShop)
            )?.commit()
            p_2.e(true)
        }
        3 -> {
            ShopCurrencyPrefs.prefsEditor?.putString("136", (input as JSONObject).toString())?.commit()
            p_2.e(true)
        }
        4 -> (input as ShopType).let {
            // The currency code is read now; the SingleMap applies FunctionAdapter(12,
            // CurrencyParser) to it only when the returned Single is subscribed.
            SingleMap(p_2.e(ShopCurrencyPrefs.getCurrencyCode(it)), FunctionAdapter(12, CurrencyParser))
        }
        5 -> {
            y_2(JsonBuilder(1).apply { add(DateAdapter()) })
                .let {
                    val userNotificationDto = input as UserNotificationDto

                    // A missing entry, or any exception while reading it, yields an empty list, so
                    // a damaged entry is replaced rather than kept.
                    val userNotifications =
                        AppHelpers.sharedPreferences?.getString("1", null)
                            ?.let { userNotificationsJson ->
                                try {
                                    (it.a(UserNotificationsDto::class.java)
                                        .b(userNotificationsJson) as UserNotificationsDto?)?.useNotifications
                                } catch (e: Exception) {
                                    null
                                }
                            } ?: arrayListOf()

                    // Drops the stored entry with the input's artistId and converts the rest to
                    // request DTOs. For example, stored [B, A] with input B2 for artist B becomes
                    // [A, B2], because the input is always appended last.
                    val userNotificationList =
                        ArrayList(
                            userNotifications.filter { userNotification ->
                                userNotification.artistId != userNotificationDto.artistId
                            }
                                .map { userNotification ->
                                    UserNotificationDto(
                                        artistId = userNotification.artistId,
                                        name = userNotification.name,
                                        shortName = userNotification.shortName,
                                        shopList = ArrayList(
                                            userNotification.shopList.filterNot {
                                                // Shops with a null shopType name are left out,
                                                // which keeps the shopType!! below from throwing.
                                                it.shopType?.name == null
                                            }
                                                .map { shopDto ->
                                                    UserNotificationDto.ShopDto(
                                                        shopType = shopDto.shopType!!.name,
                                                        name = shopDto.name,
                                                        shopId = shopDto.shopId,
                                                        enabledNotificationTypeList = CollectionUtils.toArrayList(
                                                            shopDto.enabledNotificationTypeList.map {
                                                                it.name
                                                            }
                                                        ),
                                                        disabledNotificationTypeList = CollectionUtils.toArrayList(
                                                            shopDto.disabledNotificationTypeList.map {
                                                                it.name
                                                            }
                                                        )
                                                    )
                                                }
                                        )
                                    )
                                }
                        )

                    userNotificationList.add(userNotificationDto)
                    // The merged list is written back whole under the same key, "1".
                    val userNotificationsJson = it.a(co.valmetro.weply.repository.remote.dto.request.UserNotificationsDto::class.java)
                            .e(
                            co.valmetro.weply.repository.remote.dto.request.UserNotificationsDto(
                                userNotificationList
                            )
                        )

                    AppHelpers.sharedPreferencesEditor?.putString("1", userNotificationsJson)?.commit()
                }

            p_2.e(true)
        }
        6 -> {
            JSONObject().apply {
                // Only the payment method name is stored, under "default"; this task returns
                // MainSchedulerHolder.instance rather than p_2.e(true).
                put("default", (input as PaymentMethod).name)
            }.let {
                ShopCurrencyPrefs.prefsEditor?.putString("147", it.toString())?.commit()
            }
            MainSchedulerHolder.instance
        }
        7 -> {
            val data = input as ShippingCompanyInformation.ShippingMemoInfo?
            val code = data?.code
            // The memo is kept only when isDirect is true. A null input puts null for both keys
            // "144" and "145", and each key is committed separately.
            val memo = if (data?.isDirect == true) data.shippingMemoMsg else null
            ShopCurrencyPrefs.prefsEditor?.putString("144", code)?.commit()
            ShopCurrencyPrefs.prefsEditor?.putString("145", memo)?.commit()
            MainSchedulerHolder.instance
        }
        8 -> {
            // Unlike task 5, this replaces the stored list under "1" with the input as given, with
            // no merge or removal by artist.
            val userNotificationList = input as MutableList<UserNotificationDto>

            y_2(JsonBuilder(1).apply { add(DateAdapter()) })
                    .a(co.valmetro.weply.repository.remote.dto.request.UserNotificationsDto::class.java)
                    .e(
                    co.valmetro.weply.repository.remote.dto.request.UserNotificationsDto(
                        userNotificationList
                    )
                )
                .let {
                    AppHelpers.sharedPreferencesEditor?.putString(
                        "1",
                        it
                    )?.commit()
                }

            p_2.e(true)
        }
        // Wraps each reward as AnyItem(2, reward), keeping the order of rewards.
        9 -> p_2.e(
            (input as NXSubRewardsPresenter).rewards.map { AnyItem(2, it) }
        ).i(AnalyticsServices.primaryService)
        10 -> {
            val group = input as EventGroup
            (group.incomingKeyData as AtomicReference<Any?>).set(null)
            var groupMap: Map<*, *>? = null
            synchronized(group) {
                val keysReference = group.groupMap as AtomicMarkableReference<KeyValueMap>
                // The mark flags unsaved changes. Testing and clearing it under the group lock
                // lets only one caller take a snapshot of a given set of changes, and an unmarked
                // group skips the write.
                if (keysReference.isMarked) {
                    val mutableMap = keysReference.reference
                    groupMap = synchronized(mutableMap) {
                        // Copying under the map's own lock gives a fixed snapshot, so the file
                        // write below runs without holding either lock.
                        Collections.unmodifiableMap(HashMap(mutableMap.map))
                    }
                    // Keeps the same map and only clears the mark.
                    keysReference.set(keysReference.reference, false)
                }
            }
            if (groupMap != null) {
                val owner = group.owner as DialogBuilder
                val groupStore = owner.groupStore as KeyValueFileStore
                val groupKey = owner.groupKey as String
                // applyKeys chooses between the "internal-keys" and "keys" files in the groupKey
                // directory.
                val file =
                    if (group.applyKeys) groupStore.directory.resolve(groupKey, "internal-keys")
                    else groupStore.directory.resolve(groupKey, "keys")
                var writer: BufferedWriter? = null
                try {
                    val json = JSONObject(groupMap as Map<*, *>).toString()
                    writer = BufferedWriter(
                        OutputStreamWriter(
                            FileOutputStream(file),
                            KeyValueFileStore.UTF_8
                        )
                    )
                    writer.write(json)
                    writer.flush()
                } catch (e: Exception) {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Error serializing key/value metadata.",
                        e
                    )
                    // On any failure the file is deleted, so no partly written JSON is left to be
                    // read later.
                    KeyValueFileStore.deleteFile(file)
                } finally {
                    IoUtils.closeOrLog(writer, "Failed to close key/value metadata file.")
                }
            }
            // Task 10 returns null whether or not anything was written.
            null
        }
        // Returns whatever the ComponentProvider holds under "firebase".
        11 -> {
            (input as ComponentProvider).get("firebase")
        }
        else -> {
            var inStream: FileInputStream? = null
            var data: Any? = null
            // Reads are serialised per MetadataFile instance. The whole file is read into one
            // buffer sized by available() and decoded as UTF-8 JSON.
            synchronized(input as MetadataFile) {
                try {
                    inStream = input.context.openFileInput(input.fileName)
                    val available = inStream!!.available()
                    val bytes = ByteArray(available)
                    inStream!!.read(bytes, 0, available)
                    val content = String(bytes, charset("UTF-8"))
                    data = MetadataParser.parse(JSONObject(content))
                } catch (e: JSONException) {
                    // unreadable content yields null
                } catch (e: FileNotFoundException) {
                    // a missing file yields null
                } finally {
                    if (inStream != null) {
                        inStream!!.close()
                    }
                }
            }
            // data stays null for a missing file or invalid JSON; other exceptions, such as an
            // IOException from read, propagate out of call.
            data
        }
    }
}
