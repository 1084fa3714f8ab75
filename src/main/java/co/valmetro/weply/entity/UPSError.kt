/*
 * Models a UPS error payload: an optional response listing errors, each with nullable code and
 * message.
 */
package co.valmetro.weply.entity

data class UPSError(val response: Response? = null) {
    data class Response(val errors: List<Error>) {
        data class Error(val code: String?, val message: String?)
    }
}
