package countrylist

/** The country picker's list adapter under the name its row clicks read it by. */
typealias ShippingCountryAdapter = shipping.country.view.CountryAdapter
