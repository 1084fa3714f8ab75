package countryselect

/** The country picker's view under the name its confirm button reads it by. */
typealias SelectShippingCountryView = app.country.ShippingCountryPresenter
