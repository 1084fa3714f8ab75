/*
 * Builds and updates the return-reason form, which has a reason row, a photo row, a text field and
 * a submit button. The submit button starts disabled, and canSubmit re-checks it when a reason is
 * picked or the photos are reset. Photo slots are ReturnExchangePhotoView children of
 * contentLayout.
 */
package app.ui.click

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.artist.ArtistShopContract
import app.artist.FragmentDialogHelper
import app.base.BaseFragment2
import app.cart.shipping.QuantityTextWatcher
import app.databinding.SearchInputBaseBinding
import co.valmetro.weply.R
import ixterix.ReturnExchangePhotoView

class ReturnOrderState2View(fragment: BaseFragment2<*, *>): FragmentDialogHelper(fragment), ArtistShopContract {
    /**
     * ReturnTypeSelectListener sets this to true after a reason is chosen, and canSubmit requires
     * it.
     */
    var returnTypeSelected = false

    override fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View
    {
        return inflateBinding(R.layout.fragment_return_order_state2_data, layoutInflater, viewGroup)
    }

    override fun bindContext(context: Context)
    {
        val viewBinding = this.getTypedBinding<SearchInputBaseBinding>()
        viewBinding.countryList.titleTextView.setText(getText3(R.string.t_return_reason_for_return))
        // Kind 0 opens the reason list and kind 1 opens the photo guideline screen.
        viewBinding.hintTextView.setOnClickListener(ReturnOrderClickListener(this, 0))
        viewBinding.messageTextView.setOnClickListener(ReturnOrderClickListener(this, 1))
        addPhotoSlot()
        viewBinding.searchEditText.addTextChangedListener(QuantityTextWatcher(2, viewBinding, this))
        viewBinding.submitButton.isEnabled = false
        viewBinding.submitButton.setOnClickListener(ClickDispatcher(0, viewBinding, this))
    }

    fun addPhotoSlot()
    {
        val viewBinding = getTypedBinding<SearchInputBaseBinding>()
        val photoView = ReturnExchangePhotoView(getContext2())
        val listener = PhotoViewListener(this, photoView)
        photoView.listener = listener
        viewBinding.contentLayout.addView(photoView)
    }

    fun setPhotos(imageUrl: List<Uri>)
    {
        val viewBinding = this.getTypedBinding<SearchInputBaseBinding>()
        // Clearing the layout first and then adding one empty slot makes childCount one more than
        // the index of the next slot to fill, and the when below relies on this.
        viewBinding.contentLayout.removeAllViews()
        addPhotoSlot()
        for (uri in imageUrl) {
            // For example, with three URIs the children grow 1, 2, 3 and the photos land in slots
            // 0, 1 and 2. At three children no slot is added, so a fourth URI matches no branch
            // and is dropped.
            when (viewBinding.contentLayout.childCount) {
                1 -> {
                    val photoView = viewBinding.contentLayout.getChildAt(0) as ReturnExchangePhotoView
                    photoView.setPhoto(uri)
                    addPhotoSlot()
                }
                2 -> {
                    val photoView2 = viewBinding.contentLayout.getChildAt(1) as ReturnExchangePhotoView
                    photoView2.setPhoto(uri)
                    addPhotoSlot()
                }
                3 -> {
                    val photoView3 = viewBinding.contentLayout.getChildAt(2) as ReturnExchangePhotoView
                    photoView3.setPhoto(uri)
                }
            }
        }
        viewBinding.submitButton.isEnabled = canSubmit()
    }

    fun canSubmit(): Boolean
    {
        return if (returnTypeSelected) {
            val input = getTypedBinding<SearchInputBaseBinding>().searchEditText.text
            if (input != null && !input.isBlank()) {
                val viewBinding = getTypedBinding<SearchInputBaseBinding>()
                // When photos are placed by setPhotos, a second child exists only after the first
                // slot holds a photo, so more than one child means at least one photo.
                viewBinding.contentLayout.childCount > 1
            } else false
        } else false
    }
}
