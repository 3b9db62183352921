// Stand-in for the payment SDK's service interface (com.zenbevio.android.app.IPayService, an AIDL
// interface of the SDK, not served). The stand-in service runs in the app's own process, so the
// Stub hands out the local object and no cross-process proxy is needed.
package com.zenbevio.android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPayService extends IInterface {

    String pay(String orderInfo) throws RemoteException;

    void registerCallback(IRemoteServiceCallback callback) throws RemoteException;

    void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IPayService {
        private static final String DESCRIPTOR = "com.zenbevio.android.app.IPayService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPayService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A binder from another process gives null here, where an AIDL-generated Stub would
            // wrap it in a proxy.
            return local instanceof IPayService ? (IPayService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
