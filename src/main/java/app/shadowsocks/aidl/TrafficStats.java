/*
 * Carries four long counters of a Shadowsocks session across a Binder as a Parcelable.
 * writeToParcel writes txRate, rxRate, txTotal and rxTotal in that order, and the Parcel
 * constructor reads them back in the same order. Changing one order without the other silently
 * swaps the values. CREATOR is the static field Android looks up to rebuild instances.
 */
package app.shadowsocks.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Traffic rates (bytes per second) and totals (bytes) of a Shadowsocks session.
 */
public class TrafficStats implements Parcelable {
    public long txRate;
    public long rxRate;
    public long txTotal;
    public long rxTotal;

    public TrafficStats() {
    }

    protected TrafficStats(Parcel in) {
        txRate = in.readLong();
        rxRate = in.readLong();
        txTotal = in.readLong();
        rxTotal = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(txRate);
        dest.writeLong(rxRate);
        dest.writeLong(txTotal);
        dest.writeLong(rxTotal);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrafficStats> CREATOR = new Creator<TrafficStats>() {
        @Override
        public TrafficStats createFromParcel(Parcel in) {
            return new TrafficStats(in);
        }

        @Override
        public TrafficStats[] newArray(int size) {
            return new TrafficStats[size];
        }
    };
}
