/*
 * Runs one of several unrelated blocking jobs chosen by opcode, treating firstArg and secondArg as
 * whatever types that opcode casts them to, so a caller passing the wrong pair gets a
 * ClassCastException from call. Opcodes 0 to 3 return a Single, 4 and 6 a MaybeJust holding a QR
 * bitmap, 5 a ResponseData from an HTTP call, 7 an Int status, and every other opcode writes a
 * file and returns null. Each call does its work synchronously on the calling thread, touching
 * only the state reachable through the objects its branch is given.
 */
package app.async.jobs

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import app.core.ResponseData
import app.download.NetworkHelper
import app.download.ShopType
import app.download.WebHeaderType
import app.order.detail.OrderDetailView2
import app.product.Product
import app.qrcode.QrCodeUtils
import app.elsalin.ShopCurrencyPrefs
import app.util.DisplayUtils
import app.base.ActivityViewBase
import co.valmetro.weply.entity.RecentlyProduct
import co.valmetro.weply.entity.ShippingCountry
import co.valmetro.weply.repository.local.db.AppDatabase
import co.valmetro.weply.screen.common.search.country.SelectShippingCountryPresenter
import co.valmetro.weply.screen.common.searchcountry.SearchCountryPresenter
import com.google.firebase.messaging.v_2
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.zxing.WriterException
import currency.CurrencyType
import io.reactivex.Single
import org.json.JSONException
import thankyou.ThankYouActivity2
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import java.io.IOException
import java.util.Queue
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import io.reactivex.internal.operators.maybe.MaybeJust

/**
 * Only opcode 5 accepts a null secondArg; every other branch casts its arguments to non-null
 * types, so a null there fails at the cast.
 */
