package network

import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.APIError
import retrofit2.HttpException

/** The server's error body of a failed call ({timestamp, code, message}), or null when it has none. */
fun HttpException.toApiError(): APIError? = BaseExceptionPresenter.parseApiError(this)
