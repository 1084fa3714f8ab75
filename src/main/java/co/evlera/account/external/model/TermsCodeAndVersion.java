/*
 * A Parcelable pair of a terms code and its version number. createIdentification sends a list of
 * these to BridgeActivity, which IntentExtras reads back under identificationTermsList.
 */
package co.evlera.account.external.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TermsCodeAndVersion implements Parcelable {

    public String termsCode;
    public int version;

    /**
     * Reads the string and then the int, matching writeToParcel; changing one order without the
     * other corrupts the read.
     */
    public TermsCodeAndVersion(Parcel in) {
        this.termsCode = in.readString();
        this.version = in.readInt();
    }

    public TermsCodeAndVersion(String termsCode, int version) {
        this.termsCode = termsCode;
        this.version = version;
    }

    public static final Creator<TermsCodeAndVersion> CREATOR = new Creator<TermsCodeAndVersion>() {
        @Override
        public TermsCodeAndVersion createFromParcel(Parcel in) {
            return new TermsCodeAndVersion(in);
        }

        @Override
        public TermsCodeAndVersion[] newArray(int size) {
            return new TermsCodeAndVersion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(termsCode);
        dest.writeInt(version);
    }
}