class BackgroundTask(val opcode: Int, val firstArg: Any?, val secondArg: Any?) : Callable<Any?> {
    @Throws(WriterException::class, IOException::class, JSONException::class)
    override fun call(): Any? {
        return when (opcode) {
            0 -> {
                // Stores the enum constant's name, so CurrencyType.KRW is saved as "KRW", which
                // CurrencyParser maps back to the same constant.
                ShopCurrencyPrefs.saveCurrencyCode(firstArg as ShopType, (secondArg as CurrencyType).name)
                Single.just(true)
            }
            1 -> {
                val recentlyProduct = firstArg as RecentlyProduct
                val database = secondArg as AppDatabase
                val shop = recentlyProduct.shop
                // With no shop there is no name for the Product, so the branch returns
                // Single.just(false) and never opens a transaction.
                if (shop == null) {
                    Single.just(false)
                } else {
                    // Each save records the current System.currentTimeMillis() as the product's
                    // time.
                    val product = Product(
                        recentlyProduct.artistId, shop.name, recentlyProduct.saleId,
                        recentlyProduct.imageUrl, recentlyProduct.name, System.currentTimeMillis()
                    )
                    // 트랜잭션 안에서 최근 본 상품을 저장한다
                    val dao = database.productDao()
                    // Checks that the call is off the main thread before the transaction starts;
                    // running this opcode on the main thread fails here.
                    dao.database.assertNotMainThread()
                    dao.database.beginTransaction()
                    // setTransactionSuccessful is reached only when the insert returns normally.
                    // endTransaction in finally runs on both success and failure.
                    try {
                        dao.productMapper.insert(product)
                        dao.database.setTransactionSuccessful()
                    } finally {
                        dao.database.endTransaction()
                    }
                    Single.just(true)
                }
            }
            // Opcodes 6 and 4 pick the getCaribook overload by the static type of the cast, so
            // both build the same QR image but read the host context from different view types.
            6 -> getCaribook(firstArg as ThankYouActivity2, secondArg as String)
            4 -> getCaribook(firstArg as OrderDetailView2, secondArg as String)
            5 -> {
                val url = firstArg as String
                val body = secondArg as String?
                val clientBuilder = OkHttpClient().newBuilder()
                val unit = TimeUnit.SECONDS
                clientBuilder.connectTimeout(30L, unit)
                clientBuilder.readTimeout(30L, unit)
                val client = clientBuilder.build()
                val requestBuilder = Request.Builder()
                requestBuilder.url(url)
                // Every header from the NORMAL set is added before the method is chosen, with each
                // key and value cast to String.
                for (entry in NetworkHelper.getHeaders(WebHeaderType.NORMAL).entries) {
                    requestBuilder.addHeader(entry.key as String, entry.value as String)
                }
                // 본문이 있으면 JSON POST 요청으로 보낸다
                if (body != null && !body.isBlank()) {
                    val requestBody = body.toRequestBody("application/json; charset=utf-8".toMediaType())
                    requestBuilder.method("POST", requestBody)
                }
                // Without a non-blank body no method is set, so the builder's default GET is sent;
                // a body of only spaces counts as blank and also yields GET.
                val request = requestBuilder.build()
                // Executes synchronously through the Firebase Performance wrapper, which records
                // the call's network metrics; an I/O failure surfaces as IOException from call.
                val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                val code = response.code
                val responseBody = response.body
                // The body is read fully into a string and a missing body gives null; HTTP error
                // codes are returned inside ResponseData rather than thrown.
                val bodyString = responseBody?.string()
                val message = response.message
                ResponseData(code, message, bodyString)
            }
            2 -> {
                val presenter = firstArg as SelectShippingCountryPresenter
                val query = secondArg as String
                // Case-insensitive substring match on displayName: query "kor" keeps "South
                // Korea", and an empty query keeps every country because every string contains the
                // empty string.
                presenter.filteredCountries.let { countries ->
                    Single.just(countries.filter { country -> (country as ShippingCountry).displayName.contains(query, true) })
                }
            }
            3 -> {
                val presenter = firstArg as SearchCountryPresenter
                val query = secondArg as String
                // Same filter as opcode 2, applied to shippingCountries of SearchCountryPresenter
                // instead of filteredCountries.
                presenter.shippingCountries.let { countries ->
                    Single.just(countries.filter { country -> (country as ShippingCountry).displayName.contains(query, true) })
                }
            }
            7 -> {
                // 메시지 인텐트를 큐에 넣고 앱의 메시징 서비스를 시작한다
                val context = firstArg as Context
                val intent = secondArg as Intent
                val serviceStarter = v_2.b()
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Starting service")
                }
                (serviceStarter.e as Queue<Intent>).offer(intent)
                // The original intent is offered to the queue above; this separate MESSAGING_EVENT
                // intent, limited to the app's own package, is what starts the service.
                val serviceIntent = Intent("com.google.firebase.MESSAGING_EVENT")
                serviceIntent.setPackage(context.packageName)
                var serviceClassName: String? = null
                // After one successful resolution later calls reuse the name cached in b; a failed
                // resolution leaves b null, so the next call resolves again, and the lock keeps
                // concurrent tasks from racing on b.
                synchronized(serviceStarter) {
                    val cachedName = serviceStarter.b as String?
                    if (cachedName != null) {
                        serviceClassName = cachedName
                    } else {
                        val serviceInfo = context.packageManager.resolveService(serviceIntent, 0)?.serviceInfo
                        if (serviceInfo == null) {
                            Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement")
                        } else {
                            val name = serviceInfo.name
                            // A service from another package, or one with no name, is not cached
                            // and the intent stays unrestricted by class.
                            if (context.packageName == serviceInfo.packageName && name != null) {
                                // A leading dot marks a name relative to the package: ".MyService"
                                // in package "com.example" becomes "com.example.MyService".
                                if (name.startsWith(".")) {
                                    serviceStarter.b = context.packageName + serviceInfo.name
                                } else {
                                    serviceStarter.b = serviceInfo.name
                                }
                                serviceClassName = serviceStarter.b as String?
                            } else {
                                Log.e(
                                    "FirebaseMessaging",
                                    "Error resolving target intent service, skipping classname enforcement. Resolved service was: "
                                            + serviceInfo.packageName + "/" + serviceInfo.name
                                )
                            }
                        }
                    }
                }
                // With a class name the intent targets exactly that component; without one,
                // Android resolves it by action and package alone.
                serviceClassName?.let { className ->
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: " + className)
                    }
                    serviceIntent.setClassName(context.packageName, className)
                }
                try {
                    val componentName: ComponentName?
                    if (serviceStarter.d(context)) {
                        componentName = com.google.firebase.messaging.e0_2.c(context, serviceIntent)
                    } else {
                        componentName = context.startService(serviceIntent)
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed")
                    }
                    // Return codes: -1 when a component was started, 404 when none was found, 401
                    // on SecurityException, 402 when a background start throws
                    // IllegalStateException.
                    if (componentName == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.")
                        404
                    } else {
                        -1
                    }
                } catch (e: SecurityException) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e)
                    401
                } catch (e: IllegalStateException) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: " + e)
                    402
                }
            }
            else -> {
                // 컨테이너 내용을 파일에 UTF-8로 기록한다
                val holder = firstArg as yf.d_2
                val container = secondArg as yf.e_2
                val storage = holder.b
                // Synchronizing on storage serializes writers that share it, so two tasks cannot
                // interleave bytes in the same file.
                synchronized(storage) {
                    // Mode 0 is Context.MODE_PRIVATE, which replaces any existing file named
                    // storage.b rather than appending to it.
                    val stream = storage.a.openFileOutput(storage.b, 0)
                    try {
                        // Writes the toString form of container.a as UTF-8 bytes; the finally
                        // block closes the stream even when the write throws.
                        stream.write(container.a.toString().toByteArray(charset("UTF-8")))
                    } finally {
                        stream.close()
                    }
                }
                // This branch serves every opcode outside 0 to 7, negatives included, and returns
                // null once the file is written.
                null
            }
        }
    }
    /**
     * Converts 202dp to pixels for the host context and encodes imageUri into a square QR bitmap
     * of that size; MaybeJust emits it once and completes.
     */
    private fun getCaribook(v: ActivityViewBase, imageUri: String): Any {
        val canvasSize = DisplayUtils.dpToPx(v.activity.getHostContext(), 202f)
        return MaybeJust(QrCodeUtils.createQrBitmap(canvasSize, canvasSize, imageUri))
    }
    /**
     * Same as the ActivityViewBase overload, reached from opcode 4 with an OrderDetailView2.
     */
    private fun getCaribook(v: OrderDetailView2, imageUri: String): Any {
        val canvasSize = DisplayUtils.dpToPx(v.activity.getHostContext(), 202f)
        return MaybeJust(QrCodeUtils.createQrBitmap(canvasSize, canvasSize, imageUri))
    }
}
