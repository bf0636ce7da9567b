/*
 * Reads big-endian integers from a byte array at a settable position that each read advances;
 * nothing checks bounds, so reading past the end throws.
 */
package bytes;

public class ByteReader {
    public final byte[] data;
    private int position;

    public ByteReader(int size) {
        this(new byte[size]);
    }

    public ByteReader(byte[] data) {
        this.data = data;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedInt24() {
        return (next() << 16) | (next() << 8) | next();
    }

    public int readInt() {
        return (next() << 24) | (next() << 16) | (next() << 8) | next();
    }

    /** Four bytes of seven bits each. */
    public int readSyncSafeInt() {
        // Only the low seven bits of each byte count: bytes 00 00 01 7F give 128 + 127 = 255.
        return (next() & 0x7F) << 21 | (next() & 0x7F) << 14 | (next() & 0x7F) << 7 | (next() & 0x7F);
    }

    private int next() {
        return data[position++] & 0xFF;
    }
}
