/*
 * Handles both outcomes of loading the sender list. Kind 0 receives the list, replaces the
 * presenter's senders, keeps or resets the selection, and refills the screen's adapter before
 * releasing the lock. Any other kind passes the Throwable to handleException.
 */
package app.shipping.sender

import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.UserSyvaZa
import co.valmetro.weply.entity.parcel.UserSyvaZaParcel
import co.valmetro.weply.screen.shop.checkout.shipping.sender.list.SyvaZaListPresenter
import android.content.Intent
import android.view.View
import app.databinding.ListBaseBinding

class SenderListCallback(val presenter: SyvaZaListPresenter, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (kind) {
            0 -> {
                t as List<UserSyvaZa>
                val presenter = presenter
                presenter.senders.clear()
                presenter.senders.addAll(t)

                // An empty list clears the selection, shows the empty text and sets the result
                // code to -1.
                if (t.isEmpty()) {
                    ((presenter.activity.bindingView as SenderListScreen).binding as ListBaseBinding).emptyTextView.visibility = View.VISIBLE
                    presenter.syvaZa = null
                    presenter.setResultCode(-1)
                } else {
                    ((presenter.activity.bindingView as SenderListScreen).binding as ListBaseBinding).emptyTextView.visibility = View.GONE

                    // Keep the current selection if it is still listed, otherwise select the first sender
                    if (t.none { presenter.syvaZa?.userSyvaZaId == it.userSyvaZaId }) {
                        // first() cannot fail here, because this branch runs only for a non-empty
                        // list.
                        t.first().let {
                            presenter.resultIntent = Intent().apply { putExtra("syvaZa", UserSyvaZaParcel(it)) }
                            presenter.syvaZa = it
                        }
                    }

                    ((presenter.activity.bindingView as SenderListScreen).binding as ListBaseBinding).addTextView.visibility =
                        if (t.size < 10) View.VISIBLE else View.INVISIBLE

                    (presenter.activity.bindingView as SenderListScreen).apply {
                        // Each sender becomes a type 2 item, and one type 3 item is appended, so 3
                        // senders give 4 items. The add button above stays visible only while
                        // there are fewer than 10 senders.
                        adapter.replaceItems(t.map { AnyItem(2, it) } + AnyItem(3, Any()))
                        this.adapter.selectedAddress = presenter.syvaZa
                        this.adapter.notifyDataSetChanged()
                    }
                }

                // releaseLock is reached only on the success path; the error branch leaves the
                // lock untouched.
                presenter.releaseLock()
            }
            else -> {
                t as Throwable
                // The failure is passed on unchanged.
                presenter.handleException(t)
            }
        }
    }
}
