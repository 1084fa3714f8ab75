package countrylist

/** A selectable country row under the name its click reads it by. */
typealias ShippingCountryViewHolder = shipping.country.view.SelectableCountryViewHolder
