// Stand-in for org.altbeacon.beacon.Beacon (AltBeacon android-beacon-library, not served): the
// identifiers, estimated distance and Bluetooth details of one ranged beacon.
package org.altbeacon.beacon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Beacon implements Parcelable {
    private final List<Identifier> identifiers;
    private final double distance;
    private final String bluetoothAddress;
    private final String bluetoothName;
    private final int manufacturer;

    public Beacon(List<Identifier> identifiers, double distance, String bluetoothAddress,
                  String bluetoothName, int manufacturer) {
        this.identifiers = new ArrayList<>(identifiers);
        this.distance = distance;
        this.bluetoothAddress = bluetoothAddress;
        this.bluetoothName = bluetoothName;
        this.manufacturer = manufacturer;
    }

    public Identifier getIdentifier(int i) {
        return i < identifiers.size() ? identifiers.get(i) : null;
    }

    public Identifier getId1() {
        return getIdentifier(0);
    }

    public Identifier getId2() {
        return getIdentifier(1);
    }

    public Identifier getId3() {
        return getIdentifier(2);
    }

    public List<Identifier> getIdentifiers() {
        return identifiers;
    }

    public double getDistance() {
        return distance;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public int getManufacturer() {
        return manufacturer;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < identifiers.size(); i++) {
            if (i > 0) sb.append(' ');
            sb.append("id").append(i + 1).append(": ").append(identifiers.get(i));
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Beacon)) return false;
        Beacon b = (Beacon) o;
        return identifiers.equals(b.identifiers)
                && (bluetoothAddress == null ? b.bluetoothAddress == null : bluetoothAddress.equals(b.bluetoothAddress));
    }

    @Override
    public int hashCode() {
        return identifiers.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(identifiers.size());
        for (Identifier id : identifiers) out.writeByteArray(id.toByteArray());
        out.writeDouble(distance);
        out.writeString(bluetoothAddress);
        out.writeString(bluetoothName);
        out.writeInt(manufacturer);
    }

    public static final Parcelable.Creator<Beacon> CREATOR = new Parcelable.Creator<Beacon>() {
        @Override
        public Beacon createFromParcel(Parcel in) {
            int n = in.readInt();
            List<Identifier> ids = new ArrayList<>(n);
            for (int i = 0; i < n; i++) ids.add(Identifier.fromBytes(in.createByteArray()));
            return new Beacon(ids, in.readDouble(), in.readString(), in.readString(), in.readInt());
        }

        @Override
        public Beacon[] newArray(int size) {
            return new Beacon[size];
        }
    };
}
