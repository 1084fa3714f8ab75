/*
 * Sends selected analytics events to one SDK per instance. In mode 0 it initialises and starts
 * AppsFlyer at construction and logs a filtered set of events with a property map. In other modes
 * execute logs only a purchase event through a lazily created FirebaseAnalytics. Each execute
 * branch first runs a nested when that yields true for allowed category, action and label
 * combinations and null otherwise, and returns early on null. showMessage sets the AppsFlyer
 * customer user id only in mode 0, and setItems and onFailure do nothing.
 */
package analytics2

import app.analytics.ActionError
import app.analytics.SaleDetails
import android.app.Application
import co.valmetro.weply.R
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.BaseNotification
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import app.config.AppConfig
import app.elsalin.ShopCurrencyPrefs
import text.StringFormatter
import tracking.AppsFlyerListener

class AppsFlyerTracker(application: Application, val mode: Int): TrackerBase(application) {

    /**
     * Holds a Lazy<FirebaseAnalytics> in mode 1 and the tag string in any other mode; execute
     * casts it back only in its non-zero branch.
     */
    val tracker: Any?

    init {
        tracker = when (mode) {
            // Firebase is not touched until the first purchase event reads value.
            1 -> lazy {
                FirebaseAnalytics.getInstance(application)
            }
            else -> {
                AppsFlyerListener().let { conversionData ->
                    AppsFlyerLib.getInstance().init(
                        application.getString(R.string.appsflyer_api_key),
                        conversionData,
                        application.applicationContext
                    )

                }
                AppsFlyerLib.getInstance().start(application)
                AppsFlyerLib.getInstance().setDebugLog(false)
                "[AppsFlyer]"
            }
        }
    }



    override fun execute(
        category: TrackingScreen,
        action: EventAction,
        label: AnalyticsCategory?,
        screen: String?,
        eventProperty: SaleDetails
    ) { when (mode) {
        0 -> {
            // The allowed pairs are: category ordinal 18 with action case 1 and label
            // PAYMENT_COMPLETED; 14 with case 3 and ADD_CART; 13 with case 2 and any label; and 10
            // with case 3 and BANNER. ActionSwitchMaps turns the action ordinal into these case
            // numbers.
            when (category.ordinal) {
                18 -> when (ActionSwitchMaps.`$SwitchMap$analytics2$EventAction`[action.ordinal]) {
                    1 -> when (label) {
                        AnalyticsCategory.PAYMENT_COMPLETED -> true
                        else -> null
                    }
                    else -> null
                }
                14 -> when (ActionSwitchMaps.`$SwitchMap$analytics2$EventAction`[action.ordinal]) {
                    3 -> when (label) {
                        AnalyticsCategory.ADD_CART -> true
                        else -> null
                    }
                    else -> null
                }
                13 -> when (ActionSwitchMaps.`$SwitchMap$analytics2$EventAction`[action.ordinal]) {
                    2 -> true
                    else -> null
                }
                10 -> when (ActionSwitchMaps.`$SwitchMap$analytics2$EventAction`[action.ordinal]) {
                    3 -> when (label) {
                        AnalyticsCategory.BANNER -> true
                        else -> null
                    }
                    else -> null
                }
                else -> null
            } ?: return

            // For example, category value "a", action value "b" and no label give "a/b"; with
            // label value "c" the name is "a/b/c".
            val matchEventName =
                if (label == null) StringFormatter.concat(category.value, "/", action.value)
                else category.value + "/" + action.value + "/" + label.value

            // The string "NULL" is sent as user_key when AppConfig.region is null.
            var appsFlyerKey = "NULL"
            AppConfig.region?.let { region ->
                appsFlyerKey = region
            }

            var labelArtistId = eventProperty.labelArtistId
            // "NULL" marks a missing id; the fallback reads the Artist JSON that StorageTask task
            // 1 saves under "103".
            if (labelArtistId == "NULL") {
                val userArtistInfo = Artist.toArtist(ShopCurrencyPrefs.prefs?.getString("103", null))
                labelArtistId = userArtistInfo.id.toString()
            }

            val mainValues = mutableMapOf<String, Any?>(
                Pair("user_key", appsFlyerKey),
                Pair("label_artist_id", labelArtistId),
                Pair("app_language", AppConfig.language.code),
                Pair("sale_id", eventProperty.saleId),
                Pair("sale_stock_ids", eventProperty.saleStockIds),
                Pair("parent_category", eventProperty.parentCategory),
                Pair("child_category", eventProperty.childCategory),
                Pair("property_id", eventProperty.propertyId),
            )

            val shopType = AppConfig.artistShop.shopType
            mainValues["shop_enum"] = shopType?.name ?: "NULL"

            // af_currency and af_revenue are added only when there is a price, so events without
            // one carry neither key.
            eventProperty.price?.let { price ->
                mainValues["af_currency"] = AppConfig.currency.name
                mainValues["af_revenue"] = price.toDouble()
            }

            AppsFlyerLib.getInstance().logEvent(application, matchEventName, mainValues)
        }
        else -> {
            // This branch covers every mode other than 0. It logs only when both ModeSwitchMaps
            // lookups give 1 and the label is PAYMENT_COMPLETED.
            if ((when (ModeSwitchMaps.`$SwitchMap$analytics2$TrackingScreen`[category.ordinal]) {
                    1 -> {
                        when (ModeSwitchMaps.`$SwitchMap$analytics2$EventAction`[action.ordinal]) {
                            1 -> when (label) {
                                AnalyticsCategory.PAYMENT_COMPLETED -> true
                                else -> null
                            }
                            else -> null
                        }
                    }
                    else -> null
                }) == null) return

            tracker as Lazy<FirebaseAnalytics>
            // The first read of value creates the FirebaseAnalytics instance; the purchase
            // parameters come straight from eventProperty.extras.
            tracker.value.logEvent("purchase", eventProperty.extras)
        }

    } }

    override fun showMessage(userKey: String) = when (mode) {
        0 -> {
            AppsFlyerLib.getInstance().setCustomerUserId(userKey)
        }
        else -> {}
    }

    override fun setItems(baseNotificationList: List<BaseNotification>) {

    }

    override fun onFailure(customEvent: ActionError) {

    }

}
