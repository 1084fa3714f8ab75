/*
 * Kinds of identification passed to createIdentification.
 */
package co.evlera.account.external.model;

public enum IdentificationCategory {
    ACCOUNT_PRIVACY_INFO,
    APPLICATION_PAYMENT,
    APPLICATION_PRIVACY_INFO
}
