/*
 * Adapts an activity-result callback so a BridgeActivity can send each returned result to its
 * sign-in handler or its identification handler. The mode is fixed at construction, and the
 * handlers are static methods that take the activity as their first argument.
 */
package co.evlera.account.external;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class BridgeResultCallback implements ActivityResultCallback {
    // 0 handles a sign-in result, any other value an identification result
    public final int mode;
    public final BridgeActivity activity;

    public BridgeResultCallback(BridgeActivity bridgeActivity, int mode) {
        this.mode = mode;
        this.activity = bridgeActivity;
    }

    @Override
    public final void onActivityResult(Object value) {
        int mode = this.mode;
        BridgeActivity bridgeActivity = this.activity;
        // The cast expects the launcher to deliver ActivityResult values; any other object throws
        // ClassCastException here.
        ActivityResult result = (ActivityResult) value;
        switch (mode) {
            case 0:
                BridgeActivity.handleSignInResult(bridgeActivity, result);
                return;
            default:
                BridgeActivity.handleIdentificationResult(bridgeActivity, result);
                return;
        }
    }
}
