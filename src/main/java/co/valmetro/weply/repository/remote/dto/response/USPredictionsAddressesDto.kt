/*
 * Wraps the prediction list of an autocomplete response and converts each entry into a
 * USPredictionAddress.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.USPredictionAddress

import com.squareup.moshi.Json

class USPredictionsAddressesDto {
    @Json(name = "predictions")
    var predictions: List<USPredictionAddressDto>? = null

    /**
     * Keeps the response order. Null predictions give an empty list, never null.
     */
    fun getAddressList(): List<USPredictionAddress> {
        return mutableListOf<USPredictionAddress>().also { list ->
            predictions?.forEach { predictionDto ->
                list.add(predictionDto.getPredictionAddress())
            }
        }
    }
}
