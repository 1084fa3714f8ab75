/*
 * Parcelable wrapper around one Intent. writeToParcel writes the intent as field 1 between a
 * header that AppHelpers opens and closes, and CREATOR is the parcel factory.
 */
package app.messenger;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import analytics.log.ConfirmChangeListener;

import app.common.AppHelpers;

import parcel.ParcelableBase;

public final class IntentParcel extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<IntentParcel> CREATOR = new ConfirmChangeListener(11);
    public final Intent intent;

    public IntentParcel(Intent intent) {
        super(0);
        this.intent = intent;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The value returned by beginSizeHeader must be passed to endSizeHeader, so every field
        // write belongs between the two calls.
        int start = AppHelpers.beginSizeHeader(20293, out);
        AppHelpers.writeParcelableField(out, 1, this.intent, flags, false);
        AppHelpers.endSizeHeader(start, out);
    }
}
