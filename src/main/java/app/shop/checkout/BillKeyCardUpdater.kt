/*
 * Acts as three unrelated callbacks over the same three fields, and each method casts them to the
 * types it needs. accept rewrites the matched flags in the checkout's card list against a bill
 * key, then refreshes the card view. The Void continuation may cache a completed task on a client.
 * The Int continuation either passes its task through or chains a follow-up call.
 */
package app.shop.checkout

import android.content.Context
import android.content.Intent
import co.valmetro.weply.entity.EvleraCard
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import databinding.ShopCheckoutBinding
import io.reactivex.functions.Consumer

class BillKeyCardUpdater : Consumer<Any?>, Continuation<Int, Any?>,
    SuccessContinuation<Void?, yf.e_2> {
    /**
     * Cast differently per method: to the presenter in accept, the client in then(Void?), and an
     * Android Context in then(Task); a mismatched construction fails with ClassCastException.
     */
    val context: Any
    val data: Any
    val billKeyMatches: Boolean

    constructor(context: Context, data: Intent, billKeyMatches: Boolean) {
        this.context = context
        this.data = data
        this.billKeyMatches = billKeyMatches
    }

    constructor(context: Any, billKeyMatches: Boolean, data: Any) {
        this.context = context
        this.billKeyMatches = billKeyMatches
        this.data = data
    }

    override fun accept(o: Any?) {
        val presenter = context as ShopCheckoutPresenter
        val billKey = data as String
        presenter.orderCheckout?.let {
            // Example: with data "A" and billKeyMatches false, cards with bill keys A and B become
            // matched true and false; with billKeyMatches true every card becomes unmatched. A
            // null card list becomes an empty list.
            it.evleraCard = it.evleraCard?.copy(
                cardList = presenter.orderCheckout?.evleraCard?.cardList?.map { cardInformation: EvleraCard.CardInformation ->
                    cardInformation.copy(
                        matched = !billKeyMatches && cardInformation.billKey == billKey
                    )
                } ?: emptyList()
            )
        }
        ((presenter.activity.bindingView as ShopCheckoutView).binding as ShopCheckoutBinding)
            .evleraCardView.evleraCard = presenter.orderCheckout?.evleraCard

        presenter.releaseLock()

    }

    override fun then(result: Void?): Task<yf.e_2> {
        val client = context as yf.d_2
        val value = data as yf.e_2
        val instances = yf.d_2.d
        if (billKeyMatches) {
            // The client's field c is replaced under the client's monitor only when billKeyMatches
            // is set; the same completed value is returned either way.
            synchronized(client) {
                client.c = Tasks.forResult(value)
            }
        }
        return Tasks.forResult(value)
    }

    override fun then(task: Task<Int>): Any? {
        val appContext = context as Context
        val intent = data as Intent
        val lock = com.google.firebase.messaging.h_2.c
        // Status 402 is retried through the helper on supported platform versions.
        return if (PlatformVersion.isAtLeastO() && (task.result as Int) == 402)
            com.google.firebase.messaging.h_2.a(appContext, intent, billKeyMatches)
                .continueWith(l.a_2(8), de.f_2(12))
        else task
    }

}
