/*
 * Parcelable holder of a Messenger built from an IBinder. Two holders are equal and hash alike
 * when their messengers return equal binders. The binder is all that writeToParcel puts in the
 * parcel.
 */
package app.messenger;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

import analytics.log.ConfirmChangeListener;

public final class MessengerWrapper implements Parcelable {
    public static final Creator<MessengerWrapper> CREATOR = new ConfirmChangeListener(12);
    public final Messenger messenger;

    public MessengerWrapper(IBinder binder) {
        this.messenger = new Messenger(binder);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // An o of another class makes the cast throw ClassCastException, which is turned into
        // false; a null o returns false before the cast.
        try {
            Messenger messenger = this.messenger;
            messenger.getClass();
            IBinder binder = messenger.getBinder();
            messenger = ((MessengerWrapper) o).messenger;
            messenger.getClass();
            return binder.equals(messenger.getBinder());
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        Messenger messenger = this.messenger;
        messenger.getClass();
        // Hashing the binder, the same object equals compares, keeps equal holders hashing alike.
        return messenger.getBinder().hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int type) {
        Messenger messenger = this.messenger;
        messenger.getClass();
        // Only the strong binder is written, so nothing else of the Messenger travels in the
        // parcel.
        parcel.writeStrongBinder(messenger.getBinder());
    }
}
