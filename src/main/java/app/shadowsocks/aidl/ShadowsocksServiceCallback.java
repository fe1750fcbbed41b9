/*
 * Defines the reverse channel through which the service pushes state changes, traffic figures and
 * TrafficStats objects to a client. A client extends Stub and passes it to registerCallback, and
 * the service receives it as a Proxy. The Proxy's methods parcel their arguments and send them
 * one-way, so the service never waits for the client. Stub.onTransact reads the arguments in the
 * same order and calls the client's implementation. The Parcels helpers add a presence marker so
 * that a null TrafficStats survives the trip.
 */
package app.shadowsocks.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ShadowsocksServiceCallback extends IInterface {

    /**
     * Encodes a nullable Parcelable as an int marker, either 1 followed by the object's fields or
     * 0 alone, and decodes it. The two helpers must stay paired, or every later field shifts.
     */
    abstract class Parcels {
        private static Object readParcelable(Parcel parcel, Parcelable.Creator<?> creator) {
            // A zero marker yields null and reads nothing more; any other marker hands the rest to
            // the creator, which must read exactly what writeToParcel wrote.
            return (parcel.readInt() != 0) ? creator.createFromParcel(parcel) : null;
        }

        private static void writeParcelable(Parcel parcel, Parcelable value, int parcelableFlags) {
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    /**
     * All three callbacks are delivered one-way, so an exception thrown by the client's
     * implementation is not reported back to the service.
     */
    void onStateChanged(int state, String msg, String trafficSniff);

    void onTrafficUpdated(long throughput);

    void onTrafficStatsUpdated(long throughput, TrafficStats trafficStats);

    /**
     * Client-side base class; attaching under the descriptor lets a service in the same process
     * call it directly without parceling.
     */
    abstract class Stub extends Binder implements ShadowsocksServiceCallback {
        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, "com.app.visvpn.aidl.IShadowsocksServiceCallback");
        }

        /**
         * Cast an IBinder object into an com.app.visvpn.aidl.IShadowsocksServiceCallback interface,
         * generating a proxy if needed.
         */
        public static ShadowsocksServiceCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.app.visvpn.aidl.IShadowsocksServiceCallback");
            if (((iin != null) && (iin instanceof ShadowsocksServiceCallback))) {
                return ((ShadowsocksServiceCallback) iin);
            }
            return new ShadowsocksServiceCallback.Stub.Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // System codes arrive without the interface token, so only user codes are checked.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface("com.app.visvpn.aidl.IShadowsocksServiceCallback");
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.app.visvpn.aidl.IShadowsocksServiceCallback");
                    return true;
                }
                // No callback code writes a reply, since every Proxy method sends with FLAG_ONEWAY
                // and a null reply parcel.
                case TRANSACTION_onStateChanged: {
                    int _arg0;
                    _arg0 = data.readInt();
                    String _arg1;
                    // Both strings may be null, because writeString and readString carry null
                    // through.
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    this.onStateChanged(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_onTrafficStatsUpdated: {
                    long _arg0;
                    _arg0 = data.readLong();
                    TrafficStats _arg1;
                    // The cast is needed because readParcelable returns Object; a zero marker
                    // gives a null TrafficStats.
                    _arg1 = (TrafficStats) Parcels.readParcelable(data, TrafficStats.CREATOR);
                    this.onTrafficStatsUpdated(_arg0, _arg1);
                    return true;
                }
                // This case has no braces, so _arg0 is scoped to the whole switch, and a new case
                // declaring the same name would not compile.
                case TRANSACTION_onTrafficUpdated:
                    long _arg0;
                    _arg0 = data.readLong();
                    this.onTrafficUpdated(_arg0);
                    return true;

            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Service-side view of a client's callback; every method sends one-way and recycles its
         * Parcel in finally.
         */
        private static class Proxy implements ShadowsocksServiceCallback {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public void onTrafficStatsUpdated(long throughput, TrafficStats trafficStats) {
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.app.visvpn.aidl.IShadowsocksServiceCallback");
                        data.writeLong(throughput);
                        // Flags 0 writes the stats as a plain value, and the marker written first
                        // lets onTransact tell null from an object.
                        Parcels.writeParcelable(data, trafficStats, 0);
                        // One-way, so transact returns once the call is queued and the sender does
                        // not wait for the client to handle the update.
                        remote.transact(ShadowsocksServiceCallback.Stub.TRANSACTION_onTrafficStatsUpdated, data, null, IBinder.FLAG_ONEWAY);
                    } finally {
                        data.recycle();
                    }
                } catch (RemoteException e) {
                    // A RemoteException, for example a DeadObjectException when the client process
                    // has died, escapes unchecked to the sender.
                    throw sneakyThrow(e);
                }
            }

            public void onTrafficUpdated(long throughput) {
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.app.visvpn.aidl.IShadowsocksServiceCallback");
                        data.writeLong(throughput);
                        remote.transact(ShadowsocksServiceCallback.Stub.TRANSACTION_onTrafficUpdated, data, null, IBinder.FLAG_ONEWAY);
                    } finally {
                        data.recycle();
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                }
            }

            public void onStateChanged(int state, String msg, String trafficSniff) {
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.app.visvpn.aidl.IShadowsocksServiceCallback");
                        data.writeInt(state);
                        data.writeString(msg);
                        // Written as int, string, string; onTransact reads them in this order.
                        data.writeString(trafficSniff);
                        remote.transact(ShadowsocksServiceCallback.Stub.TRANSACTION_onStateChanged, data, null, IBinder.FLAG_ONEWAY);
                    } finally {
                        data.recycle();
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                }
            }

            public IBinder asBinder() {
                return remote;
            }

            /**
             * Rethrows a checked exception without declaring it.
             */
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // T is inferred as RuntimeException at the call sites, letting a checked exception
                // leave methods that do not declare it.
                throw (T) thrown;
            }
        }

        /**
         * Offsets give onStateChanged 1, onTrafficStatsUpdated 2 and onTrafficUpdated 3, and both
         * sides must use the same values.
         */
        static final int TRANSACTION_onTrafficStatsUpdated = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onTrafficUpdated = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onStateChanged = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }
}
