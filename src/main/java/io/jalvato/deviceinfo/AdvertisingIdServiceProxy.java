/*
 * Calls the advertising ID service directly over a bound IBinder, without a generated stub. Each
 * call writes the interface token, sends a numbered transaction and reads the reply parcel. Both
 * parcels are recycled whatever the outcome.
 */
package io.jalvato.deviceinfo;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import e.a.c.a.c_2;

/**
 * Advertising ID Service
 *
 * 디바이스의 광고 아이디를 불러오는 서비스 클래스입니다.
 *
 */
public class AdvertisingIdServiceProxy implements IInterface {

    /**
     * Written as the interface token of each request. The remote side checks it against its own
     * descriptor, so it must match exactly.
     */
    public final static String DESCRIPTOR =
        "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    public IBinder remote;


    /**
     * AdvertisingIdServiceProxy Constructor
     */
    public AdvertisingIdServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * 디바이스의 광고 아이디를 불러옵니다.
     *
     * @return 광고 아이디
     */
    public final String getId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String id = null;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // Transaction 1 returns the ID string. readException rethrows any exception the remote
            // side wrote into the reply.
            remote.transact(1, data, reply, 0);
            reply.readException();
            id = reply.readString();
        } catch (Exception e) {
            // Failures are logged here instead of thrown, so callers see a null ID rather than a
            // RemoteException.
            c_2.a("Err on getId ", e);
        } finally {
            reply.recycle();
            data.recycle();
        }
        return id;
    }

    /**
     * 광고 추적 제한정책 여부를 확인합니다.
     *
     * @return 광고 추적 제한여부
     */
    public final boolean isLATEnabled(boolean preference) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // The boolean goes across as an int, and transaction 2 returns an int that is true
            // only when it equals 1. Unlike getId, errors here propagate to the caller.
            data.writeInt(preference ? 1 : 0);
            remote.transact(2, data, reply, 0);
            reply.readException();
            return reply.readInt() == 1;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
