/*
 * Bundles an activity, a message and a mode into one Runnable so the progress-view change can be
 * posted as a single task. run calls into ActivityKt, passing the activity and message unchanged.
 */
package co.evlera.account.extension;

import android.app.Activity;

public final class ActivityRunnable implements Runnable {
    // 0 runs showProgressView, any other value hideProgressView
    public final int mode;
    public final Activity activity;
    public final String message;

    public ActivityRunnable(Activity activity, String message, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        // The fields are final, so every run of the same instance makes the same call.
        int mode = this.mode;
        String message = this.message;
        Activity activity = this.activity;
        switch (mode) {
            case 0:
                ActivityKt.showProgressView(activity, message);
                return;
            default:
                ActivityKt.hideProgressView(activity, message);
                return;
        }
    }
}
