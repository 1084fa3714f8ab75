/*
 * Sheet list plus isEnded and lastId, defaulting to empty, false, zero.
 */
package co.valmetro.weply.entity

class ReturnExchangeOrderSheets {
    var returnExchangeOrderList: MutableList<ReturnExchangeOrderSheet> = ArrayList()

    var isEnded = false

    var lastId = 0L
}
