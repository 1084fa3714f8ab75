package app.exchangedetail

import co.valmetro.weply.entity.ReturnExchangeOrderDetail

/** The exchange detail screen's view: it shows a loaded detail. */
interface ExchangeDetailViewContract {
    fun loadExchangeOrderDetail(detail: ReturnExchangeOrderDetail)
}
