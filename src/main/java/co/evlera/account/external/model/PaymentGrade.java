/*
 * Values GetPaymentGradeListener receives: adult, minor or UNKNOWN.
 */
package co.evlera.account.external.model;

public enum PaymentGrade {
    PAYMENT_ADULT,
    PAYMENT_MINOR,
    UNKNOWN
}
