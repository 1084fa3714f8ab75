package shop.detail.callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmetro.weply.entity.OptionCount
import co.valmetro.weply.entity.SaleDetail
import co.valmetro.weply.entity.SaleStockInfo
import java.math.BigDecimal
import java.util.LinkedHashMap

class ShopDetailViewModel : ViewModel() {

    val saleDetailSource: MutableLiveData<SaleDetail> = MutableLiveData()
    /**
     * Both properties refer to the same LiveData instance.
     */
    val saleDetail: MutableLiveData<SaleDetail> = saleDetailSource
    /**
     * Keyed by the saleStockIds string, as containsOption shows. LinkedHashMap keeps insertion
     * order, so selectedOptionCounts lists options in the order they were added.
     */
    val optionCountMap: MutableLiveData<Map<String, OptionCount>> = MutableLiveData(LinkedHashMap())

    val loadingState: MutableLiveData<Any>
    val errorState: MutableLiveData<Any>
    val restockAlarmState: MutableLiveData<Any>

    var optionCounts: ArrayList<OptionCount>? = null

    val purchaseEvent: MutableLiveData<Any>

    val cartEvent: MutableLiveData<Any>

    val pickupEvent: MutableLiveData<Any>
    val navigationEvent: MutableLiveData<Any>

    fun containsOption(saleStockIds: String): Boolean {
        val map = optionCountMap.value
        return map != null && map.containsKey(saleStockIds)
    }

    val selectedOptionCounts: ArrayList<OptionCount>?
        get() = optionCountMap.value?.let { ArrayList(it.values) }

    fun findOptionCount(id: String): OptionCount? {
        return if (optionCounts != null) {
            for (optionCount in optionCounts!!) if (optionCount.option.id == id) return optionCount
            null
        } else {
            null
        }
    }

    /**
     * Copies the quantity from the map entry with equal saleStockIds into each optionCounts entry,
     * changing those objects in place. Entries with no match keep their own quantity.
     */
    fun buildOptionList(): List<OptionCount> {
        val optionCountMap = optionCountMap.value
        val values: Collection<OptionCount>? = optionCountMap?.values
        val optionCounts = optionCounts
        if (optionCounts != null) {
            val arrayList = ArrayList<OptionCount>(optionCounts.size)
            for (optionCount in optionCounts) {
                if (values != null) {
                    val orNull = values.firstOrNull { optionCount2 ->
                        optionCount2.option.saleStockIds == optionCount.option.saleStockIds
                    }
                    if (orNull != null) {
                        optionCount.quantity = orNull.quantity
                    }
                }
                arrayList.add(optionCount)
            }
            return arrayList
        }
        return emptyList()
    }

    /**
     * Example: quantities 2 and 3 at a perPrice of 10 give 50.
     */
    fun calculateTotalPrice(perPrice: BigDecimal): BigDecimal {
        var total = 0
        val optionCountMap = optionCountMap.value
        if (optionCountMap != null) {
            val iterator = optionCountMap.values.iterator()
            while (iterator.hasNext()) {
                val optionCount = iterator.next()
                total += optionCount.quantity
            }
        }
        return perPrice.multiply(BigDecimal.valueOf(total.toLong()))
    }

    fun countTotalQuantity(): Int {
        var total = 0
        optionCountMap.value?.toList()?.let { pairs ->
            // Each key holds comma-separated sale stock ids
            for (pair in pairs) {
                // Example: key "a,b" with quantity 3 adds 6; key "c" with quantity 1 adds 1.
                total += pair.first.split(",").size * pair.second.quantity
            }
        }
        return total
    }

    init {
        loadingState = MutableLiveData()
        errorState = MutableLiveData()
        restockAlarmState = MutableLiveData()
        purchaseEvent = MutableLiveData()
        cartEvent = MutableLiveData()
        pickupEvent = MutableLiveData()
        navigationEvent = MutableLiveData()
    }

    companion object {
        /**
         * Both buttons are disabled only when enable is true and availableQuantity is 0. Minus
         * always starts disabled.
         */
        fun createOptionCount(enable: Boolean, saleStockInfo: SaleStockInfo?, orderLimit: SaleDetail.OrderLimit?): OptionCount {
            val optionCount: OptionCount
            if (orderLimit == null) {
                optionCount = OptionCount(saleStockInfo)
                optionCount.isMinusEnabled = false
                optionCount.isPlusEnabled = true
            } else if (enable) {
                if (orderLimit.availableQuantity == 0) {
                    optionCount = OptionCount(saleStockInfo)
                    optionCount.isMinusEnabled = false
                    optionCount.isPlusEnabled = false
                } else {
                    optionCount = OptionCount(saleStockInfo)
                    optionCount.isMinusEnabled = false
                    optionCount.isPlusEnabled = true
                }
            } else {
                optionCount = OptionCount(saleStockInfo)
                optionCount.isMinusEnabled = false
                optionCount.isPlusEnabled = true
            }
            return optionCount
        }
    }
}
