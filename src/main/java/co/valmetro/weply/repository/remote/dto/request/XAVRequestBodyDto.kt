/*
 * Wraps an XAVRequestDto in a single property named XAVRequest.
 */
package co.valmetro.weply.repository.remote.dto.request

data class XAVRequestBodyDto(
        val XAVRequest: XAVRequestDto
)
