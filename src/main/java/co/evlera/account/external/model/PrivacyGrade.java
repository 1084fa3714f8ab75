/*
 * Values GetPrivacyGradeListener receives: adult, kid or UNKNOWN.
 */
package co.evlera.account.external.model;

public enum PrivacyGrade {
    PRIVACY_ADULT,
    PRIVACY_KID,
    UNKNOWN
}
