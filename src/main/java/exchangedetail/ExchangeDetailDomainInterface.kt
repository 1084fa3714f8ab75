package exchangedetail

/** The exchange detail loads and changes the same return/exchange sheet as the return detail. */
typealias ExchangeDetailDomainInterface = returndetail.ReturnDetailDomainInterface

/** The exchange detail's view as its presenter sees it. */
typealias ExchangeDetailContract = app.exchangedetail.ExchangeDetailViewContract
