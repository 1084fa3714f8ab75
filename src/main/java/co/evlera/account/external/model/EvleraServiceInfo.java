/*
 * A Parcelable record of one service's info, so it can travel in a Bundle or an Intent.
 * writeToParcel and the Parcel constructor must keep the same field order and types: clientId,
 * joinedAt, serviceInfoId, name, thumbnailUrl, withdrawType. Adding or reordering a field on one
 * side alone shifts every later read.
 */
package co.evlera.account.external.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EvleraServiceInfo implements Parcelable {

    public String clientId;
    public String joinedAt;
    public int serviceInfoId;
    public String name;
    public String thumbnailUrl;
    public String withdrawType;

    /**
     * Reads in the exact order writeToParcel writes; the int sits third, between two strings.
     */
    public EvleraServiceInfo(Parcel in) {
        this.clientId = in.readString();
        this.joinedAt = in.readString();
        this.serviceInfoId = in.readInt();
        this.name = in.readString();
        this.thumbnailUrl = in.readString();
        this.withdrawType = in.readString();
    }

    public EvleraServiceInfo(
            String clientId,
            String joinedAt,
            int serviceInfoId,
            String name,
            String thumbnailUrl,
            String withdrawType
    ) {
        this.clientId = clientId;
        this.joinedAt = joinedAt;
        this.serviceInfoId = serviceInfoId;
        this.name = name;
        this.thumbnailUrl = thumbnailUrl;
        this.withdrawType = withdrawType;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<EvleraServiceInfo> CREATOR = new Creator<EvleraServiceInfo>() {
        @Override
        public EvleraServiceInfo createFromParcel(Parcel in) {
            return new EvleraServiceInfo(in);
        }

        @Override
        public EvleraServiceInfo[] newArray(int size) {
            return new EvleraServiceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no special objects such as file descriptors are flattened.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clientId);
        dest.writeString(joinedAt);
        dest.writeInt(serviceInfoId);
        dest.writeString(name);
        dest.writeString(thumbnailUrl);
        dest.writeString(withdrawType);
    }
}
