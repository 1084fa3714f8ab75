/*
 * Wraps a single nullable XAVResponse object as an immutable value.
 */
package co.valmetro.weply.repository.remote.dto.response

data class XAVResponseBodyDto constructor(
  val XAVResponse: XAVResponseDto?
)
