/*
 * Builds one row of the shipping company list. It inflates the layout into itself, binds five
 * child views by id into ViewShippingCompanyItemBinding, and sets 14 dp side and 16 dp top and
 * bottom padding with a selector background. The setters then fill the name, cost, cost note and
 * delivery note, and show or hide the check mark and the two notes. Hidden views use GONE, so they
 * take no space. deliveryCompanyId is kept as given and not used inside the view.
 */
package app.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.DisplayUtils
import app.view.ViewFinder
import app.viewbinding.ViewShippingCompanyItemBinding
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView

class ShippingCompanyItemView(val deliveryCompanyId: Long, context: Context) : ConstraintLayout(context, null, 0) {

    val binding: ViewShippingCompanyItemBinding

    init {
        // Passing this as root attaches the inflated views to this layout, so the lookups below
        // search its children.
        LayoutInflater.from(context).inflate(R.layout.view_shipping_company_item, this)
        // The first required id missing from the layout throws a NullPointerException naming that
        // id's resource, so a layout mismatch fails when the row is built rather than in a later
        // setter.
        val checkImageView = ViewFinder.findChildViewById(this, R.id.checkImageView) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.checkImageView))
        val costInformationTextView = ViewFinder.findChildViewById(this, R.id.costInformationTextView) as BeNXTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.costInformationTextView))
        val costTextView = ViewFinder.findChildViewById(this, R.id.costTextView) as BeNXTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.costTextView))
        val deliveryInformationTextView = ViewFinder.findChildViewById(this, R.id.deliveryInformationTextView) as BeNXTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.deliveryInformationTextView))
        val nameTextView = ViewFinder.findChildViewById(this, R.id.nameTextView) as BeNXTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.nameTextView))
        binding = ViewShippingCompanyItemBinding(
            this,
            checkImageView,
            costInformationTextView,
            costTextView,
            deliveryInformationTextView,
            nameTextView
        )
        DisplayUtils.dpToPx(context, HORIZONTAL_PADDING_DP).let { horizontalPadding ->
        DisplayUtils.dpToPx(context, VERTICAL_PADDING_DP).let { verticalPadding ->
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }}
        // A selector background lets the row's look follow its state, such as the selected state
        // that ActionClickListener checks before acting on a tap.
        setBackgroundResource(R.drawable.selector_checkout_shippingcompany_bg)
    }

    fun setCheckImageVisible(isVisible: Boolean) {
        binding.checkImageView.visibility = when (isVisible) {
            true  -> View.VISIBLE
            false -> View.GONE
        }
    }

    fun setName(name: String) {
        (binding.nameTextView as BeNXTextView).text = name
    }

    fun setCost(price: String) {
        (binding.costTextView as BeNXTextView).text = price
    }

    fun setCostInformationVisible(isVisible: Boolean) {
        binding.costInformationTextView.visibility = when (isVisible) {
            true  -> View.VISIBLE
            false -> View.GONE
        }
    }

    fun setCostInformation(information: String) {
        binding.costInformationTextView.text = information
    }

    fun setDeliveryInformationVisible(isVisible: Boolean) {
        binding.deliveryInformationTextView.visibility = when (isVisible) {
            true  -> View.VISIBLE
            false -> View.GONE
        }
    }

    fun setDeliveryInformation(information: String) {
        (binding.deliveryInformationTextView as BeNXTextView).text = information
    }

    companion object {
        private const val HORIZONTAL_PADDING_DP = 14f
        private const val VERTICAL_PADDING_DP = 16f
    }
}
