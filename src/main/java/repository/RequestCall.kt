package repository

import app.data.mapping.ResponseMapper

/** The companies request (with their artists and shops) under the name the select-artist presenter uses. */
object RequestCall {
    @JvmField val INSTANCE = ResponseMapper.COMPANIES_REQUEST
}
