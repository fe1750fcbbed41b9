/*
 * Defines a binder IPC contract for querying a service's state and message and for registering or
 * removing callback objects. A service extends Stub to receive calls, and clients get a Proxy from
 * asInterface to make them. The Proxy writes an interface token and the arguments into a Parcel
 * and calls transact with a TRANSACTION_ code. Stub.onTransact checks the token, reads the
 * arguments in the same order, calls the matching method and writes the reply. Codes and argument
 * order must change together on both sides.
 */
package app.shadowsocks.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ShadowsocksService extends IInterface {
    String getMessage();

    /**
     * The Proxy sends this one-way: the call returns once it is queued and no reply is read. A
     * failure inside the service's implementation never reaches the caller; only transport errors
     * surface as RemoteException.
     */
    void registerCallback(ShadowsocksServiceCallback cb) throws RemoteException;

    /**
     * Unlike registerCallback, this is a blocking call: the Proxy waits for the reply and rethrows
     * any exception the service wrote into it.
     */
    void registerCallbackWithTimeout(ShadowsocksServiceCallback cb, long timeout);

    int getState();

    void unregisterCallback(ShadowsocksServiceCallback cb);

    void removeCallback(ShadowsocksServiceCallback cb) throws RemoteException;

    /**
     * Service-side base class; attaching itself under the descriptor lets asInterface in the same
     * process return this object directly instead of a Proxy.
     */
    abstract class Stub extends Binder implements ShadowsocksService {
        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, "com.app.visvpn.aidl.IShadowsocksService");
        }

        /**
         * Cast an IBinder object into an com.app.visvpn.aidl.IShadowsocksService interface,
         * generating a proxy if needed.
         */
        public static ShadowsocksService asInterface(IBinder obj) {
            // A null binder gives a null interface rather than a Proxy, so callers must handle
            // null.
            if ((obj == null)) {
                return null;
            }
            // A binder in this process that was attached with the same descriptor is returned as
            // is, and calls skip parceling; any other binder is wrapped in a new Proxy.
            IInterface iin = obj.queryLocalInterface("com.app.visvpn.aidl.IShadowsocksService");
            if (((iin != null) && (iin instanceof ShadowsocksService))) {
                return ((ShadowsocksService) iin);
            }
            return new ShadowsocksService.Stub.Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user transaction codes carry the interface token, and system codes such as
            // INTERFACE_TRANSACTION arrive without it; enforceInterface throws SecurityException
            // when the token does not match.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface("com.app.visvpn.aidl.IShadowsocksService");
            }
            switch (code) {
                // Answers the framework's descriptor query with the same string used by
                // attachInterface and by the Proxy's tokens.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.app.visvpn.aidl.IShadowsocksService");
                    return true;
                }
                case TRANSACTION_getState: {
                    int _result = this.getState();
                    // writeNoException must come before the result because the Proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getMessage: {
                    String _result = this.getMessage();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    ShadowsocksServiceCallback _arg0;
                    // For a remote binder, each call builds a new Proxy wrapper, so the same
                    // callback arrives as a different object each time; only its asBinder value
                    // stays the same.
                    _arg0 = ShadowsocksServiceCallback.Stub.asInterface(data.readStrongBinder());
                    this.unregisterCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerCallbackWithTimeout: {
                    ShadowsocksServiceCallback _arg0;
                    _arg0 = ShadowsocksServiceCallback.Stub.asInterface(data.readStrongBinder());
                    long _arg1;
                    // Arguments are read in the order the Proxy wrote them: the callback binder
                    // first, then the long.
                    _arg1 = data.readLong();
                    this.registerCallbackWithTimeout(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    ShadowsocksServiceCallback _arg0;
                    _arg0 = ShadowsocksServiceCallback.Stub.asInterface(data.readStrongBinder());
                    // No reply is written because the Proxy sends this code one-way with a null
                    // reply parcel.
                    this.registerCallback(_arg0);
                    return true;
                }
                case TRANSACTION_removeCallback: {
                    ShadowsocksServiceCallback _arg0;
                    _arg0 = ShadowsocksServiceCallback.Stub.asInterface(data.readStrongBinder());
                    // One-way like registerCallback, so nothing is written to reply.
                    this.removeCallback(_arg0);
                    return true;
                }
            }
            // Unknown codes go to Binder, which handles its own system transactions and returns
            // false for the rest.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation around the remote binder; each method takes Parcels from the
         * pool and recycles them in finally, so they go back even when transact throws.
         */
        private static class Proxy implements ShadowsocksService {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public int getState() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    int _result;
                    try {
                        data.writeInterfaceToken("com.app.visvpn.aidl.IShadowsocksService");
                        // Flag 0 makes this a blocking call, so reply is filled before transact
                        // returns.
                        remote.transact(ShadowsocksService.Stub.TRANSACTION_getState, data, reply, 0);
                        // readException rethrows any exception the service recorded, and it must
                        // run before the result is read.
                        reply.readException();
                        _result = reply.readInt();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    return _result;
                } catch (RemoteException e) {
                    // RemoteException is checked but getState does not declare it, so it reaches
                    // the caller unchecked and unchanged.
                    throw sneakyThrow(e);
                }
            }

            public String getMessage() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    String _result;
                    try {
                        data.writeInterfaceToken("com.app.visvpn.aidl.IShadowsocksService");
                        remote.transact(ShadowsocksService.Stub.TRANSACTION_getMessage, data, reply, 0);
                        reply.readException();
                        _result = reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    return _result;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                }
            }

            public void registerCallback(ShadowsocksServiceCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.app.visvpn.aidl.IShadowsocksService");
                    // A null cb is written as a null binder and reaches the service as null
                    // through asInterface.
                    data.writeStrongInterface(cb);
                    // FLAG_ONEWAY with a null reply means transact does not wait, so only data
                    // needs recycling.
                    remote.transact(ShadowsocksService.Stub.TRANSACTION_registerCallback, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            public void unregisterCallback(ShadowsocksServiceCallback cb) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.app.visvpn.aidl.IShadowsocksService");
                        data.writeStrongInterface(cb);
                        remote.transact(ShadowsocksService.Stub.TRANSACTION_unregisterCallback, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                }
            }

            public void removeCallback(ShadowsocksServiceCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.app.visvpn.aidl.IShadowsocksService");
                    data.writeStrongInterface(cb);
                    remote.transact(ShadowsocksService.Stub.TRANSACTION_removeCallback, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            public void registerCallbackWithTimeout(ShadowsocksServiceCallback cb, long timeout) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.app.visvpn.aidl.IShadowsocksService");
                        data.writeStrongInterface(cb);
                        // The timeout follows the callback, matching the read order in onTransact.
                        data.writeLong(timeout);
                        remote.transact(ShadowsocksService.Stub.TRANSACTION_registerCallbackWithTimeout, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                }
            }

            /**
             * Returns the remote binder rather than this wrapper, so two Proxies for the same
             * service share one asBinder value.
             */
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Rethrows a checked exception without declaring it.
             */
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // At each call site T is inferred as RuntimeException, so a checked
                // RemoteException can be thrown from a method that does not declare it; the return
                // type lets callers write throw sneakyThrow(e) so the compiler sees the path end.
                throw (T) thrown;
            }
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION, which is 1: getState is 1 and
         * registerCallback is 6. A peer built with different offsets would dispatch calls to the
         * wrong method.
         */
        static final int TRANSACTION_registerCallbackWithTimeout = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_removeCallback = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_unregisterCallback = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getMessage = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getState = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }
}
