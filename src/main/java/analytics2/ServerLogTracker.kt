/*
 * Turns a screen event into a JSON log record and posts it to the server through ApiGateway; the
 * other TrackerBase hooks have empty bodies here. execute builds an ordered map of category,
 * action, optional label and value, plus a nested event_property map of user, app settings and the
 * SaleDetails fields. That map is serialized into a LogDto, and the request is subscribed with
 * separate success and error consumers.
 */
package analytics2

import android.app.Application
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.repository.remote.dto.request.LogDto
import org.json.JSONObject
import root.detect.EventLiveData
import app.async.LambdaDispatcher
import app.analytics.ActionError
import app.analytics.SaleDetails
import app.config.AppConfig
import app.config.ConsumerAdapter
import app.observers.CallbackObserver
import app.elsalin.ShopCurrencyPrefs as PreferenceStore
import api.ApiGateway

class ServerLogTracker(application: Application) : TrackerBase(application) {
    val logService = EventLiveData()

    override fun setItems(baseNotificationList: List<co.valmetro.weply.entity.BaseNotification>) {
    }

    override fun onFailure(customEvent: ActionError) {
    }

    override fun execute(
        category: TrackingScreen,
        action: EventAction,
        label: AnalyticsCategory?,
        value: String?,
        eventProperty: SaleDetails) {
        // LinkedHashMap keeps insertion order, so keys appear in the JSON string in the order they
        // are put below.
        JSONObject(LinkedHashMap<String, Any?>().apply {
            put("event_category", category.code)
            put("event_action", action.code)
            label?.run { put("event_label", this.code) }// 라벨이 null이 아닐 경우 전달하는 이벤트 라벨
            if (value != null && value.isNotBlank()) put("event_value", value) // 벨류값이 null 또는 공백이 아닐 경우 value값 전달
            put("event_property", LinkedHashMap<String, Any?>().apply {
                // A missing user key is sent as the literal string NULL rather than being left
                // out.
                put("user_key", AppConfig.userKey ?: "NULL")
                // Uses the event's own artist id unless it is blank or the string NULL, in which
                // case the current artist's id is used; for example, labelArtistId NULL with
                // artist id 12 gives 12.
                put("label_artist_id", eventProperty.labelArtistId.run {
                    return@run if (this == "NULL" || this.isBlank()) null else this
                } ?: AppConfig.artist.id.toString())
                // Falls back to the artist stored in preferences
                if (get("label_artist_id").toString().isBlank() || get("label_artist_id") == "0") {
                    // The check reads back the value just put, so it catches a 0 from either the
                    // event or the current artist; in both cases the stored artist's id overwrites
                    // it.
                    put("label_artist_id", Artist.toArtist(PreferenceStore.prefs?.getString("103", null)).id.toString())
                }
                put("app_language", AppConfig.language.code)
                put("app_currency", AppConfig.currency.name)
                put("app_email_notification", eventProperty.appEmailNotification)
                put("app_push_notification", eventProperty.appPushNotification)
                put("sale_id", eventProperty.saleId)
                put("sale_stock_ids", eventProperty.saleStockIds)
                put("order_sheet_number", eventProperty.orderSheetNumber)
                put("sale_status", eventProperty.saleStatus)
                put("is_pre_order", eventProperty.isPreOrder)
                put("is_special_gift", eventProperty.isSpecialGift)
                put("is_membership_only", eventProperty.isMembershipOnly)
                put("is_pickup", eventProperty.isPickup)
                put("is_digital_ticket", eventProperty.isDigitalTicket)
                put("is_icon_exclusive", eventProperty.isIconExclusive)
                put("parent_category", eventProperty.parentCategory)
                put("child_category", eventProperty.childCategory)
                put("display_order", eventProperty.displayOrder)
                put("title", eventProperty.title)
                put("subtitle", eventProperty.subtitle)
                put("property_id", eventProperty.propertyId)
                put("property_id_sub1", eventProperty.propertyIdSub1)
                // Taken from global config rather than the event; sent as NULL when the shop has
                // no type.
                put("shop_enum", AppConfig.artistShop.shopType?.name ?: "NULL")
                put("payment_method", eventProperty.paymentMethod)
                put("item_order", eventProperty.itemOrder)
                put("order_item_id", eventProperty.orderItemId)
                put("is_modify", eventProperty.isModify)
                put("project_code", eventProperty.projectCode)
                put("is_on", eventProperty.isOn)
                put("product_type", eventProperty.productType)
                // Added last, so any staticProperty key that matches one of the keys above
                // replaces that value.
                putAll(eventProperty.staticProperty)
            })
        }).apply {
            // The whole record, with event_property as a nested object, is sent as one JSON
            // string.
            val logDto = LogDto(toString())
            // Outcomes of the upload are routed to LogResultHandlers.SUCCESS or
            // LogResultHandlers.ERROR through the two ConsumerAdapters.
            ApiGateway.call(LambdaDispatcher(logDto, 18))
                .subscribe(
                    CallbackObserver(
                        0,
                        ConsumerAdapter(3, LogResultHandlers.SUCCESS),
                        ConsumerAdapter(4, LogResultHandlers.ERROR)
                    )
                )
        }
    }

    override fun showMessage(userKey: String) {
    }
}
