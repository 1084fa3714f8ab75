/*
 * Builds and keeps up to date the exchange request form. The reason field and the guide link get
 * ExchangeOrderClickListener, the quantity input gets QuantityTextWatcher, and the confirm button
 * gets ClickDispatcher with code 26. The confirm button starts disabled. After a reason is picked
 * or the photos change, canSubmit decides whether to enable it: it needs a chosen reason,
 * non-blank text in the input and at least one photo. The photo area holds up to three PhotoView
 * slots, with one empty slot kept at the end while there is room.
 */
package exchange.order.state2

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.artist.ArtistShopContract
import app.artist.FragmentDialogHelper
import app.base.BaseFragment2
import co.valmetro.weply.R
import app.databinding.InputFieldBinding
import ixterix.ReturnExchangePhotoView as PhotoView
import app.cart.shipping.QuantityTextWatcher
import app.dialog.ClickDispatcher

class ExchangeOrderState2View(fragment: BaseFragment2<*, *>) : FragmentDialogHelper(fragment),
    ArtistShopContract {

    /**
     * Set to true only by ExchangeReasonSelectListener and read by canSubmit; nothing here sets it
     * back to false.
     */
    var reasonSelected: Boolean = false // selected reason for exchange


    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return inflateBinding(R.layout.fragment_exchange_order_state2_data, inflater, parent)
    }

    override fun bindContext(context: Context) {
        (binding as InputFieldBinding).apply {
            countInputBinding.apply {
                thirdTextView.text = getString(R.string.t_exchange_reason_for_exchange)
                firstTextView.visibility = View.GONE
            }

            // Type 0 opens the reason picker. Type 1 reaches the listener's else branch and opens
            // the photo guideline screen.
            descriptionTextView.setOnClickListener(
                ExchangeOrderClickListener(
                    this@ExchangeOrderState2View,
                    0
                )
            )
            titleTextView.setOnClickListener(
                ExchangeOrderClickListener(
                    this@ExchangeOrderState2View,
                    1
                )
            )

            // The form starts with a single empty slot, so inputLayout's childCount is 1 while no
            // photo has been added.
            addPhotoSlot()

            inputEditText.addTextChangedListener(QuantityTextWatcher(1, this, this@ExchangeOrderState2View))

            confirmButton.apply {
                // bindContext never enables the button itself; only showPhotos and the reason
                // listener can turn it on through canSubmit.
                isEnabled = false
                setOnClickListener(
                    ClickDispatcher(
                        26,
                        binding,
                        this@ExchangeOrderState2View
                    )
                )
            }
        }
    }

    /**
     * Appends one empty PhotoView at the end of inputLayout, with an AnimBuilder tied to this view
     * as its listener.
     */
    private fun addPhotoSlot() {
        val photoContainer = PhotoView(getContext2())
        photoContainer.listener = AnimBuilder(this, photoContainer)
        (binding as InputFieldBinding).inputLayout.addView(photoContainer)
    }

    fun showPhotos(imageUrl: List<Uri>) {
        (binding as InputFieldBinding).apply {
            // Rebuilds from scratch. For two uris: after the first, slot 0 is filled and slot 1 is
            // added empty (childCount 2). After the second, slot 1 is filled and slot 2 is added
            // (childCount 3). A third uri fills slot 2 and adds no more slots.
            inputLayout.removeAllViews()
            addPhotoSlot()
            imageUrl.forEach { item ->
                when (inputLayout.childCount) {
                    1 -> {
                        (inputLayout.getChildAt(0) as PhotoView).setPhoto(item)
                        addPhotoSlot()
                    }
                    2 -> {
                        (inputLayout.getChildAt(1) as PhotoView).setPhoto(item)
                        addPhotoSlot()
                    }
                    3 -> {
                        (inputLayout.getChildAt(2) as PhotoView).setPhoto(item)
                    }
                }
            }

            confirmButton.isEnabled = canSubmit()
        }
    }

    fun canSubmit(): Boolean {
        val binding = binding as InputFieldBinding
        // childCount above 1 means at least one slot holds a photo, because a single child is only
        // the empty starting slot.
        return if (reasonSelected && !binding.inputEditText.text.isNullOrBlank() && binding.inputLayout.childCount > 1)
            true
        else
            false
    }
}
