/*
 * Five session states, declared in alphabetical order.
 */
package co.evlera.account.external.model;

public enum IdentificationSessionStatus {
    COMPLETED,
    EXPIRED,
    FAILED,
    INITIALIZED,
    IN_PROGRESS
}
