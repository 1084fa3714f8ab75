/*
 * A zero-argument action whose kind selects its work. Kinds 0 and 1 log a click analytics event
 * and return Unit. Any other kind returns the value parameter at index from a callable descriptor.
 * For the logging kinds, target is the clicked recent product (kind 0) or payment method (kind 1),
 * and index is logged as a one-based position.
 */
package app.shop

import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.entity.RecentlyProduct
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ParameterDescriptor
import analytics2.AnalyticsCategory
import analytics2.AnalyticsDispatcher
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails
import app.support.LambdaBase

class TrackingAction(val index: Int, val kind: Int, val target: Any) : Function0<Any?>, LambdaBase(0) {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                sendEvent()
                return Unit
            }
            1 -> {
                sendEvent()
                return Unit
            }
            else -> {
                val descriptor = target as CallableMemberDescriptor
                // An index beyond the descriptor's parameter list throws.
                return descriptor.valueParameters[index] as ParameterDescriptor
            }
        }
    }

    fun sendEvent() {
        // A local copy is used, so the prefix increment leaves index unchanged; e.g. index 0 is
        // logged as "1".
        var position = index
        when (kind) {
            0 -> {
                // Only the sale id and position are filled; the other detail slots are null, and
                // params are tagged "shop".
                AnalyticsDispatcher.logEvent(TrackingScreen.SHOP, EventAction.CLICK, AnalyticsCategory.RECENT_VIEW_PRODUCT_DETAIL, SaleDetails(null, (target as RecentlyProduct).saleId.toString(), null, null, null, null, null, null, null, null, null, null, null, (++position).toString(), null, null, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("shop"), 268402679))
            }
            else -> {
                // Only the payment method name and position are filled, with params tagged
                // "payment".
                AnalyticsDispatcher.logEvent(TrackingScreen.PAYMENT, EventAction.CLICK, AnalyticsCategory.PAYMENT_METHOD, SaleDetails(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, (target as PaymentMethod).name, (++position).toString(), null, null, null, null, null, AnalyticsParams.buildEventParams("payment"), 262143999))
            }
        }
    }
}
