package app.searchaddress

/** A search result row of the Korea address search. */
typealias AddressInterface = co.valmetro.weply.entity.Address
