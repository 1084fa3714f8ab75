package initializers

import androidx.databinding.DataBindingUtil
import app.databinding.WebViewToolbarBinding
import co.valmetro.weply.R
import co.valmetro.weply.screen.shop.order.EximbayActivity
import co.valmetro.weply.screen.shop.order.KakaoPayActivity
import co.valmetro.weply.screen.shop.order.KomojuActivity
import co.valmetro.weply.screen.shop.order.OrderActivity
import co.valmetro.weply.screen.shop.order.TossActivity

/**
 * The payment screens' binding, made on first use: sets the screen's content to the
 * activity_order_data layout. Tags 1 to 5 (kinds 1 to 5 of shop.list.TaggedSupplier, whose other
 * kinds are Kotlin-reflection internals that do not build here) pick the activity: 1 Eximbay,
 * 2 KakaoPay, 3 Komoju, 4 Order, any other Toss.
 */
class BindingInitializer(val payload: Any?, val tag: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (tag) {
        1 -> DataBindingUtil.setContentView<WebViewToolbarBinding>(payload as EximbayActivity, R.layout.activity_order_data)
        2 -> DataBindingUtil.setContentView<WebViewToolbarBinding>(payload as KakaoPayActivity, R.layout.activity_order_data)
        3 -> DataBindingUtil.setContentView<WebViewToolbarBinding>(payload as KomojuActivity, R.layout.activity_order_data)
        4 -> DataBindingUtil.setContentView<WebViewToolbarBinding>(payload as OrderActivity, R.layout.activity_order_data)
        else -> DataBindingUtil.setContentView<WebViewToolbarBinding>(payload as TossActivity, R.layout.activity_order_data)
    }
}
