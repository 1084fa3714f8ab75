/*
 * Wraps a single log string as a request body.
 */
package co.valmetro.weply.repository.remote.dto.request

data class LogDto(val log: String)
