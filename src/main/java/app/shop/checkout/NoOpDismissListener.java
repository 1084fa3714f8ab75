/*
 * Dismiss listener whose onDismiss ignores the closed dialog and does nothing.
 */
package app.shop.checkout;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface d) {
    }
}
