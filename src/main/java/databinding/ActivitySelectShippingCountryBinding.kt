package databinding

/** The country picker's binding (layout activity_select_shipping_country_data) under the name its confirm button reads it by. */
typealias ActivitySelectShippingCountryBinding = app.databinding.ProductSearchBaseBinding
