package countryselect

/** The country lists' tag under the name the row clicks read it by. */
typealias CountrySelectListener = app.country.CountryAdapterCallback
