// Stand-in for org.altbeacon.beacon.Identifier (AltBeacon android-beacon-library, not served): one
// beacon identifier part, a UUID or an integer, kept as its bytes.
package org.altbeacon.beacon;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.UUID;

public class Identifier implements Comparable<Identifier>, Serializable {
    private final byte[] value;

    private Identifier(byte[] value) {
        this.value = value;
    }

    public static Identifier fromUuid(UUID uuid) {
        ByteBuffer buf = ByteBuffer.allocate(16);
        buf.putLong(uuid.getMostSignificantBits());
        buf.putLong(uuid.getLeastSignificantBits());
        return new Identifier(buf.array());
    }

    public static Identifier fromInt(int intValue) {
        return new Identifier(new byte[]{(byte) (intValue >> 8), (byte) intValue});
    }

    public static Identifier fromBytes(byte[] bytes) {
        return new Identifier(bytes.clone());
    }

    public int toInt() {
        int result = 0;
        for (byte b : value) result = (result << 8) | (b & 0xff);
        return result;
    }

    public UUID toUuid() {
        ByteBuffer buf = ByteBuffer.wrap(value);
        return new UUID(buf.getLong(), buf.getLong());
    }

    public byte[] toByteArray() {
        return value.clone();
    }

    @Override
    public String toString() {
        if (value.length == 2) return Integer.toString(toInt());
        if (value.length == 16) return toUuid().toString();
        StringBuilder sb = new StringBuilder("0x");
        for (byte b : value) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Identifier && Arrays.equals(value, ((Identifier) o).value);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(value);
    }

    @Override
    public int compareTo(Identifier other) {
        if (value.length != other.value.length) return value.length < other.value.length ? -1 : 1;
        for (int i = 0; i < value.length; i++) {
            int a = value[i] & 0xff, b = other.value[i] & 0xff;
            if (a != b) return a < b ? -1 : 1;
        }
        return 0;
    }
}
