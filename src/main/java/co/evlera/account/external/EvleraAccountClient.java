/*
 * Exposes the account features as static methods that share the one config stored by init. Screen
 * flows such as sign-in and identification keep the caller's listener in a static field of
 * EvleraAccountListener and then start BridgeActivity with the needed extras. A second call before
 * the first finishes therefore replaces the stored listener. Request flows hand a LifecycleOwner,
 * or null, to EvleraService and wrap the job it returns in an EvleraRequest that the caller can
 * cancel. init must run first for the guarded methods to work.
 */
package co.evlera.account.external;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import co.evlera.account.EvleraService;
import co.evlera.account.external.model.IdentificationCategory;
import co.evlera.account.external.model.TermsCodeAndVersion;
import co.evlera.account.external.model.EvleraToken;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Static entry point. Every call except cancelAll, hasEvleraToken and getEvleraToken first
 * checks config and throws IllegalStateException if init has not run.
 */
public final class EvleraAccountClient {

    /**
     * Shared by all callers and public, so anything assigned here directly also satisfies
     * ensureConfigured, which only tests for null.
     */
    public static EvleraAccountClientConfig config;

    public static void init(@NonNull Application application, @NonNull EvleraAccountClientConfig config) {
        // Stored before initialize runs, so it stays set even if initialize then throws.
        EvleraAccountClient.config = config;
        try {
            EvleraService.initialize(
                    application,
                    config.deviceId,
                    config.clientId,
                    config.clientSecret,
                    config.server,
                    config.logServer,
                    config.showLog,
                    config.connectTimeout,
                    config.writeTimeout,
                    config.readTimeout
            );
        } catch (PackageManager.NameNotFoundException e) {
            // Turns the checked NameNotFoundException into an unchecked exception, so init itself
            // declares none.
            throw new IllegalArgumentException("unknown package name");
        }
    }

    /**
     * Tests only that config is non-null; it does not tell whether EvleraService.initialize
     * succeeded.
     */
    public static void ensureConfigured() {
        if (config == null) {
            throw new IllegalStateException("config is null");
        }
    }

    public static void setLanguage(@NonNull String language) {
        ensureConfigured();
        // Passed straight to EvleraService with no check of the string's format.
        EvleraService.setLanguage(language);
    }

    public static void signIn(@NonNull Context context, @NonNull EvleraAccountListener.SignInListener listener) {
        ensureConfigured();

        // The listener does not travel in the intent; it waits in this static field, and each
        // later signIn replaces it.
        EvleraAccountListener.signInListener = listener;
        // config.socialAccounts is the same list the Builder filled through addSocialAccount.
        context.startActivity(BridgeActivity.newInstance(context, config.socialAccounts));
    }

    public static void openIdentification(
            @NonNull Context context,
            @NonNull EvleraAccountListener.IdentificationListener listener,
            @NonNull String sessionId
    ) {
        ensureConfigured();

        // Shares one field with createIdentification, so whichever call runs last decides which
        // listener is stored.
        EvleraAccountListener.identificationListener = listener;
        // Passes only an existing session id, unlike createIdentification, which starts
        // BridgeActivity with a category, an application id and a terms list.
        context.startActivity(BridgeActivity.newInstance(context, sessionId));
    }

    public static void createIdentification(
            @NonNull Context context,
            @NonNull EvleraAccountListener.IdentificationListener listener,
            @NonNull IdentificationCategory category,
            @NonNull String applicationId,
            @NonNull ArrayList<TermsCodeAndVersion> termsCodeAndVersions
    ) {
        ensureConfigured();

        EvleraAccountListener.identificationListener = listener;
        context.startActivity(BridgeActivity.newInstance(context, category, applicationId, termsCodeAndVersions));
    }

    public static EvleraRequest getPaymentGrade(
            @NonNull LifecycleOwner lifecycleOwner,
            @NonNull EvleraAccountListener.GetPaymentGradeListener listener,
            @NonNull String applicationId
    ) {
        ensureConfigured();

        // Wraps the job from EvleraService so the caller can stop the request through
        // EvleraRequest.cancel.
        return new EvleraRequest(
                EvleraService.requestGetPaymentGrade(
                        lifecycleOwner,
                        listener,
                        applicationId
                )
        );
    }

    public static EvleraRequest getPrivacyGrade(
            @NonNull LifecycleOwner lifecycleOwner,
            @NonNull EvleraAccountListener.GetPrivacyGradeListener listener,
            @NonNull String applicationId
    ) {
        ensureConfigured();

        return new EvleraRequest(
                EvleraService.requestGetPrivacyGrade(
                        lifecycleOwner,
                        listener,
                        applicationId
                )
        );
    }

    public static EvleraRequest getMe(@NonNull EvleraAccountListener.GetMeListener listener) {
        ensureConfigured();
        // This overload passes null as the lifecycle owner. The returned EvleraRequest is then
        // the caller's way to cancel.
        return new EvleraRequest(EvleraService.requestGetMe(null, listener));
    }

    public static EvleraRequest getMe(@NonNull LifecycleOwner lifecycleOwner, @NonNull EvleraAccountListener.GetMeListener listener) {
        ensureConfigured();
        // Hands the owner through, unlike the one-argument getMe, which passes null.
        return new EvleraRequest(EvleraService.requestGetMe(lifecycleOwner, listener));
    }

    public static EvleraRequest signOut(@NonNull EvleraAccountListener.SignOutListener listener) {
        ensureConfigured();
        // Always passes null as the owner; cancelling goes through the returned EvleraRequest.
        return new EvleraRequest(EvleraService.requestSignOut(null, listener));
    }

    @Deprecated
    public static void signOut(@NonNull LifecycleOwner lifecycleOwner, EvleraAccountListener.SignOutListener listener) {
        ensureConfigured();
        // Deprecated form that drops the job EvleraService returns, so the caller gets nothing to
        // cancel; the listener here carries no @NonNull.
        EvleraService.requestSignOut(lifecycleOwner, listener);
    }

    public static EvleraRequest setLegacyToken(
            @NonNull String evleraAccessToken,
            String evleraRefreshToken,
            @NotNull EvleraAccountListener.SetLegacyTokenListener listener
    ) {
        ensureConfigured();
        // Only the access token is marked @NonNull; the refresh token carries no annotation, and
        // the owner passed on is always null.
        return new EvleraRequest(
                EvleraService.setLegacyToken(
                        null,
                        evleraAccessToken,
                        evleraRefreshToken,
                        listener
                )
        );
    }

    public static EvleraRequest showProfilePage(
            @NonNull Context context,
            @NonNull EvleraAccountListener.ShowProfilePageListener listener
    ) {
        ensureConfigured();
        // Passes null as the owner and hands the context on to EvleraService together with the
        // listener.
        return new EvleraRequest(EvleraService.showProfilePage(null, context, listener));
    }

    public static EvleraRequest showProfilePage(
            @NonNull LifecycleOwner lifecycleOwner,
            @NonNull Context context,
            @NotNull EvleraAccountListener.ShowProfilePageListener listener
    ) {
        ensureConfigured();
        return new EvleraRequest(EvleraService.showProfilePage(lifecycleOwner, context, listener));
    }

    /**
     * These three calls skip ensureConfigured and go straight to EvleraService.
     */
    public static void cancelAll() {
        EvleraService.cancelAll();
    }

    public static boolean hasEvleraToken() {
        return EvleraService.hasEvleraToken();
    }

    public static EvleraToken getEvleraToken() {
        return EvleraService.getEvleraToken();
    }

}
