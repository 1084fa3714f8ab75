/*
 * Wraps a privacy grade from a response, which may be absent.
 */
package co.evlera.account.repository.entity.response

import co.evlera.account.external.model.PrivacyGrade

data class PrivacyGradeResponse(
    val grade: PrivacyGrade?
)
