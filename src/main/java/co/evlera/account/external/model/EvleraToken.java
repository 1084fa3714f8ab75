/*
 * A Parcelable pair of access and refresh tokens, plus an exception field. The exception field is
 * never written to the Parcel, so a token rebuilt from one always has a null exception. toString
 * builds a multi-line form through AccountBuilders.newBuilder.
 */
package co.evlera.account.external.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.evlera.account.AccountBuilders;

public class EvleraToken implements Parcelable {

    public String accessToken;
    public String refreshToken;
    /**
     * Kept only in memory; neither constructor sets it, so it stays null until assigned.
     */
    public Exception exception = null;

    public EvleraToken(Parcel in) {
        this.accessToken = in.readString();
        this.refreshToken = in.readString();
    }

    public EvleraToken(String accessToken, String refreshToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    public static final Creator<EvleraToken> CREATOR = new Creator<EvleraToken>() {
        @Override
        public EvleraToken createFromParcel(Parcel in) {
            return new EvleraToken(in);
        }

        @Override
        public EvleraToken[] newArray(int size) {
            return new EvleraToken[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the two strings are written, in the same order the Parcel constructor reads them.
        dest.writeString(accessToken);
        dest.writeString(refreshToken);
    }

    @Override
    public String toString() {
        return AccountBuilders.newBuilder("EvleraToken{\n accessToken='")
                .append(accessToken).append('\'')
                .append("\n refreshToken='").append(refreshToken).append('\'')
                .append("\n exception=").append(exception)
                .append("\n}").toString();
    }
}
