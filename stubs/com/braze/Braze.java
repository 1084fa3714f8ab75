// Stand-in for the Braze SDK (com.braze:android-sdk-ui), which no registry here serves: the client the trackers call. Nothing is sent; the
// user, custom events and flushes are kept in memory.
package com.braze;

import android.content.Context;

import com.braze.images.IBrazeImageLoader;
import com.braze.models.outgoing.BrazeProperties;

import java.util.ArrayList;
import java.util.List;

public class Braze {
    private static Braze instance;
    private IBrazeImageLoader imageLoader;
    private BrazeUser currentUser;
    public final List<String> customEvents = new ArrayList<>();
    public int flushCount;

    public static synchronized Braze getInstance(Context context) {
        if (instance == null) instance = new Braze();
        return instance;
    }

    public IBrazeImageLoader getImageLoader() { return imageLoader; }

    public void setImageLoader(IBrazeImageLoader imageLoader) { this.imageLoader = imageLoader; }

    /** Null until a user is set with changeUser, as before the first log-in. */
    public BrazeUser getCurrentUser() { return currentUser; }

    public void changeUser(String userId) {
        if (currentUser == null || !currentUser.getUserId().equals(userId)) currentUser = new BrazeUser(userId);
    }

    public void logCustomEvent(String eventName, BrazeProperties properties) {
        customEvents.add(eventName + " " + properties.getJsonObject());
    }

    public void requestImmediateDataFlush() { flushCount++; }
}
