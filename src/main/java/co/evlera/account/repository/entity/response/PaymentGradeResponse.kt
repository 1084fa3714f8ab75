/*
 * Wraps a payment grade from a response, which may be absent.
 */
package co.evlera.account.repository.entity.response

import co.evlera.account.external.model.PaymentGrade

data class PaymentGradeResponse(
    val grade: PaymentGrade?
)
