/*
 * Binds one UserShippingAddress into a ShippingAddressView2 and routes its clicks back through the
 * owning adapter's listener. Each bind sets name, address, phone, caution visibility, enabled
 * state, name color, default badge and selection, so a recycled view keeps none of a previous
 * row's state. The caution text and the selection also depend on the adapter's pickupCountryCode,
 * language and selectedAddress, which are read at bind time.
 */
package shop.shipping

import androidx.recyclerview.widget.RecyclerView
import co.valmetro.weply.R
import co.valmetro.weply.entity.UserShippingAddress
import compat.ContextServices
import country.CountryNameResolver

class ShippingAddressViewHolder(
    private val adapter: ShippingAddressAdapter,
    private val addressView: ShippingAddressView2
) : RecyclerView.ViewHolder(addressView) {

    init {
        // Both callbacks pass adapterPosition at click time, which is RecyclerView.NO_POSITION
        // (-1) if the row is no longer in the adapter.
        addressView.setOnClickListener { adapter.listener?.onUserNXShipping(this.adapterPosition) }
        addressView.listener = object : AppPackage {
            override fun onClickEdit() {
                adapter.listener?.onEdit(this@ShippingAddressViewHolder.adapterPosition)
            }
        }
    }

    private var shippingAddress: UserShippingAddress? = null

    fun bindTo(address: UserShippingAddress) {
        shippingAddress = address
        addressView.name = address.getName(adapter.language)
        addressView.address = address.tINNAddress
        addressView.phoneNumber = address.phoneNumber.formattedText

        val invalidReasonType = address.invalidReasonType
        if (invalidReasonType == null) {
            addressView.cautionVisible = false
        } else {
            addressView.cautionVisible = true
            when (address.invalidReasonType) {
                UserShippingAddress.InvalidReasonType.NOT_SUPPORTED_PICKUP_COUNTRY -> {
                    val pickupCountryCode = adapter.pickupCountryCode
                    // For example, with a null or whitespace-only pickup code the caution is
                    // hidden even though the address has an invalid reason.
                    if (pickupCountryCode.isNullOrBlank()) {
                        addressView.cautionVisible = false
                    } else {
                        // The reason's string takes the resolved country name as its format
                        // argument.
                        addressView.caution = addressView.context.getString(
                            invalidReasonType.nameResId,
                            CountryNameResolver.resolve(
                                addressView.context,
                                adapter.language,
                                pickupCountryCode
                            )
                        )
                    }
                }
                else -> {
                    addressView.caution = addressView.context.getString(invalidReasonType.nameResId)
                }
            }
        }

        addressView.isEnabled = address.isValidShippingCountry
        if (address.isDefaultAddress) {
            addressView.setNameColorStateList(
                ContextServices.getColorStateList(
                    itemView.context,
                    R.color.selector_shipping_address_default
                )
            )
        } else {
            addressView.setNameColorStateList(
                ContextServices.getColorStateList(
                    itemView.context,
                    R.color.selector_shipping_address_address
                )
            )
        }
        addressView.setDefault(address.isDefaultAddress)
        // Only rows in a valid shipping country can appear selected, and the match is made by id
        // rather than by object identity.
        if (address.isValidShippingCountry) {
            addressView.isSelected = adapter.selectedAddress?.userShippingAddressId == address.userShippingAddressId
        } else {
            addressView.isSelected = false
        }
    }
}
