/*
 * Checked exception carrying only a message; callers must catch or declare it.
 */
package co.evlera.account.external.model;

public class InvalidTokenException extends Exception {

    public InvalidTokenException(String message) {
        super(message);
    }

}
