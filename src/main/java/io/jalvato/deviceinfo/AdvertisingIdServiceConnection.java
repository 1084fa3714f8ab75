/*
 * Bridges the asynchronous service-binding callback to a blocking wait: the connected binder
 * completes a future that a caller waits on with a timeout.
 */
package io.jalvato.deviceinfo;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Advertising ID Service Connection
 */
public class AdvertisingIdServiceConnection implements ServiceConnection {

    /**
     * 광고 아이디 서비스 연결 타임아웃 시간입니다.
     * @value 10000
     */
    public static final long SERVICE_CONNECT_TIMEOUT = 10000;

    public final CompletableFuture<IBinder> serviceFuture = new CompletableFuture<>();

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // A future completes only once, so a second connection callback leaves the first binder in
        // place.
        serviceFuture.complete(service);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }

    public final IBinder waitForServiceConnected()
            throws Exception {
        // Blocks the calling thread for up to 10 seconds. It throws TimeoutException if no
        // connection arrives in that time, so it must not run on the main thread.
        return serviceFuture.get(SERVICE_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
    }
}
