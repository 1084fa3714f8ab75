package app.exchange

import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmetro.weply.entity.ExchangeInformation
import co.valmetro.weply.entity.UserShippingAddress

/**
 * The exchange wizard's state, one per activity (the step presenters take it activity-scoped):
 * the order from the intent, the server's exchange information, the step, and what each step
 * picks (items on exchangeInformation, the reason, photos and comment, the address).
 */
class ExchangeOrderViewModel : ViewModel() {
    var orderSheetNumber: Long = 0L
    var orderCountryCode: String? = null
    val orderState = MutableLiveData<ExchangeOrderState>()
    var exchangeInformation: ExchangeInformation? = null
    var selectedCategory: ExchangeInformation.Category? = null
    val photoList = ArrayList<Uri>()
    val selectedItems = ArrayList<Parcelable>()
    var userComment: String = ""
    var shippingAddress: UserShippingAddress? = null
    val shippingGroupId: Long get() = exchangeInformation!!.shippingGroupId
}
