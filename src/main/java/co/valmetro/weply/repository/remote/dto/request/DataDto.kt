/*
 * Request body that wraps a single string under the data field, kept mutable.
 */
package co.valmetro.weply.repository.remote.dto.request

data class DataDto(var data: String)
