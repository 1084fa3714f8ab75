package returnorder

/** The return request's screen view and its steps, under the names the click dispatcher uses. */
typealias ReturnOrderScreen = ReturnOrderActivity2
typealias ReturnOrderStep = ReturnOrderState
