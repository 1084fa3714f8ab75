/*
 * Holds the sale detail screen's state as LiveData that the presenter and view read. setSaleDetail
 * posts a loaded detail along with the values derived from it. optionCountMap, keyed by sale stock
 * id strings, records the options the user picked, while optionCounts holds the full option list.
 * The helper methods merge these two, total the picked quantity and price, and look options up.
 * createOptionCount builds the starting counter for one stock entry.
 */
package shop.detail.callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmetro.weply.entity.OptionCount
import co.valmetro.weply.entity.PostConditionInformation
import co.valmetro.weply.entity.PreConditionInformation
import co.valmetro.weply.entity.SaleDetail
import co.valmetro.weply.entity.SaleStockInfo
import java.math.BigDecimal
import java.util.LinkedHashMap

class ShopDetailViewModel : ViewModel() {

    val saleDetailSource: MutableLiveData<SaleDetail> = MutableLiveData()
    /**
     * Both names refer to the same LiveData object, so posting to saleDetailSource is what readers
     * of saleDetail observe.
     */
    val saleDetail: MutableLiveData<SaleDetail> = saleDetailSource
    /**
     * Starts as an empty LinkedHashMap, so its value is non-null until replaced, and iteration
     * follows insertion order.
     */
    val optionCountMap: MutableLiveData<MutableMap<String, OptionCount>> = MutableLiveData(LinkedHashMap())

    val loadingState: MutableLiveData<Any>
    val errorState: MutableLiveData<Any>
    val restockAlarmState: MutableLiveData<Any>

    /**
     * The full option list. Unlike optionCountMap, it is not LiveData and starts null; the lookups
     * below return null or an empty list until it is set.
     */
    var optionCounts: List<OptionCount>? = null

    val purchaseEvent: MutableLiveData<Any>

    val cartEvent: MutableLiveData<Any>

    val pickupEvent: MutableLiveData<Any>
    val navigationEvent: MutableLiveData<Any>

    /** The options' total count, the buyable count left (-1 unlimited), and whether the picker is open. */
    val quantity: MutableLiveData<Int> = MutableLiveData()
    val purchasableQuantity: MutableLiveData<Int> = MutableLiveData()
    val showOption: MutableLiveData<Boolean> = MutableLiveData(false)
    /** Each loaded sale detail, and what it asks before (pre-condition) and after (post-condition) an order. */
    val saleDetailEvent: MutableLiveData<SaleDetail> = MutableLiveData()
    val preConditionInformation: MutableLiveData<PreConditionInformation> = MutableLiveData()
    val conditionalOrderInformation: MutableLiveData<PostConditionInformation?> = MutableLiveData()
    val error: MutableLiveData<Throwable> = MutableLiveData()

    /** Takes a loaded sale detail (from any thread); the option picker builds its counters from it. */
    fun setSaleDetail(saleDetail: SaleDetail) {
        // A missing goodsOrderLimit becomes -1. postValue delivers on the main thread, and if
        // several values are posted before delivery, only the last one is seen.
        purchasableQuantity.postValue(saleDetail.goodsOrderLimit?.availableQuantity ?: -1)
        conditionalOrderInformation.postValue(saleDetail.postConditionInformation)
        // A null pre-condition is not posted, so observers keep the previous one; the
        // post-condition, in contrast, is posted even when null.
        saleDetail.preConditionInformation?.let { preConditionInformation.postValue(it) }
        saleDetailSource.postValue(saleDetail)
        saleDetailEvent.postValue(saleDetail)
    }

    fun containsOption(saleStockIds: String): Boolean {
        val map = optionCountMap.value
        return map != null && map.containsKey(saleStockIds)
    }

    /**
     * Each read builds a new ArrayList of the map's values in insertion order; it is null only if
     * the map value is null.
     */
    val selectedOptionCounts: ArrayList<OptionCount>?
        get() = optionCountMap.value?.let { ArrayList(it.values) }

    fun findOptionCount(id: String): OptionCount? {
        return if (optionCounts != null) {
            // A linear search by option id: the first match wins, and null is returned when
            // nothing matches.
            for (optionCount in optionCounts!!) if (optionCount.option.id == id) return optionCount
            null
        } else {
            null
        }
    }

    /**
     * Returns the full option list, with each entry's quantity copied from the picked entry that
     * has equal saleStockIds. The entries in optionCounts are changed in place, and unpicked
     * options keep whatever quantity they already had.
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

    fun calculateTotalPrice(perPrice: BigDecimal): BigDecimal {
        // Sums the quantities of picked options only, then multiplies by perPrice. For example,
        // quantities 2 and 3 at 1500 give 7500, and an empty map gives zero.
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
                // A key with two ids and quantity 2 adds 4. An empty key still splits into one
                // part.
                total += pair.first.split(",").size * pair.second.quantity
            }
        }
        return total
    }

    /**
     * Creates the seven state and event holders that are declared above without initializers.
     */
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
         * Every counter starts with minus disabled. Plus is disabled only when a limit exists,
         * enable is true and availableQuantity is 0; for example, enable false with 0 left still
         * allows plus.
         */
        fun createOptionCount(enable: Boolean, saleStockInfo: SaleStockInfo, orderLimit: SaleDetail.OrderLimit?): OptionCount {
            val optionCount: OptionCount
            if (orderLimit == null) {
                optionCount = OptionCount(saleStockInfo)
                optionCount.minusEnabled = false
                optionCount.plusEnabled = true
            } else if (enable) {
                if (orderLimit.availableQuantity == 0) {
                    optionCount = OptionCount(saleStockInfo)
                    optionCount.minusEnabled = false
                    optionCount.plusEnabled = false
                } else {
                    optionCount = OptionCount(saleStockInfo)
                    optionCount.minusEnabled = false
                    optionCount.plusEnabled = true
                }
            } else {
                optionCount = OptionCount(saleStockInfo)
                optionCount.minusEnabled = false
                optionCount.plusEnabled = true
            }
            return optionCount
        }
    }
}
