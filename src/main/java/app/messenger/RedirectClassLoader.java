/*
 * Class loader that in mode 0 answers one fixed legacy class name with MessengerWrapper and leaves
 * every other name to normal loading. Any other mode only delegates.
 */
package app.messenger;

import android.util.Log;

public final class RedirectClassLoader extends ClassLoader {
    public final int mode;

    public RedirectClassLoader(int mode) {
        // Mode 1 takes the loader of Object as parent; every other mode takes the system class
        // loader.
        super(mode == 1 ? Object.class.getClassLoader() : ClassLoader.getSystemClassLoader());
        this.mode = mode;
    }

    @Override
    public final Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
        switch (mode) {
            case 0:
                // Resolve the legacy MessengerCompat class name to MessengerWrapper
                Class<?> clazz;
                // The match is exact, so only that one name is redirected. Logging happens only
                // when debug level 3 is enabled for the tag.
                if ("com.google.android.gms.iid.MessengerCompat".equals(name)) {
                    if (Log.isLoggable("CloudMessengerCompat", 3)) {
                        Log.d("CloudMessengerCompat", "Using renamed FirebaseIidMessengerCompat class");
                    }
                    clazz = MessengerWrapper.class;
                } else {
                    clazz = super.loadClass(name, resolve);
                }
                return clazz;
            default:
                return super.loadClass(name, resolve);
        }
    }
}
