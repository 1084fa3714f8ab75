/*
 * Unchecked exception with a numeric code; a null code becomes UNDEFINED, which is -1.
 */
package co.evlera.account.external.model;

public class AccountException extends RuntimeException {
    public static final int UNDEFINED = -1;
    public final int code;

    public AccountException(String message, Integer code) {
        super(message);
        this.code = code != null ? code: UNDEFINED;
    }
}
