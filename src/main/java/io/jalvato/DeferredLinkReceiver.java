/*
 * Receives the install-referrer broadcast, URL-decodes the "referrer" extra and completes w.b with
 * it. It then passes the same intent to other receiver classes listed as meta-data on this
 * receiver's manifest entry. Parsing and forwarding are independent: forwarding runs even when the
 * referrer is missing or fails to decode. Each failure is logged through c_2 and nothing is thrown
 * back to the system.
 */
package io.jalvato;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import e.a.c.a.c_2;
import e.a.d.b.w;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URLDecoder;

public class DeferredLinkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle extras = intent.getExtras();
            // If the intent has no extras, getExtras returns null and this line throws. The
            // Throwable catch below logs that as a parse failure.
            String urlValue = extras.getString("referrer");
            if (urlValue == null) {
                c_2.b("Got a install referrer but Referrer data is null");
                return;
            }
            // Decodes percent escapes, for example "utm_source%3Dapp%26x%3D1" becomes
            // "utm_source=app&x=1". A malformed escape throws and is logged.
            String url = URLDecoder.decode(urlValue, "UTF-8");
            c_2.b("Install Referrer : " + url);
            w.b.complete(url);
        } catch (Throwable t) {
            c_2.a("Failed to parse referral URL from Play Store.", t);
        }
        // Runs outside the try above, so other receivers still get the intent after a referrer
        // failure.
        dispatchToMetaDataReceivers(context, intent);
    }

    public void dispatchToMetaDataReceivers(Context context, Intent intent) {
        try {
            PackageManager pm = context.getPackageManager();
            ComponentName componentName = new ComponentName(context, DeferredLinkReceiver.class);
            // Reads the meta-data declared on this receiver's own manifest entry. getReceiverInfo
            // throws NameNotFoundException if the component is not declared, and the outer catch
            // logs that.
            ActivityInfo ai = pm.getReceiverInfo(componentName, PackageManager.GET_META_DATA);
            Bundle metadata = ai.metaData;
            if (metadata == null) {
                return;
            }
            for (String key : metadata.keySet()) {
                // Failures are handled and logged per key, so the remaining keys are still
                // processed.
                try {
                    // Each meta-data value is treated as a fully qualified class name. A
                    // non-string value makes getString return null, and Class.forName(null) then
                    // throws a NullPointerException, logged as "not a receiver".
                    String className = metadata.getString(key);
                    Class cls = Class.forName(className);
                    Constructor constructor = null;
                    // Picks the first declared constructor that takes no parameters. A class
                    // without one is skipped with no log entry.
                    for (Constructor constr : cls.getDeclaredConstructors()) {
                        if (constr.getGenericParameterTypes().length == 0) {
                            constructor = constr;
                            break;
                        }
                    }
                    if (constructor == null) {
                        continue;
                    }

                    // Allows a private or package-private no-argument constructor to be used.
                    constructor.setAccessible(true);

                    Object receiver = constructor.newInstance();
                    // getMethod finds only a public onReceive(Context, Intent), including an
                    // inherited one. If there is none, NoSuchMethodException goes to the general
                    // catch.
                    Method method = cls.getMethod("onReceive",
                            new Class[]{Context.class, Intent.class});
                    method.invoke(receiver, context, intent);
                } catch (ClassNotFoundException | NullPointerException e) {
                    c_2.b(key + " seems not to be a receiver.", e);
                } catch (Throwable e) {
                    c_2.a("Failed to forward intent to receiver " + key, e);
                }
            }
        } catch (Throwable t) {
            c_2.a("Failed to forward intent to meta-data receivers.", t);
        }
    }
}
