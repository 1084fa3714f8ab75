package app.orderdetail2

/** What a return detail's item row tells its screen: the track action was tapped. */
interface OrderProductDetailListener {
    fun selectProduct()
}
