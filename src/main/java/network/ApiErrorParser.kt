package network

import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.APIError
import retrofit2.HttpException

/** The API error an HTTP failure's body carries, or null when it carries none. */
object ApiErrorParser {
    @JvmStatic
    fun parse(e: HttpException): APIError? = BaseExceptionPresenter.parseApiError(e)
}
