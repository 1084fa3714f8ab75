/*
 * Holds an advertising ID together with its limit-ad-tracking flag.
 */
package io.jalvato.deviceinfo;

/**
 * Advertising ID Info
 */
public class AdvertisingIdInfo {
    public String id;
    public boolean isLAT;

    public AdvertisingIdInfo(String id, boolean isLAT) {
        this.id = id;
        this.isLAT = isLAT;
    }

    public String getId() {
        return id;
    }
}
