// Stand-in for the payment SDK's callback interface (com.zenbevio.android.app.IRemoteServiceCallback,
// an AIDL interface of the SDK, not served): the app implements it so the SDK service can start
// its pages in the app's task.
package com.zenbevio.android.app;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteServiceCallback extends IInterface {

    void startActivity(String packageName, String className, int callingPid, Bundle bundle) throws RemoteException;

    void payEnd(boolean success, String result) throws RemoteException;

    boolean isHideLoadingScreen() throws RemoteException;

    abstract class Stub extends Binder implements IRemoteServiceCallback {
        private static final String DESCRIPTOR = "com.zenbevio.android.app.IRemoteServiceCallback";

        public Stub() {
            // With no onTransact override, binder calls are not dispatched here, unlike an
            // AIDL-generated Stub.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
