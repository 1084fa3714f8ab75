/*
 * Immutable request payload holding a value string and a string naming its type.
 */
package co.valmetro.weply.repository.remote.dto.request

data class ValueVerifyDto constructor(
    val value: String,
    val valueType: String
)
