/*
 * Groups the client's callback interfaces, built from one shared error method plus a success
 * method that takes either no value or a typed value. Sign-in adds onCancel, while identification
 * and the profile page use their own result methods instead of onSuccess. The two static fields
 * hold the listeners for the flows run through BridgeActivity, and EvleraAccountClient sets them
 * before starting that activity.
 */
package co.evlera.account.external;

import co.evlera.account.external.model.IdentificationSession;
import co.evlera.account.external.model.PaymentGrade;
import co.evlera.account.external.model.PrivacyGrade;
import co.evlera.account.external.model.EvleraToken;
import co.evlera.account.external.model.EvleraUser;

public final class EvleraAccountListener {
    public interface BaseErrorListener {
        void onError(Exception e);
    }

    public interface BaseVoidListener extends BaseErrorListener {
        void onSuccess();
    }

    public interface BaseArgumentListener<T> extends BaseErrorListener {
        void onSuccess(T value);
    }

    public interface SignInListener extends BaseArgumentListener<EvleraToken> {
        void onCancel();
    }

    public interface SignOutListener extends BaseVoidListener {

    }

    public interface IdentificationListener extends BaseErrorListener {
        void onResult(IdentificationSession result);
    }

    public interface GetMeListener extends BaseArgumentListener<EvleraUser> {

    }

    public interface GetPaymentGradeListener extends BaseArgumentListener<PaymentGrade> {

    }

    public interface GetPrivacyGradeListener extends BaseArgumentListener<PrivacyGrade> {

    }

    public interface SetLegacyTokenListener extends BaseVoidListener {

    }

    public interface LeaveServiceListener extends BaseVoidListener {

    }

    public interface ShowProfilePageListener extends BaseErrorListener {
        void onProfilePageFinished(EvleraUser user);
    }

    /**
     * Static, so each flow holds one listener at a time; a new sign-in or identification call
     * overwrites the previous one.
     */
    public static SignInListener signInListener;
    public static IdentificationListener identificationListener;
}
