/*
 * Value holder for a result code and optional message and data, with equality over all three
 * fields.
 */
package app.core

class ResponseData(val resultCode: Int, val message: String?, val data: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseData) return false
        if (resultCode != other.resultCode) return false
        if (message != other.message) return false
        return data == other.data
    }

    override fun hashCode(): Int {
        var result = resultCode
        // Null fields hash as 0; e.g. code 1 with both fields null gives (31*1+0)*31+0 = 961.
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ResponseData(resultCode=$resultCode, message=$message, data=$data)"
    }
}
