package app.returndetail.internal

import co.valmetro.weply.entity.ReturnExchangeOrderDetail

/** The return detail screen's view: it shows a loaded detail. */
interface ReturnDetailView {
    fun loadDetail(detail: ReturnExchangeOrderDetail)
}
