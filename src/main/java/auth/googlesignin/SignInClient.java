/*
 * Works out once which sign-in path the device supports and caches the result in a static field
 * shared by all instances. signOut uses that mode: it clears the stored sign-in data, then either
 * completes at once on the fallback path or writes a sign-out call through the API client. In both
 * cases a status listener bridges the pending result to a Task, which is returned to the caller.
 */
package auth.googlesignin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.a0_2;
import com.google.android.gms.common.api.internal.p0_2;
import com.google.android.gms.common.api.j_2;
import com.google.android.gms.common.api.k_2;
import com.google.android.gms.common.api.n_2;
import com.google.android.gms.common.internal.g0_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import modules.ModuleVersions;
import signinapi.SignInApiCall;
import signinapi.SignInStore;

public final class SignInClient extends k_2 {
    /**
     * 1 means the mode is not yet decided. Because the field is static, the first decision holds
     * for every SignInClient in the process.
     */
    public static int mode = 1;

    public SignInClient(Context context, Activity activity, i_2 api, e_2 options, j_2 settings) {
        super(context, activity, api, options, settings);
    }

    // Determines once which sign-in path this device supports: 4 = services available, 3 = fallback module, 2 = neither
    public final synchronized int getMode() {
        // The check runs only while the mode is 1. If the first availability call returns 0, the
        // mode becomes 4. A non-null second result, or a local fallback module version of 0, gives
        // 2. Otherwise the mode is 3.
        if (mode == 1) {
            Context applicationContext = this.getApplicationContext();
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.d;
            int c = googleApiAvailability.c(applicationContext, 12451000);
            if (c == 0) {
                mode = 4;
            } else if (googleApiAvailability.a(applicationContext, null, c) != null || ModuleVersions.getLocalVersion(applicationContext, "com.google.android.gms.auth.api.fallback") == 0) {
                mode = 2;
            } else {
                mode = 3;
            }
        }
        return mode;
    }

    public final Task signOut() {
        n_2 client = asGoogleApiClient();
        Context applicationContext = this.getApplicationContext();
        boolean fallback = false;
        // The mode is read before the store is cleared, so deciding it cannot depend on the stored
        // sign-in data.
        if (getMode() == 3) {
            fallback = true;
        }
        Object[] args = new Object[0];
        SignInStore.logger.log("Signing out", args);
        // Clearing happens on every path, before any result is produced.
        SignInStore.clear(applicationContext);
        BasePendingResult basePendingResult;
        // On the fallback path no call goes out: a pending result is built and given Status.g
        // right away.
        if (fallback) {
            Status status = Status.g;
            basePendingResult = new a0_2(client);
            basePendingResult.setResult(status);
        } else {
            // On the other paths, a SignInApiCall is written through the client's b member, and
            // its pending result is used.
            SignInApiCall call = new SignInApiCall(client, 0);
            basePendingResult = ((p0_2) client).b.doWrite(call);
        }
        ResultConverter resultConverter = new ResultConverter(1);
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
        // The listener completes taskCompletionSource from the pending result through
        // ResultConverter(1). The returned Task finishes once that status arrives.
        basePendingResult.addStatusListener(new g0_2(basePendingResult, taskCompletionSource, resultConverter));
        return taskCompletionSource.getTask();
    }
}
