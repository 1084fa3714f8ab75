package app.exchangeorder

/** The step-1 list's way back to its view (and through it the presenter), as the adapter holds it. */
class ExchangeOrderListHost(val owner: ExchangeOrderState1View)
