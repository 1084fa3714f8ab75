package returnexchangecallbacks

/** The consumer adapter (kind, function) under the name the return/exchange list's paging uses. */
typealias ReturnExchangeConsumer = app.returndetail.internal.SwitchedFunctionAdapter
