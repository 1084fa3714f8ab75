package filter

/** The address fields' input filter under the name this package's form imports. */
typealias AddressInputFilter = app.filter.AddressInputFilter
